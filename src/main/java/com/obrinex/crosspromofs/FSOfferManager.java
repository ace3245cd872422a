package com.obrinex.crosspromofs;

import android.content.res.Configuration;

import com.obrinex.adfactory.AdFactory;
import com.obrinex.adfactory.LegacyPurchaseManager;
import com.obrinex.adfactory.NewPurchaseManager;
import com.obrinex.adfactory.PreferenceStorageManager;
import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.parser.CPFSOptionsParser;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Full-screen cross-promo module: loads the "cross_promo_fs" items of its engine into FSEntity
 * pages, reports them loaded as interstitials, and shows each on its "show" through FSOfferHandler.
 */
public class FSOfferManager extends AdFactory {
    private static String TAG = "eco-cpfs-manager";
    private final String engine = "eco_fs";

    @Override
    protected String TAG() {
        return TAG;
    }

    public FSOfferManager() {
        Logger.v(TAG, "FSOfferManager()");
        final Set<String> types = new HashSet<String>() {{ add("interstitial"); }};

        initAdHandler(new FSOfferHandler(activity, LegacyPurchaseManager.getInstance(),
                NewPurchaseManager.getInstance(activity), PreferenceStorageManager.getInstance(activity)));
        loadResources(types, SmartAdLoader.load("cross_promo_fs", engine));
    }

    @Override
    protected IBaseEntity getEntity(Map<String, Object> map) {
        // The page is laid out for the screen's orientation at the time it loads.
        boolean landscape = activity.getValue().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        return new FSEntity(map, landscape ? "landscape" : "portrait");
    }

    @Override
    protected AdOptionsParser getParser() {
        return new CPFSOptionsParser(activity.getValue());
    }

    @Override
    protected AdOptionsCluster getOptionsCluster() {
        return new CPFSOptionsCluster();
    }

    @Override
    protected List<String> getResourceNames(Map.Entry<String, Map<String, Object>> entry) {
        List<String> list = new ArrayList<>();
        // The page is kept under the last segment of its html path, as FSEntity stores it.
        String sadFilePath = (String) entry.getValue().get("html");
        list.add(sadFilePath.split("/")[sadFilePath.split("/").length - 1]);
        return list;
    }

    @Override
    protected String getEngine() {
        return engine;
    }
}
