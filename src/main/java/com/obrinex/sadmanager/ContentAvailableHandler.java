/*
 * Records which banners have finished loading, keyed by banner id, and narrows banner-space
 * content down to items that are loaded, matched to the flow, and permitted by the current ad
 * status and network state. The constructor subscribes to the loader stream. Non-standard entries
 * are recorded at once. When isFirstConfig is set, standard entries wait until a config-update
 * error or flow item 3 first emits. checkReadyContent expands each banner-space item by id or
 * type, merges in flow arguments, stamps an ad_kind and then applies three filters. dispose ends
 * every subscription and empties the store.
 */
package com.obrinex.sadmanager;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.IBannerSpaceContent;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.support.SAdManagerStatus;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handle ready banners and check they if there and suits our demands
 * Storages banners that loaded
 */
public class ContentAvailableHandler {
    private static String TAG = "eco-sad-content-available";
    /**
     * Maps banner id to a settings map holding banner_id, type and a true flag per loaded ad kind;
     * loading "native" then "standard" for id b1 yields {banner_id:b1, type:..., native:true,
     * standard:true}.
     */
    private final Map<String, Map<String, Object>> readyIdSmartAdWithType = new ConcurrentHashMap<>();
    /**
     * Gate for standard loads; as a BehaviorSubject it replays its last value, so standard configs
     * arriving after it opened pass straight through.
     */
    private final BehaviorSubject<Boolean> condition = BehaviorSubject.create();
    private final Disposable loadAdDisposable;
    private final Disposable conditionDisposeable;
    private final Disposable loadStandardDisposable;

    /**
     * Every map emitted by adLoaderLoading must carry "ad_kind", because both filters call equals
     * on that value.
     */
    public ContentAvailableHandler(Observable<Map<String, Object>> adLoaderLoading, boolean isFirstConfig) {
        loadAdDisposable = adLoaderLoading
                .filter(conf -> !conf.get("ad_kind").equals("standard"))
                .doOnNext(loaded -> Logger.d(TAG,"loadAdDisposable(isFirstConfig:" + isFirstConfig + ",[" + loaded + "]loaded())"))
                .doOnNext(this::addReadySmartAd)
                .subscribe();

        // Whichever source emits first opens the gate; take(1) makes condition.onNext(true) fire
        // only once and then ends this subscription.
        conditionDisposeable = Observable
                .merge(
                        SadManager.getConfigManager().flatMap(m -> m.errorUpdateConfig().doOnNext(error -> Logger.e(TAG, "loadStandardDisposable:errorUpdateConfig"))),
                        SadManager.getFlow().flatMap(f -> f.getFlowItem(3).doOnNext(item -> Logger.e(TAG, "loadStandardDisposable:currentFlow:" + item)))
                )
                .doOnNext(it -> condition.onNext(true))
                .take(1)
                .subscribe()
        ;

        // With isFirstConfig, each standard config subscribes to condition and is re-emitted only
        // once condition holds a value, so it is recorded exactly once after the gate opens;
        // otherwise it is recorded immediately.
        loadStandardDisposable = isFirstConfig ?
                adLoaderLoading
                        .filter(conf -> (conf.get("ad_kind").equals("standard")))
                        .doOnNext(buffered -> Logger.d(TAG, "loadStandardDisposable(isFirstConfig:" + isFirstConfig + ",[" + buffered + "]buffered())"))
                        .flatMap(it -> condition, (conf, condition) -> (conf))
                        .doOnNext(loaded -> Logger.d(TAG, "loadStandardDisposable(isFirstConfig:" + isFirstConfig + ",[" + loaded + "]loaded())"))
                        .doOnNext(this::addReadySmartAd)
                        .subscribe()
                :
                adLoaderLoading
                        .filter(conf -> (conf.get("ad_kind").equals("standard")))
                        .doOnNext(loaded -> Logger.d(TAG, "loadStandardDisposable(isFirstConfig:" + isFirstConfig + ",[" + loaded + "]loaded())"))
                        .doOnNext(this::addReadySmartAd)
                        .subscribe()
        ;
    }

    /**
     * The subscriptions are disposed before the clear so that no later loader emission can refill
     * the store.
     */
    public void dispose() {
        Logger.v(TAG, this.toString() + "dispose()");
        loadAdDisposable.dispose();
        conditionDisposeable.dispose();
        loadStandardDisposable.dispose();
        readyIdSmartAdWithType.clear();
    }

    /**
     * Returns the live store rather than a copy, so callers see later additions and the clear done
     * by dispose.
     */
    public Map<String, Map<String, Object>> getReadyIdSmartAdWithType() {
        return readyIdSmartAdWithType;
    }

    /**
     * Merges into any existing entry for the id: type is overwritten by the latest load, and the
     * kind flag is set to true. The change event is published on every call, even when nothing new
     * was added.
     */
    private void addReadySmartAd(Map<String, Object> conf) {
        Logger.v(TAG, this.toString() + ".addReadySmartAd(" + conf + ")");
        String id = (String) conf.get("banner_id");
        String type = (String) conf.get("type");
        String kind = (String) conf.get("ad_kind");
        Map<String, Object> settings = readyIdSmartAdWithType.get(id);
        if (settings == null) {
            settings = new HashMap<>();
        }
        settings.put("banner_id", id);
        settings.put("type", type);
        settings.put(kind, true);
        readyIdSmartAdWithType.put(id, settings);
        Rx.publish("ready_smart_ad_status_changed", TAG);
    }

    /**
     * Standard and native count as ready once their key exists; other kinds need a true value.
     * Example: ad_kind "rewarded" with the store holding only {interstitial:true} fails, because
     * the key is absent.
     */
    private boolean checkAdKindReady(Map<String, Object> map, Map<String, Object> itemMap) {
        String adID = (String) itemMap.get("ad_kind");
        boolean isReady = (map.containsKey(adID) && (adID.equals("standard") || adID.equals("native") || ((boolean) map.get(adID))));
        Logger.v(TAG, "checkAdKindReady(" + adID + ")->" + isReady);
        return isReady;
    }

    /**
     * A forced item skips the flow. Otherwise the item is emitted once for each flow item with the
     * same id or the recorded type, or once for every flow item if standard is loaded for it. Each
     * emission is the same instance, with that flow item's arguments merged in. An empty flow list
     * yields nothing. The store lookup relies on the id coming from checkAndGetItemsFromType,
     * which only produces stored ids.
     */
    private Observable<IContentItem> filterItemByFlow(IContentItem itemFromFlow, List<IContentItem> flowContent, Boolean isForced) {
        if (isForced) return Observable.just(itemFromFlow);
        return Observable.fromIterable(flowContent)
                .cast(IContentItem.class)
                .filter(flowItem -> {
                            boolean isSuits = (flowItem.id().equals(itemFromFlow.id())
                                    || flowItem.type().equals(readyIdSmartAdWithType.get(itemFromFlow.id()).get("type"))
                                    || Boolean.TRUE.equals(readyIdSmartAdWithType.get(itemFromFlow.id()).get("standard"))
                            );

                            if (!isSuits) Logger.v(TAG, "item " + itemFromFlow + " blocked by Flow");
                            return isSuits;
                        }
                )
                .map(flowItem -> addSettingsFromFlow(itemFromFlow, flowItem));
    }

    /**
     * Set the "forced" setting to true to bypass flow matching. The label only tags the log lines.
     */
    public Observable<IContentItem> checkReadyContent(IBannerSpaceContent bannerSpaceContent, List<IContentItem> flowContent, String label) {
        Map<String, Object> options = bannerSpaceContent.settings();
        String TAG = ContentAvailableHandler.TAG + "-" + label;
        boolean isForced = options.containsKey("forced") && (boolean) options.get("forced");

        return Observable.just(bannerSpaceContent.listContentItems())
                .doOnNext(content -> Logger.d(TAG, "checkReadyContent(bse:{" + bannerSpaceContent.listContentItems() + "},cfi{" + flowContent + "}"))
                .flatMap(Observable::fromIterable)                                                              // IContentItem
                .concatMap(itemFromBannerSpace -> checkAndGetItemsFromType(itemFromBannerSpace))
                .flatMap(itemFromBannerSpace -> filterItemByFlow(itemFromBannerSpace, flowContent, isForced))   // by Flow
                .doOnNext(itemFromBannerSpace -> addKindsToOptions(readyIdSmartAdWithType.get(itemFromBannerSpace.id()), itemFromBannerSpace.arguments()))
                .filter(itemFromBannerSpace -> {
                    boolean allowed = isAllowed(itemFromBannerSpace.arguments());
                    if (!allowed) Logger.v(TAG, "blocked by isAllowed");
                    return allowed;
                })
                .filter(itemFromBannerSpace -> {
                    boolean allowed = isInternetAllowed(itemFromBannerSpace.arguments());
                    if (!allowed) Logger.v(TAG, "blocked by isInternetAllowed");
                    return allowed;
                })
                .filter((IContentItem itemFromBannerSpace) -> {
                    boolean isReady = checkAdKindReady(readyIdSmartAdWithType.get(itemFromBannerSpace.id()), itemFromBannerSpace.arguments());
                    if (!isReady) Logger.v(TAG, "blocked by checkAdKindReady");
                    return isReady;
                })
                ;
    }

    /**
     * Strips id and type so that flow values never change the item's identity. It then mutates the
     * banner item's arguments in place and returns that same item. Example: banner {ad_kind:x}
     * with flow {id:f, type:t, rewarded:true, ad_kind:y} becomes {ad_kind:x, rewarded:true}.
     */
    private IContentItem addSettingsFromFlow(IContentItem itemFromBannerSpace, IContentItem itemFromFlow) {
        Map<String, Object> options = new HashMap<>(itemFromFlow.arguments());
        options.remove("id");
        options.remove("type");

        // Keys already on the banner-space item win, so flow values only fill gaps. This edits a
        // copy, so the flow item's own arguments map is left intact.
        options.keySet().removeAll(itemFromBannerSpace.arguments().keySet());
        itemFromBannerSpace.arguments().putAll(options);

        return itemFromBannerSpace;
    }

    /**
     * A stored id yields one clone whose type is taken from the store. Otherwise the item acts as
     * a type template and yields one clone per stored entry of that type, renamed to that banner
     * id; no match yields nothing.
     */
    private Observable<IContentItem> checkAndGetItemsFromType(IContentItem itemFromBannerSpot) {
        if (readyIdSmartAdWithType.containsKey(itemFromBannerSpot.id())) {
            return Observable.just(itemFromBannerSpot.cloneWithNewId(itemFromBannerSpot.id()))
                    .doOnNext(newItem -> newItem.setType((String) readyIdSmartAdWithType.get(newItem.id()).get("type")));
        } else {
            return Observable.fromIterable(readyIdSmartAdWithType.entrySet())
                    .filter(entry -> entry.getValue().get("type").equals(itemFromBannerSpot.type()))
                    .map(entry -> itemFromBannerSpot.cloneWithNewId(entry.getKey()))
                    .map(newItem -> newItem)
                    ;
        }
    }

    /**
     * Reads flags from a nested "options" map when one exists, else from the item map itself.
     * Walks the stored entry, skipping non-Boolean values such as banner_id and type. The first
     * recognised kind sets ad_kind and stops the walk, except native, which keeps walking so that
     * a later kind can override it. The walk follows HashMap order, so which kind wins among
     * several depends on that order.
     */
    private void addKindsToOptions(Map<String, Object> map, Map<String, Object> itemMap) {
        Map<String, Object> flags = (!itemMap.isEmpty() && itemMap.get("options") != null) ? (Map<String, Object>) itemMap.get("options") : itemMap;

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (!(entry.getValue() instanceof Boolean)) continue;

            switch (entry.getKey()) {
                case "interstitial":
                case "rewarded": {
                    // Either loaded kind maps to "rewarded" only when the item's own rewarded flag
                    // is true. Otherwise it maps to "interstitial", even when only rewarded
                    // content was loaded.
                    if (flags.containsKey("rewarded") && (boolean) flags.get("rewarded")) itemMap.put("ad_kind", "rewarded");
                    else itemMap.put("ad_kind", "interstitial");
                    return;
                }
                case "standard": {
                    itemMap.put("ad_kind", "standard");
                    return;
                }
                case "offer": {
                    itemMap.put("ad_kind", "offer");
                    return;
                }
                case "native": {
                    itemMap.put("ad_kind", "native");
                    continue;
                }
                case "launch_screen": {
                    itemMap.put("ad_kind", "launch_screen");
                    return;
                }
                case "internal": {
                    itemMap.put("ad_kind", "internal");
                    return;
                }
            }
        }
    }

    /**
     * Without a published ad status, every item is blocked. Statuses not listed below also block
     * everything.
     */
    private boolean isAllowed(Map<String, Object> itemMap) {
        String adKind = (String) itemMap.get("ad_kind");
        if (AdStatusHandler.getAdStatus().hasValue()) {
            switch ((SAdManagerStatus) AdStatusHandler.getAdStatus().getValue()) {
                case AllElemets: {
                    return true;
                }
                case RewardsAndOffers: {
                    // This status admits rewarded, offer and launch_screen items.
                    return adKind.equals("rewarded") || adKind.equals("offer") || adKind.equals("launch_screen");
                }
                case RewardsOnly: {
                    return adKind.equals("rewarded");
                }
                case OffersOnly: {
                    return adKind.equals("offer") || adKind.equals("launch_screen");
                }
                default: {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Offer and launch_screen items pass without a network connection; every other kind needs the
     * internet state to be on.
     */
    private boolean isInternetAllowed(Map<String, Object> itemMap) {
        String adKind = (String) itemMap.get("ad_kind");
        boolean isnetworkOn = AdStatusHandler.getInternetState().getState();
        return adKind.equals("offer") || adKind.equals("launch_screen") || isnetworkOn;
    }

    /**
     * True when any stored banner has a true flag for the given kind; for example, "standard" is
     * true once any standard load has been recorded.
     */
    public boolean isAdKindContentReady(String kind) {
        for (Map<String, Object> adParameters: readyIdSmartAdWithType.values()) {
            if (adParameters.containsKey(kind) && Boolean.TRUE.equals(adParameters.get(kind))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Class name plus hash code, used in log lines to tell handler instances apart.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + this.hashCode();
    }
}
