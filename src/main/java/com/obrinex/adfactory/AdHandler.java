/*
 * Keeps one ad entity per banner id and gives each new id a reactive show pipeline. addEntity
 * stores the entity, seeds a per-id BehaviorSubject with it and subscribes handleShowEvent once;
 * later versions of that id are only pushed into the subject. On each show event the pipeline
 * records the showing entity and waits on the consent gate in awaitForPolicy. It then pairs the
 * event with the latest backfill string and entity and runs the subclass hooks setOptions,
 * parseOptions and generateAdContent in that order. removeAdEntity disposes and drops the per-id
 * state; the three maps are plain HashMaps with no locking.
 */
package com.obrinex.adfactory;

import android.app.Activity;

import com.obrinex.adfactory.base.BaseEntity;
import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.gdpr.AdFActoryGDPRHandler;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public abstract class AdHandler {
    protected static final String TAG = "eco-ad-factory-handler";
    protected BehaviorSubject<Activity> activity;
    /**
     * Static, so every handler instance shares the same consent source that awaitForPolicy reads.
     */
    private static final AdFActoryGDPRHandler adfactoruGdpr = AdFActoryGDPRHandler.getInstance();

    protected String TAG() {
        return TAG;
    }

    private final Map<String, Disposable> entityDisposable = new HashMap<>();
    private final Map<String, BehaviorSubject<IBaseEntity>> latestEntity = new HashMap<>();
    /**
     * Static and shared by all handlers; it receives the entity captured when the subscription was
     * made, not the newest version from latestEntity.
     */
    private static final BehaviorSubject<IBaseEntity> showingEntity = BehaviorSubject.create();

    protected Map<String, IBaseEntity> entities = new HashMap<>();

    public AdHandler(BehaviorSubject<Activity> activity) {
        this.activity = activity;
    }

    protected abstract Observable<AdOptionsCluster> generateAdContent(AdOptionsCluster params);

    protected abstract Observable<Map<String, Object>> setOptions(IBaseEntity entity, Map params, String updatedAt);

    protected Observable<AdOptionsCluster> parseOptions(Map<String, Object> options, AdOptionsParser optionsParser, AdOptionsCluster im) {

        return optionsParser.optionsWithDictionary(options, im);
    }

    /**
     * Merges item into the nested map under blockName, creating it when absent, and returns null,
     * so callers must read config. Example: config {} with blockName "view" and item {a:1} gives
     * {view:{a:1}}; a second call with {a:2,b:3} gives {view:{a:2,b:3}}.
     */
    protected Map<String, Object> setOptionsItemToConfig(String blockName,
                                                         Map<String, Object> item,
                                                         Map<String, Object> config) {
        if (!config.containsKey(blockName)) {
            config.put(blockName, new HashMap<>());
        }

        // Throws ClassCastException if config already holds a non-Map value under blockName.
        Map<String, Object> blockViewParams = (Map<String, Object>) config.get(blockName);
        blockViewParams.putAll(item);
        return null;
    }


    /**
     * storing entity for future work.
     *
     * @param show          -  event for showing current entity
     * @param entity        - ad entity
     * @param backFill      - backfill content
     * @param optionParser  - rules parser
     * @param currentConfig - options cluster passed to the parser
     */
    public void addEntity(Observable<Map<String, Object>> show,
                          IBaseEntity entity,
                          Observable<String> backFill,
                          AdOptionsParser optionParser,
                          AdOptionsCluster currentConfig) {


        // An entity whose getUpdated() equals the stored one for the same banner id is ignored
        // completely; any other value replaces the stored entity.
        if (entities.containsKey(entity.getBannerId())) {
            IBaseEntity old = entities.get(entity.getBannerId());
            String newEntityLog = "" + entity.getBannerId() + "\t" + entity.getUpdated();
            String oldEntityLog = "" + old.getBannerId() + "\t" + old.getUpdated();

            try {
                // The image320x50 field is read only to enrich the log lines; getDeclaredField
                // looks only at the runtime class itself. If the field is absent, a stack trace is
                // printed and the update check still runs.
                Field field = entity.getClass().getDeclaredField("image320x50");
                field.setAccessible(true);

                newEntityLog += "\t" + field.get(entity);
                field = old.getClass().getDeclaredField("image320x50");
                field.setAccessible(true);
                oldEntityLog += "\t" + field.get(old);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }


            if (old.getUpdated().equals(entity.getUpdated())) {
                return;
            } else {
                Logger.v(TAG, "Update item: " + newEntityLog + " -> " + oldEntityLog);
            }
        }

        entities.put(entity.getBannerId(), entity);

        // The first time an id is seen, its subject is created before handleShowEvent runs,
        // because the pipeline looks the subject up by id when it subscribes. Later versions go
        // through onNext, so the next show event uses them without a new subscription.
        if (!latestEntity.containsKey(entity.getBannerId())) {
            Logger.v(TAG(), "latestEntity.put(" + entity.getBannerId() + ")");
            BehaviorSubject<IBaseEntity> newEntity = BehaviorSubject.createDefault(entity);
            latestEntity.put(entity.getBannerId(), newEntity);
            Disposable disposable = handleShowEvent(show, entity, backFill, optionParser, currentConfig);
            entityDisposable.put(entity.getBannerId(), disposable);
        } else {
            Logger.v(TAG(), "latestEntity.update(" + entity.getBannerId() + ")");
            latestEntity.get(entity.getBannerId()).onNext(entity);
        }
    }

    /**
     * @param show          - event for showing current entity
     * @param backFill      - backfill content
     * @param optionParser  - rules parser
     * @param currentConfig - options cluster passed to the parser
     * @return disposable for handling close
     */
    protected Disposable handleShowEvent(Observable<Map<String, Object>> show,
                                         IBaseEntity entity,
                                         Observable<String> backFill,
                                         AdOptionsParser optionParser,
                                         AdOptionsCluster currentConfig) {
        // withLatestFrom drops show events until backFill has emitted once, while the per-id
        // subject always has a value. TestLocalObj::new receives (show params, backfill string,
        // entity), so the backfill string reaches setOptions as updatedAt. flatMap lets
        // overlapping show events run concurrently. Any error ends this subscription, so the id
        // handles no more show events until it is removed and added again.
        return show
                .doOnNext(params -> showingEntity.onNext(entity))
                .observeOn(Schedulers.computation())
                .doOnNext(isActivityReady -> Logger.v(TAG(), "awaitForPolicy_start->" + isActivityReady))
                .flatMap(this::awaitForPolicy)
                .doOnNext(isActivityReady -> Logger.v(TAG(), "awaitForPolicy_stop->" + isActivityReady))

                .withLatestFrom(backFill, latestEntity.get(entity.getBannerId()), TestLocalObj::new)
                .doOnNext(testLocalObj -> Logger.v(TAG(), "stating_entity->" + entity))
                .doOnNext(testLocalObj -> Logger.v(TAG(), "latest_entity->" + testLocalObj.getEntity()))
                .flatMap(testLocalObj -> {
                    return setOptions(testLocalObj.getEntity(), testLocalObj.getParams(), testLocalObj.getVersion());
                })
                .flatMap(options -> parseOptions(options, optionParser, currentConfig))
                .doOnNext(ef -> Logger.v(TAG(), "generateAdContent"))
                .flatMap(this::generateAdContent)
                .doOnDispose(() -> Logger.v(TAG(), "handleShowEvent disposed " + entity.getBannerId()))
                .subscribe(
                        it -> Logger.v(TAG(), "handleShowEvent success"),
                        it -> Logger.e(TAG(), String.format("show error. banner_id = %s", entity.getBannerId()), it)
                );
    }

    /**
     * this is hack for waiting,
     * until consent policy will be closed
     *
     * @param source - from this param will consumed 1 item
     */
    protected <T> Observable<T> awaitForPolicy(T source) {
        // Only the first value of getGdprDefaultReady counts. If it is false, the filter empties
        // the stream and defaultIfEmpty passes source through at once. If it is true, source is
        // emitted once per getGdprClosed emission, or once if that completes empty. If the ready
        // flag never emits, the show event waits indefinitely.
        Logger.v(TAG(), "awaitForPolicy_in->" + source);
        return adfactoruGdpr.getGdprDefaultReady()
                .observeOn(Schedulers.computation())
                .doOnNext(it -> Logger.v(TAG(), "awaitForPolicy_getGdprDefaultReady->" + it))
                .take(1)
                .filter(ready -> ready)
                .flatMap(ready -> adfactoruGdpr.getGdprClosed())
                .doOnNext(it -> Logger.v(TAG(), "awaitForPolicy_getGdprClosed->" + it))
                .map(it -> source)
                .defaultIfEmpty(source)
                .doOnNext(it -> Logger.v(TAG(), "awaitForPolicy_out->" + it));
    }

    /**
     * Holds the withLatestFrom triple; it is an inner class, so each instance keeps a reference to
     * its handler.
     */
    class TestLocalObj {
        private final Map<String, Object> params;
        private final String version;
        private final IBaseEntity entity;

        public TestLocalObj(Map<String, Object> params, String version, IBaseEntity entity) {
            this.params = params;
            this.version = version;
            this.entity = entity;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public String getVersion() {
            return version;
        }

        public IBaseEntity getEntity() {
            return entity;
        }
    }


    /**
     * Removing an id that was never added does nothing; showingEntity keeps whatever it last
     * emitted.
     */
    public void removeAdEntity(BaseEntity entity) {
        entities.remove(entity.getBannerId());
        // The subscription is disposed and dropped along with the latest-entity subject, so a
        // later addEntity with this id starts a new show subscription.
        if (entityDisposable.get(entity.getBannerId()) != null) {
            entityDisposable.get(entity.getBannerId()).dispose();
        }
        entityDisposable.remove(entity.getBannerId());
        latestEntity.remove(entity.getBannerId());
    }
}
