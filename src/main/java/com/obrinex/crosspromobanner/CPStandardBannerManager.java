/*
 * Plugs cross-promo banner offers into the StandardBannerManager pipeline. The base class calls
 * getEntity to wrap each offer's params in a BannerOffer, getParser and getOptionsCluster to read
 * banner options, and getResourceNames to list the image files an offer needs. The constructor
 * waits for the first "app_config_json" event on the Rx bus and uses it to set BannerOffer's base
 * URL from the config's "acs" domain.
 */
package com.obrinex.crosspromobanner;

import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.rxbase.Rx;
import com.obrinex.standardbannerbase.StandardBannerManager;
import com.obrinex.standardbannerbase.options.BannerOptions;
import com.obrinex.standardbannerbase.options.parser.BannerBaseOptionsParser;
import com.obrinex.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CPStandardBannerManager extends StandardBannerManager {

    private static String TAG = "eco-standard-crosspromo-manager";

    private static final String engine = "eco_standard";

    public CPStandardBannerManager() {

        // The same engine value is passed to the base class and returned by getEngine.
        super("standard", engine);

        // take(1) means only the first config emission sets the base URL; the empty error handler
        // ignores any failure in the chain.
        Rx.subscribe("app_config_json", JSONObject.class)
                .take(1)
                .doOnNext(json -> BannerOffer.setBaseUrl(getBaseUrl(appConfigJson.getValue().optJSONObject("acs").optString("main_acs_domain"))))
                .subscribe(json -> Logger.d(TAG, "appConfigJson loaded"), e -> {});

    }

    @Override
    protected IBaseEntity getEntity(Map<String, Object> params) {
        return new BannerOffer(params, isStandard());
    }

    @Override
    protected AdOptionsParser getParser() {
        return new BannerBaseOptionsParser(activity.getValue());
    }

    @Override
    protected AdOptionsCluster getOptionsCluster() {
        return new BannerOptions();
    }

    @Override
    protected List<String> getResourceNames(Map.Entry<String, Map<String, Object>> entry) {

        List<String> mounts = new ArrayList<>();

        String image_320x50 = (String) entry.getValue().get("image_320x50");
        String image_728x90 = (String) entry.getValue().get("image_728x90");

        mounts.add(image_320x50.split("/")[image_320x50.split("/").length - 1]);
        mounts.add(image_728x90.split("/")[image_728x90.split("/").length - 1]);

        return mounts;
    }

    @Override
    protected String getEngine() {
        return engine;
    }
}
