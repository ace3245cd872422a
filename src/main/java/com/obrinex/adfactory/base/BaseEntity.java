/*
 * Turns a raw parameter map into the common ad-entity fields (type, priority, banner id, name,
 * engine, updated) that subclasses inherit. The constructor hands the map to parseParams, which
 * wraps it as an Observable and runs six extractors over it, each with its own subscription. Each
 * extractor filters for its key, casts the value, stores it in its field and logs it. A bad or
 * missing value becomes an EcoParametersParsingException that is kept in the shared exception
 * field rather than thrown, so callers must check that field after construction.
 */
package com.obrinex.adfactory.base;

import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;

public abstract class BaseEntity implements IBaseEntity {
    protected static final transient String TAG = "eco-ad-entity";
    private final String className = BaseEntity.class.getSimpleName();
    private String type;
    private int priority;
    private String bannerId;
    private String name;
    private String engine;

    /**
     * Holds the failure from the last extractor that failed. They run in the order set by
     * parseParams, so a failure for updated replaces an earlier one for type. It stays null when
     * every required key parses.
     */
    protected EcoRuntimeException exception = null;

    private Integer updated;
    /**
     * Exposed through getParams so that further keys can be read from the same source.
     */
    private Observable<Map<String,Object>> params;

    protected BaseEntity(Map<String,Object>params){
        parseParams(params);

    }

    /**
     * Can be called again with a new map, which replaces params and overwrites the fields. The
     * exception field is not cleared, so a failure from an earlier map stays visible.
     */
    public void parseParams(final Map<String,Object>params){
        this.params = RxUtils.parseMapFromMap(params);
        type();
        priority();
        banner_id();
        name();
        engine();
        updated();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getBannerId() {
        return bannerId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getEngine() {
        return engine;
    }

    @Override
    public Integer getUpdated() {
        return updated;
    }

    @Override
    public Observable<Map<String, Object>> getParams() {
        return params;
    }

    private void updated(){
        // onErrorResumeNext comes before switchIfEmpty, so a bad cast is wrapped once with its
        // cause, while an absent key yields the cause-less exception without being wrapped again.
        // If params emits several maps, each one that contains the key overwrites updated.
        params
                .filter(map->map.containsKey("updated"))
                .map(map->(Integer)map.get("updated"))
                .map(updated->{
                    this.updated = updated;
                    return updated;})
                .onErrorResumeNext((Throwable e)->Observable.error(new EcoParametersParsingException("updated",className,e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("updated",className)))
                .subscribe(updated->{
                    Logger.v(TAG, String.format("updated: %s", updated));
                },throwable -> {
                    this.exception=(EcoRuntimeException)throwable;
                })
        ;
    }

    private void engine(){
        // Follows the same pattern as updated. A key that is present but holds null also ends as a
        // parsing error, because RxJava 2 rejects the null returned by the cast map.
        params
                .filter(map->map.containsKey("engine"))
                .map(map->(String)map.get("engine"))
                .map(engine->{
                    this.engine = engine;
                    return engine;})
                .onErrorResumeNext((Throwable e)->Observable.error(new EcoParametersParsingException("engine",className, e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("engine",className)))
                .subscribe(s->{
                    Logger.v(TAG, String.format("engine: %s", s));
                },throwable -> {
                    this.exception=(EcoRuntimeException)throwable;
                })
        ;
    }

    private void name(){
        params
                .filter(map->map.containsKey("name"))
                .map(map->(String)map.get("name"))
                .map(name->{
                    this.name = name;
                    return name;})
                .onErrorResumeNext((Throwable e)->Observable.error(new EcoParametersParsingException("name",className, e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("name",className)))
                .subscribe(s->{
                    Logger.v(TAG, String.format("name: %s", s));
                },throwable -> {
                    this.exception=(EcoRuntimeException)throwable;
                })
        ;
    }

    private void banner_id(){
        params
                .filter(map->map.containsKey("banner_id"))
                .map(map->(String)map.get("banner_id"))
                .map(bannerId->{
                    this.bannerId = bannerId;
                    return bannerId;
                })
                .onErrorResumeNext((Throwable e)->Observable.error(new EcoParametersParsingException("banner_id",className, e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("banner_id",className)))
                .subscribe(s->{
                    Logger.v(TAG, String.format("banner_id: %s", s));
                },throwable -> {
                    this.exception=(EcoRuntimeException)throwable;
                })
        ;
    }

    // priority is optional and falls back to 1
    private void priority(){
        // Unlike the other keys, a missing priority is not an error, since defaultIfEmpty supplies
        // 1 and stores it. A non-Integer or null value still fails, because intValue is called on
        // null, and priority is then left unchanged (0 on a first parse).
        params
                .filter(map->map.containsKey("priority"))
                .map(map->((Integer) map.get("priority")).intValue())
                .defaultIfEmpty(1)
                .map(integer->this.priority = integer)
                .onErrorResumeNext((Throwable e)->Observable.error(new EcoParametersParsingException("priority",className, e)))
                .subscribe(integer->{
                    Logger.v(TAG, String.format("priority: %s", integer));
                },throwable -> {
                    this.exception=(EcoRuntimeException)throwable;
                });
    }

    private void type(){
        params
                .filter(map->map.containsKey("type"))
                .map(map->(String)map.get("type"))
                .map(type->{
                    this.type = type;
                    return type;})
                .onErrorResumeNext((Throwable e)->Observable.error(new EcoParametersParsingException("type",className, e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("type",className)))
                .subscribe(s->{
                    Logger.v(TAG, String.format("type: %s", s));
                },throwable -> {
                    this.exception=(EcoRuntimeException)throwable;
                })
        ;
    }

}
