// Stand-in for the SDK maker's standard banner item base (standardbannerbase module, not served by any registry).
package com.obrinex.standardbannerbase.base;

import android.content.Context;
import android.view.View;

import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * A standard banner item: reads banner_id, type, name, engine, priority and updated from its
 * config; a subclass reads its own fields, downloads its image and builds its view.
 */
public abstract class BannerBaseEntity implements IBaseEntity {
    /** The answer of a resource download. */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(Object object, Throwable t);
    }

    protected EcoRuntimeException exception;
    private final boolean standard;
    private Observable<Map<String, Object>> params;
    private String bannerId;
    private String type;
    private String name;
    private String engine;
    private int priority;
    private Integer updated;

    protected BannerBaseEntity(Map<String, Object> params, boolean isStandard) {
        this.standard = isStandard;
        parseParams(params);
    }

    @Override
    public void parseParams(Map<String, Object> params) {
        this.params = Observable.just(params);
        if (!(params.get("banner_id") instanceof String)) {
            exception = new EcoParametersParsingException("banner_id", BannerBaseEntity.class.getSimpleName(), null);
            return;
        }
        bannerId = (String) params.get("banner_id");
        type = params.get("type") instanceof String ? (String) params.get("type") : "standard";
        name = params.get("name") instanceof String ? (String) params.get("name") : bannerId;
        engine = params.get("engine") instanceof String ? (String) params.get("engine") : null;
        priority = params.get("priority") instanceof Integer ? (Integer) params.get("priority") : 1;
        updated = params.get("updated") instanceof Integer ? (Integer) params.get("updated") : 0;
    }

    public boolean isStandard() {
        return standard;
    }

    @Override public Observable<Map<String, Object>> getParams() { return params; }

    @Override public String getBannerId() { return bannerId; }

    @Override public String getType() { return type; }

    @Override public String getName() { return name; }

    @Override public String getEngine() { return engine; }

    @Override public int getPriority() { return priority; }

    @Override public Integer getUpdated() { return updated; }

    /** The banner's view; built on the main thread, so call it from another one. */
    public abstract View getView(Context context);

    public abstract String getPromoId();

    public abstract PublishSubject<Object> getClickHandler();

    public abstract String getSdkName();
}
