// Stand-in for the SDK maker's standard banner engine (standardbannerbase module, not served by any registry).
package com.obrinex.standardbannerbase;

import android.app.Activity;
import android.view.View;

import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.standardbannerbase.base.BannerBaseEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds a standard banner of one engine from its smartads item: the subclass makes the item, which
 * downloads its image from the ACS domain of the app config and gives the view to show. Each item
 * of its type and engine that the ad manager's loader asks for is loaded and reported loaded; on
 * the item's "show" the banner is published as ready to show.
 */
public abstract class StandardBannerManager extends Wrapper {
    private static final String TAG = "eco-standard-banner-manager";
    private final String type;
    private final String engine;
    private final Map<String, View> banners = new ConcurrentHashMap<>();

    protected StandardBannerManager(String type, String engine) {
        this.type = type;
        this.engine = engine;
        SmartAdLoader.load(type, engine)
                .flatMap(item -> loadBanner(item)
                        .doOnNext(view -> banners.put((String) item.get("banner_id"), view))
                        .doOnNext(view -> SmartAdLoader.notifyLoaded((String) item.get("banner_id"), type, "standard"))
                        .doOnError(e -> SmartAdLoader.notifyError((String) item.get("banner_id")))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe();
        Rx.subscribe("show", IContentItem.class)
                .filter(item -> banners.containsKey(item.id()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> Rx.publish(SadManager.STANDARD_READY_TO_SHOW, TAG,
                        "banner_id", item.id(), "banner", banners.get(item.id()), "context", item.arguments()));
    }

    /** A phone-sized screen takes the 320x50 banner, a tablet (600dp and wider) the 728x90 one. */
    protected boolean isStandard() {
        Activity current = activity.getValue();
        return current == null || current.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    protected abstract IBaseEntity getEntity(Map<String, Object> params);

    protected abstract AdOptionsParser getParser();

    protected abstract AdOptionsCluster getOptionsCluster();

    protected abstract List<String> getResourceNames(Map.Entry<String, Map<String, Object>> entry);

    protected abstract String getEngine();

    /** Loads the banner of a smartads item and emits its view once its image is downloaded. */
    public Observable<View> loadBanner(Map<String, Object> item) {
        return Observable.fromCallable(() -> (BannerBaseEntity) getEntity(item))
                .subscribeOn(Schedulers.io())
                .flatMap(entity -> entity.loadResource(activity.getValue(), getBaseUrl(
                                appConfigJson.getValue().optJSONObject("acs").optString("main_acs_domain")))
                        .take(1)
                        .map(loaded -> entity.getView(activity.getValue())));
    }

    /** "scheme://host[:port]" of a URL, or "" when it is not one. */
    protected static String getBaseUrl(String url) {
        try {
            URL parsed = new URL(url);
            return parsed.getProtocol() + "://" + parsed.getHost() + (parsed.getPort() == -1 ? "" : ":" + parsed.getPort());
        } catch (MalformedURLException e) {
            return "";
        }
    }
}
