/*
 * Coordinates ad loading through static RxJava subjects that all instances share. Queue-building
 * methods turn flow ids, standard ids, banner-space ids and types into ad item maps and publish
 * each one on the load stream, where engine-side subscribers filter by type and engine. Loaders
 * report back through notifyLoaded or notifyError, and priorityLoad watches those reports to
 * signal when every priority item has loaded. makePriorityLoadingQueue must fill the shared
 * unloaded list before priorityLoad is subscribed; if the list is still empty, priorityLoad emits
 * true at once.
 */
package com.obrinex.sadmanager.loading;

import com.obrinex.sadmanager.smartads.SmartAds;
import com.obrinex.sadmanager.smartadsbehavior.bannerSpace.BannerSpace;
import com.obrinex.sadmanager.smartadsbehavior.flow.Flow;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartAdLoader {

    private final SmartAds smartAds;
    private static final String STATIC_TAG = "eco-smartads-queue";
    /**
     * The hash code in the tag separates log lines from different instances.
     */
    private final String TAG = STATIC_TAG + "[" + hashCode() + "]";


    /**
     * Being static, these subjects are shared by every loader, and as BehaviorSubjects they replay
     * their latest map to each new subscriber.
     */
    private static final BehaviorSubject<Map<String, Object>> load = BehaviorSubject.create();
    private static final BehaviorSubject<Map<String, Object>> loaded = BehaviorSubject.create();
    private static final BehaviorSubject<Map<String, Object>> loadedFail = BehaviorSubject.create();
    /**
     * Priority ids are added by makePriorityLoadingQueue and removed by priorityLoaded as loaded
     * reports arrive; the list is synchronized because removals happen on io threads.
     */
    private static final List<String> unloadedItem = Collections.synchronizedList(new ArrayList<>());


    public SmartAdLoader(SmartAds smartAds) {
        Logger.v(TAG, toString() + "(" + smartAds + ")");
        this.smartAds = smartAds;
    }

    public void makeLoadingQueue(Flow queue, BannerSpace space) {
        Map<String, Map<String, Object>> idWithAdItem = smartAds.getSmartAdItems();
        Map<String, String> idWithType = smartAds.getIdWithType();
        List<String> bannersIdForEveryTime = smartAds.getStandardBannersId();

        // The flow list is changed in place: standard ids and then banner-space items are appended
        // to it. zipWith waits for both sources, and take(1) loads only the first combined list.
        queue.getFlowQueue()
                .map(list -> addStandardItem(list, bannersIdForEveryTime))
                .zipWith(space.getAllItems(), (l1, l2) -> {
                    l1.addAll(l2);
                    return l1;
                })
                .observeOn(Schedulers.io())
                .take(1)
                .doOnNext(list -> loadSmartAdsItems(list, idWithType, idWithAdItem))
                .subscribe();
    }

    private List<String> addStandardItem(List<String> flowQueue, List<String> bannersIdForEveryTime) {
        flowQueue.addAll(bannersIdForEveryTime);
        return flowQueue;
    }

    /**
     * Ids are deduplicated, each one is expanded by getItems, and the result is deduplicated
     * again. For example, [a, video], where type video covers ids a and b, yields a and b once
     * each.
     */
    private void loadSmartAdsItems(List<String> queue, Map<String, String> idWithType, Map<String, Map<String, Object>> idWithAdItem) {
        Logger.v(TAG, "queue" + queue);
        Observable.fromIterable(queue)
                .distinct()
                .flatMap(id -> getItems(id, idWithType))
                .distinct()
                .flatMap(key -> loadSmartAdsItem(key, idWithAdItem))
                .subscribe(onNext -> {
                }, onError -> {
                    Logger.e(TAG, onError.getMessage());
                });
    }

    private Observable<Map<String, Object>> loadSmartAdsItem(String key, Map<String, Map<String, Object>> idWithAdItem) {
        // A key missing from idWithAdItem makes just receive null, which throws; flatMap routes
        // that to the onError logger in loadSmartAdsItems and the stream stops.
        return Observable.just(idWithAdItem.get(key))
                .doOnNext(item -> initLoad(item, false));
    }

    private Observable<String> getItems(String id, Map<String, String> idWithType) {
        return Observable.just(id)
                .concatMap(key -> idWithType.containsKey(key) ? Observable.just(key) : getIdByType(key, idWithType));

    }

    public void makePriorityLoadingQueue(List<String> queue) {
        Map<String, Map<String, Object>> idWithAdItem = smartAds.getSmartAdItems();

        // An entry is queued when either its id or its "type" value appears in the queue; both
        // branches record it as unloaded and publish it as priority.
        for (Map.Entry<String, Map<String, Object>> entry : idWithAdItem.entrySet()) {
            if (queue.contains(entry.getKey())) {
                unloadedItem.add(entry.getKey());
                initLoad(entry.getValue(), true);
            } else if (queue.contains(entry.getValue().get("type"))) {
                unloadedItem.add(entry.getKey());
                initLoad(entry.getValue(), true);
            }
        }

    }

    // Emits each distinct id whose type matches the given one
    private Observable<String> getIdByType(String type, Map<String, String> idWithType) {
        // Non-matching entries are grouped under "", which the filter drops, so each matching id
        // becomes exactly one group key.
        return Observable.fromIterable(idWithType.entrySet())
                .groupBy(entry -> entry.getValue().equals(type) ? entry.getKey() : "")
                .map(GroupedObservable::getKey)
                .filter(item -> !item.isEmpty());
    }


    private void initLoad(Map<String, Object> item, boolean isPriority) {
        // These values must be Strings or the casts throw; they only feed the log line, and the
        // whole map is published.
        final String bannerId = ((String) item.get("banner_id"));
        final String type = ((String) item.get("type"));
        final String engine = ((String) item.get("engine"));
        final String priority = isPriority ? "priority" : "non_priority";
        Logger.d(TAG, "initLoad[ " + bannerId + " : " + priority + ":" + type + "," + engine);
        load.onNext(item);
    }

    public static Observable<Boolean> priorityLoad() {
        List<String> unloadedItems = unloadedItem;
        Logger.v(STATIC_TAG, "unloadedItem -> " + unloadedItems);
        // startWith checks emptiness at subscription; after that, each matching loaded report
        // rechecks it. filter and take(1) complete on the first true, and a matching failure
        // report ends the stream with an error.
        return priorityLoaded(unloadedItems)
                .map(r -> unloadedItems.isEmpty())
                .startWith(Observable.fromCallable(unloadedItems::isEmpty))
                .doOnNext(item -> Logger.v(STATIC_TAG, "unloadedItem.isEmpty() -> " + item))
                .filter(item -> item)
                .take(1);
    }

    public static void notifyLoaded(Map<String, Object> item) {
        loaded.onNext(item);
    }

    public static void notifyLoaded(final String id, final String key, final String v) {
        Logger.v(STATIC_TAG, String.format("notifyLoaded(%s,%s,%s)", id, key, v));
        // A double-brace anonymous HashMap subclass builds the report map.
        loaded.onNext(new HashMap<String, Object>() {{
            put("banner_id", id);
            put("type", key);
            put("ad_kind", v);
        }});
    }

    public static void notifyError(String bannerId) {
        Logger.v(STATIC_TAG, String.format("notifyError(%s)", bannerId));
        loadedFail.onNext(new HashMap<String, Object>() {{
            put("banner_id", bannerId);
        }});
    }


    public static Observable<Map<String, Object>> load(String type, String engine) {
        // An item without "type" or "engine" makes equals throw inside the filter and errors this
        // subscriber's stream.
        return load.filter(item -> item.get("type").equals(type))
                .filter(item -> item.get("engine").equals(engine));
    }

    public static Observable<Map<String, Object>> loaded() {
        return loaded
                .observeOn(Schedulers.io());
    }

    private static Observable<Map<String, Object>> priorityLoaded(final List<String> unloadedItems) {

        return Observable.merge(loaded()
                        .doOnNext(item -> Logger.d(STATIC_TAG, "loadedHandle(" + item.get("banner_id") + ")"))
                        .filter(item -> unloadedItems.contains(item.get("banner_id")))
                        .doOnNext(item -> unloadedItems.remove(item.get("banner_id"))),
                loadedFail
                        .filter(item -> unloadedItems.contains(item.get("banner_id")))
                        .doOnNext(item -> {
                            // getValue returns the latest failure, which is the item that passed
                            // the filter.
                            throw new RuntimeException("Failed to load priority item with bannerId = " + loadedFail.getValue().get("banner_id"));
                        })
        );
    }

    @Override
    public String toString() {
        // Used by the constructor's log line.
        return getClass().getSimpleName() + "@" + hashCode();
    }
}
