/*
 * Builds the option map for a full-screen cross-promo offer and then opens the offer screen.
 * setOptions copies the incoming map, takes its "options" entry, and runs it through a chain of
 * steps. Most steps add a named section (ad, offer, purchase, purchase events, preferences,
 * device) through setOptionsItemToConfig, and the last one sets orientation. generateAdContent
 * later passes the finished cluster to OfferActivity through a static setter and then starts that
 * activity from the Activity held in the subject. Purchase and preference values come from the
 * three managers given to the constructor.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.obrinex.adfactory.AdHandler;
import com.obrinex.adfactory.LegacyPurchaseManager;
import com.obrinex.adfactory.NewPurchaseManager;
import com.obrinex.adfactory.PreferenceStorageManager;
import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FSOfferHandler extends AdHandler {
    /**
     * Used both as the log tag and as the payload published when showing the offer fails.
     */
    private static String TAG = "eco-cpfs-handler";
    LegacyPurchaseManager legacyPurchaseManager;
    NewPurchaseManager newPurchaseManager;
    PreferenceStorageManager preferenceStorageManager;


    public FSOfferHandler(BehaviorSubject<Activity> activityBehaviorSubject,
                          LegacyPurchaseManager legacyPurchaseManager,
                          NewPurchaseManager newPurchaseManager,
                          PreferenceStorageManager preferenceStorageManager) {
        super(activityBehaviorSubject);
        this.newPurchaseManager = newPurchaseManager;
        this.legacyPurchaseManager = legacyPurchaseManager;
        this.preferenceStorageManager = preferenceStorageManager;
    }


    @Override
    protected Observable<Map<String, Object>> setOptions(IBaseEntity iBaseEntity,
                                                         Map map,
                                                         String smartAdsBehaviour) {

        FSEntity fsEntity = (FSEntity) iBaseEntity;

        // The copy of the outer map is shallow, so the steps write into the same inner "options"
        // object the caller passed. A missing entry gives a fresh empty map, and a value that is
        // not a HashMap fails the cast and errors the stream.
        return Observable.just(new HashMap<>(map))
                .map(options -> options.get("options") == null ? new HashMap<String, Object>() : (HashMap<String, Object>) options.get("options"))
                .map(tag -> setOffer(fsEntity, tag))
                .map(tag -> setAdOptions(fsEntity, tag, smartAdsBehaviour))
                .map(tag -> setPurchase(tag))
                .map(tag -> setPurchaseExtras(tag))
                .map(tag -> setPreferenceExtras(tag))
                .map(tag -> setDeviceOptions(tag))
                .map(tag -> setOrientation(fsEntity, tag));
    }


    /**
     * Unlike the other steps, orientation goes at the top level of the tag rather than inside a
     * named section.
     */
    private Map<String, Object> setOrientation(FSEntity fsEntity, Map<String, Object> tag) {
        tag.put("orientation", fsEntity.getOrientation());
        return tag;
    }

    @Override
    protected Observable<AdOptionsCluster> generateAdContent(AdOptionsCluster adOptionsCluster) {
        // The static setter runs before the intent is built so the activity can read its options
        // once started. Because doOnError sits above observeOn, only errors from the setter or the
        // intent reach the "fail_show_offer" publish, and a failure in startActivity passes below
        // it. The final map returns the same cluster that was passed in.
        return Observable.just(adOptionsCluster)
                .doOnNext(v -> OfferActivity.setCPFSOptions((CPFSOptionsCluster) v))
                .map(v -> createIntent((CPFSOptionsCluster) (adOptionsCluster)))
                .doOnError(v -> Rx.publish("fail_show_offer", TAG))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(v -> Logger.d(TAG, "main thread" + Thread.currentThread().getName()))
                .doOnNext(v -> activity.getValue().startActivity(v))
                .map(v -> adOptionsCluster);
    }

    /**
     * The smartAdsBehaviour string is passed through from setOptions unchanged.
     */
    private Map<String, Object> setAdOptions(FSEntity entity, Map<String, Object> tag, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("banner_id", entity.getBannerId());
        params.put("type", entity.getType());
        params.put("smartads_behaviour", type);
        setOptionsItemToConfig("ad_options", params, tag);
        return tag;

    }

    /**
     * Repeats banner id and type from the ad section and adds the offer page path.
     */
    private Map<String, Object> setOffer(FSEntity entity, Map<String, Object> tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("banner_id", entity.getBannerId());
        params.put("type", entity.getType());
        params.put("offer_path", entity.getOfferPage());
        setOptionsItemToConfig("offer_options", params, tag);
        return tag;

    }

    /**
     * Reads the legacy manager's current in-app and subscription values at the moment the chain
     * runs.
     */
    private Map<String, Object> setPurchase(Map<String, Object> tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("inapps", legacyPurchaseManager
                .getInapps());
        params.put("subscriptions", legacyPurchaseManager
                .getSubscriptions());
        setOptionsItemToConfig("purchase_options", params, tag);
        return tag;
    }

    private Map<String, Object> setDeviceOptions(Map<String, Object> tag) {
        Map<String, Object> params = new HashMap<>();
        // Language code only, lowercased, for example "en", with no country part.
        params.put("locale", Locale.getDefault().getLanguage().toLowerCase());
        params.put("region", getRegion());
        setOptionsItemToConfig("device_options", params, tag);
        return tag;

    }

    // Network country when available, otherwise the default locale's country.
    private String getRegion() {

        String region = "";
        try {
            // Any exception, such as a missing activity or telephony service, is swallowed and the
            // code falls back to the locale.
            final TelephonyManager tm = (TelephonyManager) activity.getValue().getSystemService(Context.TELEPHONY_SERVICE);
            region = tm.getNetworkCountryIso().toLowerCase();
            // An empty network ISO code, for example when no network is registered, also falls
            // back to the locale.
            if (!region.isEmpty()) {
                return region;
            }
        } catch (Exception ignore) {
        }

        // This can itself be empty when the default locale has no country.
        return Locale.getDefault().getCountry().toLowerCase();

    }

    /**
     * Collects event sources from both purchase managers into one section. Legacy keys use
     * camelCase and new-manager keys use snake_case, so readers of this map must use these exact
     * spellings.
     */
    private Map<String, Object> setPurchaseExtras(Map<String, Object> tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("inAppDidUpdate", legacyPurchaseManager.getDidUpdateInApps());
        params.put("subscriptionsDidUpdate", legacyPurchaseManager.getDidUpdateSubscriptions());
        params.put("inAppPurchaseDidComplete", legacyPurchaseManager.getInAppPurchaseDidComplete());
        params.put("inAppRestoreDidComplete", legacyPurchaseManager.getInAppRestoreDidComplete());
        params.put("subscriptionPurchaseDidComplete", legacyPurchaseManager.getSubscriptionPurchaseDidComplete());
        params.put("subscriptionRestoreDidComplete", legacyPurchaseManager.getSubscriptionRestoreDidComplete());
        params.put("restoreFailedWithError", legacyPurchaseManager.getRestoreDidFailWithError());
        params.put("didFailToUpdateInAppsAndSubscriptionsWithError", legacyPurchaseManager.getDidFailToUpdateInAppsAndSubscriptionsWithError());

        params.put("restore_product", newPurchaseManager.getRestore());
        params.put("purchase_product", newPurchaseManager.getPurchase());
        params.put("update_purchase_status", newPurchaseManager.getUpdatePurchaseStatus());
        params.put("update_purchase_product", newPurchaseManager.getUpdatePurchaseProduct());
        params.put("update_status_did_complete", newPurchaseManager.getUpdateStatusDidComplete());
        params.put("restore_did_complete", newPurchaseManager.getRestoreDidCompete());
        params.put("purchase_did_complete", newPurchaseManager.getPurchaseDidComplete());
        setOptionsItemToConfig("purchase_extra_options", params, tag);
        return tag;
    }

    /**
     * Exposes the current preferences and the preference-change source from the storage manager.
     */
    private Map<String, Object> setPreferenceExtras(Map<String, Object> tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("onCurrentPreferences", preferenceStorageManager.getOnCurrentPreferences());
        params.put("onPreferenceChange", preferenceStorageManager.getOnPreferenceChange());
        setOptionsItemToConfig("preference_extra_options", params, tag);
        return tag;
    }

    /**
     * The intent carries no extras. The offer options reach OfferActivity only through the static
     * setter called just before this in generateAdContent.
     */
    private Intent createIntent(CPFSOptionsCluster clusterOptions) {
        return new Intent(activity.getValue(), OfferActivity.class);
    }
}
