/*
 * An abstract ad-engine base class that turns incoming ad-argument maps into entities, downloads
 * each entity's resources, registers them with a shared handler, and reports loaded or failed
 * banners to SmartAdLoader. Subclasses supply the entity factory, engine name, parser, options
 * cluster and the resource names each config item needs. The handler is published once by
 * initAdHandler, and loadResources only handles ad maps that arrive after that. An instance
 * initializer also deletes, after each successful config update, loaded files that this engine's
 * config items no longer name.
 */
package com.obrinex.adfactory;

import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.resourcemanager.SadResourceManager;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.config.ConfigManager;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class AdFactory extends SadManager {

    public static final String DID_FAIL_TO_UPDATE_IN_APPS_AND_SUBSCRIPTIONS_WITH_ERROR = "didFailToUpdateInAppsAndSubscriptionsWithError";
    public static final String RESTORE_FAILED_WITH_ERROR = "restoreFailedWithError";
    public static final String INAPPS_DID_UPDATE = "inAppDidUpdate";
    public static final String IN_APP_PURCHASE_DID_COMPLETE = "inAppPurchaseDidComplete";
    public static final String IN_APP_RESTORE_DID_COMPLETE = "inAppRestoreDidComplete";
    public static final String SUBSCRIPTIONS_DID_UPDATE = "subscriptionsDidUpdate";
    public static final String SUBSCRIPTION_PURCHASE_DID_COMPLETE = "subscriptionPurchaseDidComplete";
    public static final String SUBSCRIPTION_RESTORE_DID_COMPLETE = "subscriptionRestoreDidComplete";

    public static final String PURCHASE_DID_COMPLETE = "purchase_did_complete";
    public static final String UPDATE_PURCHASE_STATUS = "update_purchase_status";
    public static final String UPDATE_PURCHASE_PRODUCT = "update_purchase_product";
    public static final String PURCHASE_PRODUCT = "purchase_product";
    public static final String RESTORE_DID_COMPLETE = "restore_did_complete";
    public static final String RESTORE_PRODUCT = "restore_product";
    public static final String UPDATE_STATUS_DID_COMPLETE = "update_status_did_complete";

    public static final String PURCHASE_OPTIONS = "purchase_options";

    public static final String OPT_OFFER_PATH = "offer_path";
    public static final String OPT_INAPPS = "inapps";
    public static final String OPT_SUBSCRIPTIONS = "subscriptions";
    public static final String OPT_LOCALE = "locale";
    public static final String OPT_REGION = "region";

    public static final String PREFERENCE_EXTRA_OPTIONS = "preference_extra_options";
    public static final String PURCHASE_EXTRA_OPTIONS = "purchase_extra_options";
    public static final String DEVICE_OPTIONS = "device_options";
    public static final String OFFER_OPTIONS = "offer_options";

    public static final String CURRENT_PREFERENCE_FIELD = "onCurrentPreferences";
    public static final String PREFERENCE_CHANGE_FIELD = "onPreferenceChange";
    /**
     * Holds the most recent handler, so loadResources can read it with getValue at the moment each
     * entity is added.
     */
    private BehaviorSubject<AdHandler> adHandler = BehaviorSubject.create();

    protected abstract AdOptionsParser getParser();

    /**
     * Instance methods log through this overridable tag, so subclasses can use their own tag; the
     * static getBaseUrl uses TAG directly.
     */
    protected String TAG() {
        return TAG;
    }

    /**
     * Static, so every factory shares this one version stream, which is handed to each addEntity
     * call.
     */
    private static final Observable<String> version = getSmartAdsBehavior().map(b -> b.getVersion());
    private static final String TAG = "eco-ad-factory";

    public BehaviorSubject<AdHandler> getAdHandler() {
        return adHandler;
    }

    protected static String getBaseUrl(String url) {
        URL theUrl = null;
        String baseUrl = "";

        try {
            theUrl = new URL(url);
        } catch (MalformedURLException e) {
            Logger.d(TAG, e.getMessage());
        }

        if (theUrl != null) {
            baseUrl = String.format("%s://%s", theUrl.getProtocol(), theUrl.getHost().trim())
                    + (theUrl.getPort() != -1 ? ":" + theUrl.getPort() : "");
        }

        return baseUrl.endsWith("/") ?
                baseUrl.substring(0, baseUrl.length() - 1) :
                baseUrl;
    }

    /**
     * Returns one subscription per event name, in the same order as the input array, each typed to
     * clazz.
     */
    protected static Observable<?>[] eventToObservable(String[] events, Class<?> clazz) {
        Observable<?>[] observables = new Observable[events.length];
        int i = 0;
        for (String on : events) {
            observables[i++] = Rx.subscribe(on, clazz);
        }

        return observables;
    }

    /**
     * take(1) means only the first activity emission publishes the handler; later activities do
     * not replace it.
     */
    protected void initAdHandler(AdHandler handler) {
       activity.take(1L)
            .doOnNext(ac -> adHandler.onNext(handler))
            .subscribe(ac -> Logger.d(TAG(), "fsHandler create"));
    }

    protected void loadResources(Set<String> notifyExceptions, Observable<Map<String, Object>>... observables) {

        // withLatestFrom drops every ad map that arrives before the handler has emitted, so
        // initAdHandler must be called before ads are fed in.
        Observable.mergeArray(observables)
                .withLatestFrom(adHandler.take(1), (args, handler) -> args)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(ads -> {
                    try {
                        // If getEntity throws, only this ad map is dropped. Its banner is reported
                        // as failed when it carries a String banner_id.
                        return Observable.just(getEntity(ads));
                    } catch (Exception ex) {
                        if (ads.containsKey("banner_id") && ads.get("banner_id") instanceof String) {
                            SmartAdLoader.notifyError((String) ads.get("banner_id"));
                        }
                        // Only this ad map is dropped, so the merged stream goes on to the later
                        // ad maps.
                        return Observable.<IBaseEntity>empty();
                    }
                })
                .flatMap(entity ->
                        entity.loadResource(activity.getValue(), getBaseUrl(appConfigJson.getValue()
                                .optJSONObject("acs")
                                .optString("main_acs_domain")))
                                .timeInterval()
                                .doOnNext(l -> Logger.d(TAG(), "Time interval: " + l))
                                .map(loaded -> entity)
                                .doOnError(error -> {
                                    // A resource download failure marks only this banner as
                                    // failed. The empty fallback that follows keeps the other
                                    // entities loading.
                                    SmartAdLoader.notifyError(entity.getBannerId());
                                })
                                .onErrorResumeNext(Observable.empty())
                )
                .doOnNext(entity -> {
                    try {
                        // The entity is wired to its own show events so the handler can react when
                        // that banner is shown.
                        adHandler.getValue()
                        .addEntity(showSubscribe(entity), entity, version, getParser(), getOptionsCluster());
                    } catch (Exception e) {
                        SmartAdLoader.notifyError(entity.getBannerId());
                    }
                })
                .onErrorResumeNext(Observable.empty())
                .doOnNext(entity -> {
                    // Sends one loaded notification per key in notifyExceptions, so an empty set
                    // reports nothing for the entity.
                    for (String notify : notifyExceptions) {
                        Logger.v(TAG(), String.format("notifyLoaded(%s,%s,%s)", entity.getBannerId(), entity.getType(), notify));
                        SmartAdLoader.notifyLoaded(entity.getBannerId(), entity.getType(), notify);
                    }
                })
                .subscribe(entity -> {
                }, error -> {
                    // Errors that reach this point have already passed the empty fallback above;
                    // any that still arrive are rethrown instead of being silently dropped.
                    throw new OnErrorNotImplementedException(error);
                });
    }

    /**
     * Listens for "show" events on the computation scheduler and keeps only those whose id matches
     * this entity's banner id, then emits their argument maps.
     */
    protected Observable<Map<String, Object>> showSubscribe(IBaseEntity entity) {
        return Rx.subscribeOnComputation(
                "show",
                IContentItem.class)
                .filter(ci -> ci.id().equals(entity.getBannerId()))
                .map(ci -> ci.arguments())
                .doOnNext(ci -> Logger.v(TAG(), "show_" + entity.getBannerId()));
    }

    protected abstract IBaseEntity getEntity(Map<String, Object> args);
    protected abstract String getEngine();
    protected abstract List<String> getResourceNames(Entry<String, Map<String, Object>> sadItem);

    protected abstract AdOptionsCluster getOptionsCluster();

    {
        // On every successful config update, remove loaded resources this engine no longer uses
        getConfigManager()
                .flatMap(ConfigManager::successUpdateConfig)
                .doOnNext(config -> {
                    // Gathers every resource name used by config items whose engine matches this
                    // factory, so that files still in use are not deleted.
                    List<String> allResourcesNames = new ArrayList<>();
                    for (Entry<String, Map<String, Object>> smartAdItem : config.getSmartAds().getSmartAdItems().entrySet()) {
                        if ((smartAdItem.getValue().get("engine")).equals(getEngine())) {
                            allResourcesNames.addAll(getResourceNames(smartAdItem));
                        }
                    }
                    SadResourceManager sadResourceManager = new SadResourceManager(activity.getValue(), getEngine());
                    // Any loaded file for this engine that no current item names is deleted.
                    // Duplicate names in the list do not matter because only membership is
                    // checked.
                    for (String resourceName : sadResourceManager.getAllLoadedResources()) {
                        if (!allResourcesNames.contains(resourceName)) {
                            sadResourceManager.removeFile(resourceName);
                        }
                    }
                })
                .subscribe(config -> {
                    // Runs once for each config update that passes through the cleanup step.
                    Logger.v(TAG(), "successfully cleared resources");
                }, error -> {
                    // A failure is logged here, and it also ends this cleanup subscription for all
                    // later config updates.
                    Logger.e(TAG(), error);
                });
    }
}
