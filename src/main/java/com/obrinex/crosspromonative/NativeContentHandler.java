/*
 * Builds the option map for a native cross-promo ad and wraps the prepared ad in a NativePrepare.
 * setOptions takes the config's "options" sub-map, or an empty map, and passes that one map
 * through steps that each add a group: ad fields from the entity and current activity, purchase
 * lists and callbacks from both purchase managers, preference streams, and device locale and
 * region. generateAdContent builds a NativePrepare on the main thread and tracks it in a static
 * weak map. awaitForPolicy re-emits its input on the computation scheduler.
 */
package com.obrinex.crosspromonative;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.obrinex.adfactory.AdHandler;
import com.obrinex.adfactory.LegacyPurchaseManager;
import com.obrinex.adfactory.NewPurchaseManager;
import com.obrinex.adfactory.PreferenceStorageManager;
import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.crosspromonative.options.NativeOptionsCluster;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class NativeContentHandler extends AdHandler {

    NewPurchaseManager newPurchaseManager;
    LegacyPurchaseManager legacyPurchaseManager;
    PreferenceStorageManager preferenceStorageManager;

    private static String TAG = "eco-native-factory-handler";

    /**
     * Keys are WeakReference wrappers that nothing else holds, so an entry can be dropped once its
     * wrapper is collected; the map's size is logged after each insert.
     */
    final static WeakHashMap<Object, String> references = new WeakHashMap<>();

    public NativeContentHandler(BehaviorSubject<Activity> activity, NewPurchaseManager newPurchaseManager,
                                LegacyPurchaseManager legacyPurchaseManager, PreferenceStorageManager preferenceStorageManager) {
        super(activity);
        this.newPurchaseManager = newPurchaseManager;
        this.legacyPurchaseManager = legacyPurchaseManager;
        this.preferenceStorageManager = preferenceStorageManager;
    }

    /**
     * blockingFirst blocks the calling thread until the activity subject emits; doOnNext runs for
     * that first activity only, and the method returns the same config map it was given.
     */
    private Map<String, Object> setAdOptions(NativeEntity entity, Map<String, Object> config, String behaviour) {
        return activity.doOnNext(act -> {
            Map<String, Object> adOptions = new HashMap<>();
            adOptions.put("banner_id", entity.getBannerId());
            // Copied from the options map itself; if the key is absent, the stored value is null.
            adOptions.put("event_name", config.get("event_name"));
            adOptions.put("type", entity.getType());
            adOptions.put("view", entity.getView(act));
            adOptions.put("promo_id", entity.getPromoId());
            adOptions.put("smartads_behaviour", behaviour);
            setOptionsItemToConfig("ad_options", adOptions, config);
        })
                .map(act -> config)
                .blockingFirst();
    }

    @Override
    protected Observable<Map<String, Object>> setOptions(IBaseEntity entity, Map config, String behaviour) {
        // Throws ClassCastException as soon as setOptions is called with any other entity type.
        NativeEntity typeEntity = (NativeEntity) entity;
        // The outer config is copied shallowly, so the nested options map is the same object the
        // caller passed in. For {"options": m} the chain works on m; for a config with no
        // "options" key it works on a new empty map. In RxJava 2 a null mapping fails the stream,
        // so an "options" key holding null ends in an error.
        return Observable.just(new HashMap<>(config))
                .filter(stringObjectMap -> stringObjectMap.containsKey("options"))
                .map(stringObjectMap -> (HashMap<String, Object>) stringObjectMap.get("options"))
                .defaultIfEmpty(new HashMap<>())
                .map(options -> setAdOptions(typeEntity, options, behaviour))
                .map(this::setPurchase)
                .map(this::setPurchaseExtras)
                .map(this::setPreferenceExtras)
                .map(this::setDeviceOptions);
    }

    /**
     * Each step from here on receives the map, adds one group and returns that same map, so the
     * order only decides which group is added first.
     */
    private Map<String, Object> setPurchase(Map<String, Object> config) {
        Map<String, Object> purchaseOptions = new HashMap<>();
        purchaseOptions.put("inapps", legacyPurchaseManager.getInapps());
        purchaseOptions.put("subscriptions", legacyPurchaseManager.getSubscriptions());
        setOptionsItemToConfig("purchase_options", purchaseOptions, config);
        return config;
    }

    /**
     * Legacy-manager callbacks and new-manager callbacks go into one group under different keys.
     */
    private Map<String, Object> setPurchaseExtras(Map<String, Object> config) {
        Map<String, Object> purchaseExtraOptions = new HashMap<>();
        purchaseExtraOptions.put("inAppDidUpdate", legacyPurchaseManager.getDidUpdateInApps());
        purchaseExtraOptions.put("subscriptionsDidUpdate", legacyPurchaseManager.getDidUpdateSubscriptions());
        purchaseExtraOptions.put("inAppPurchaseDidComplete", legacyPurchaseManager.getInAppPurchaseDidComplete());
        purchaseExtraOptions.put("inAppRestoreDidComplete", legacyPurchaseManager.getInAppRestoreDidComplete());
        purchaseExtraOptions.put("subscriptionPurchaseDidComplete", legacyPurchaseManager.getSubscriptionPurchaseDidComplete());
        purchaseExtraOptions.put("subscriptionRestoreDidComplete", legacyPurchaseManager.getSubscriptionRestoreDidComplete());
        purchaseExtraOptions.put("restoreFailedWithError", legacyPurchaseManager.getRestoreDidFailWithError());
        purchaseExtraOptions.put("didFailToUpdateInAppsAndSubscriptionsWithError", legacyPurchaseManager.getDidFailToUpdateInAppsAndSubscriptionsWithError());

        purchaseExtraOptions.put("restore_product", newPurchaseManager.getRestore());
        purchaseExtraOptions.put("purchase_product", newPurchaseManager.getPurchase());
        purchaseExtraOptions.put("update_purchase_status", newPurchaseManager.getUpdatePurchaseStatus());
        purchaseExtraOptions.put("update_purchase_product", newPurchaseManager.getUpdatePurchaseProduct());
        purchaseExtraOptions.put("update_status_did_complete", newPurchaseManager.getUpdateStatusDidComplete());
        purchaseExtraOptions.put("restore_did_complete", newPurchaseManager.getRestoreDidCompete());
        purchaseExtraOptions.put("purchase_did_complete", newPurchaseManager.getPurchaseDidComplete());
        setOptionsItemToConfig("purchase_extra_options", purchaseExtraOptions, config);
        return config;
    }

    /**
     * Adds the current-preferences and preference-change values from the preference storage
     * manager.
     */
    private Map<String, Object> setPreferenceExtras(Map<String, Object> config) {
        Map<String, Object> preferenceExtraOptions = new HashMap<>();
        preferenceExtraOptions.put("onCurrentPreferences", preferenceStorageManager.getOnCurrentPreferences());
        preferenceExtraOptions.put("onPreferenceChange", preferenceStorageManager.getOnPreferenceChange());
        setOptionsItemToConfig("preference_extra_options", preferenceExtraOptions, config);
        return config;
    }

    /**
     * Language is the default locale's code in lower case, for example "en".
     */
    private Map<String, Object> setDeviceOptions(Map<String, Object> config) {
        Map<String, Object> device = new HashMap<>();
        device.put("locale", Locale.getDefault().getLanguage().toLowerCase());
        device.put("region", getRegion());
        setOptionsItemToConfig("device_options", device, config);
        return config;
    }


    /**
     * 1) country of the current mobile network;
     * 2) country of the default locale
     * <p/>
     *
     * @return - country ISO Alpha 2 lowercase
     */
    private String getRegion() {
        // Any exception, such as no current activity or no telephony service, is swallowed and the
        // locale fallback is used.
        try {
            String countryIso = ((TelephonyManager) activity.getValue().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso().toLowerCase();
            // An empty network country, as with no mobile network, also falls through to the
            // locale; that country may itself be empty.
            if (!countryIso.isEmpty()) return countryIso;
        } catch (Exception e) {
        }
        return Locale.getDefault().getCountry().toLowerCase();
    }

    @Override
    protected Observable<AdOptionsCluster> generateAdContent(AdOptionsCluster options) {
        // NativePrepare is built on the main thread from the latest activity; a non-native cluster
        // fails the cast inside map.
        return Observable.just(options)
                .observeOn(AndroidSchedulers.mainThread())
                .map(clust -> new NativePrepare(activity.getValue(), (NativeOptionsCluster) clust))
                .doOnError(throwable -> {
                    // doOnError only reports; the error still reaches the subscriber.
                    Rx.publish("fail_show_banner", TAG);
                    Logger.e(TAG, "native banner error", throwable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(nativePrepare1 -> Logger.d(TAG, "main thread" + (Thread.currentThread().getName())))
                .doOnNext(nativePrepare12 -> {
                    // Only a weak reference to the NativePrepare is stored, so this map does not
                    // keep it alive.
                    WeakReference<NativePrepare> reference = new WeakReference<>(nativePrepare12);
                    references.put(reference, "hello");
                })
                .doOnNext(nativePrepare1 -> Logger.d(TAG, "references:" + references.size()))
                .map(nativePrepare1 -> options);
    }

    @Override
    protected <T> Observable<T> awaitForPolicy(T in) {
        Logger.v(TAG(), "awaitForPolicy_in->" + in);
        // Emits the input unchanged, with later steps on the computation scheduler; in RxJava 2 a
        // null input makes Observable.just throw.
        return Observable.just(in)
                .observeOn(Schedulers.computation())
                .defaultIfEmpty(in)
                .doOnNext(policyStatus -> Logger.v(TAG(), "awaitForPolicy_out->" + policyStatus));

    }

    /**
     * Supplies the shared static tag used for this handler's log lines.
     */
    @Override
    protected String TAG() {
        return TAG;
    }
}
