/*
 * Wires native cross-promo content into the AdFactory base class. The constructor builds a
 * NativeContentHandler from the purchase and preference managers, registers it, starts loading
 * "native" resources through SmartAdLoader with the "eco_context" engine, and then subscribes to
 * presentation events. The overridden hooks give the base class NativeEntity objects, the native
 * options parser and cluster, resource names and the engine string. showSubscribe turns each
 * "prepare_native" publication whose content id matches an entity's banner id into that content's
 * arguments, with the event name copied into the options map.
 */
package com.obrinex.crosspromonative;

import android.view.ViewGroup;

import com.obrinex.adfactory.AdFactory;
import com.obrinex.adfactory.LegacyPurchaseManager;
import com.obrinex.adfactory.NewPurchaseManager;
import com.obrinex.adfactory.PreferenceStorageManager;
import com.obrinex.adfactory.base.IBaseEntity;
import com.obrinex.adfactory.options.AdOptionsCluster;
import com.obrinex.adfactory.options.parser.AdOptionsParser;
import com.obrinex.crosspromonative.options.NativeOptionsCluster;
import com.obrinex.crosspromonative.options.parser.NativeOptionsParser;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NativeContentManager extends AdFactory {
    private static String TAG = "eco-native-manager";
    private final String engine = "eco_context";

    private final NativeContentHandler handler;
    /**
     * Static, so one map is shared by every manager instance; show() sends each presentation event
     * down one branch or the other depending on whether its view controller is already one of the
     * values here.
     */
    private static Map<String, ViewGroup> usedMaps = new HashMap<>();

    @Override
    protected String TAG() {
        return TAG;
    }


    public NativeContentManager() {
        Logger.v(TAG, "NativeContentManager()");
        // The only resource type this manager asks loadResources to handle.
        final Set<String> types = new HashSet<String>() {{ add("native"); }};

        NewPurchaseManager pManager = NewPurchaseManager.getInstance(activity);
        LegacyPurchaseManager lManager = LegacyPurchaseManager.getInstance();
        PreferenceStorageManager storage = PreferenceStorageManager.getInstance(activity);
        // The handler has to exist before initAdHandler registers it and before resource loading
        // starts on the next lines.
        handler = new NativeContentHandler(activity, pManager, lManager, storage);
        initAdHandler(handler);
        loadResources(types, SmartAdLoader.load("native", engine));
        show();
    }


    /**
     * Both subscriptions listen to the same topic with opposite filters, so each event reaches
     * exactly one branch, always on the main thread. A map entry of the wrong type makes the cast
     * in the first branch fail, and that error is logged.
     */
    private void show() {
        // Content for a view controller that is not in use yet
        Rx.subscribe("present_native_content")
                .observeOn(AndroidSchedulers.mainThread())
                .filter(map -> !usedMaps.containsValue(map.get("view_controller")))
                .map(map -> new NativeShow(
                        (String) map.get("banner_id"),
                        (String) map.get("event_name"),
                        activity.getValue(),
                        (SubstrateLayout) map.get("content_view"),
                        (ViewGroup) map.get("view_controller")
                ))
                .subscribe(s -> {

                }, e -> Logger.e(TAG, e));


        // Content for a view controller that is already in use
        Rx.subscribe("present_native_content")
                .observeOn(AndroidSchedulers.mainThread())
                .filter(map -> usedMaps.containsValue(map.get("view_controller")))
                .subscribe(s -> {

                }, e -> Logger.e(TAG, e));
    }


    @Override
    protected IBaseEntity getEntity(Map<String, Object> map) {
        return new NativeEntity(map);
    }

    @Override
    protected AdOptionsParser getParser() {
        return new NativeOptionsParser(activity.getValue());
    }

    @Override
    protected AdOptionsCluster getOptionsCluster() {
        return new NativeOptionsCluster();
    }

    @Override
    protected Observable<Map<String, Object>> showSubscribe(IBaseEntity entity) {
        // Publications whose content is not an IContentItem, or whose id differs from this
        // entity's banner id, are dropped, so each entity reacts only to its own content.
        return Rx.subscribe("prepare_native")
                .filter(map -> map.get("content") instanceof IContentItem
                        && ((IContentItem) map.get("content")).id()
                        .equals(entity.getBannerId()))
                .map(this::getArgumentsFromPublish);
    }

    /**
     * Puts an empty options map in place when there is none, so that addEventNameToArguments
     * always has a map to write into.
     */
    private Map<String, Object> getArgumentsFromPublish(Map<String, Object> map) {
        Map<String, Object> arguments = ((IContentItem) map.get(
                "content")).arguments();
        if (!arguments.containsKey("options"))
            arguments.put("options", new HashMap<String, Object>());

        addEventNameToArguments(map, arguments);
        return arguments;
    }

    @SuppressWarnings("unchecked")
    private void addEventNameToArguments(Map<String, Object> map, Map<String, Object> arguments) {
        // When the publication has no event_name, null is stored under that key in options.
        String currentExample = (String) map.get("event_name");
        ((Map<String, Object>) arguments.get("options")).put("event_name", currentExample);
    }

    @Override
    protected List<String> getResourceNames(Map.Entry<String, Map<String, Object>> entry) {
        List<String> list = new ArrayList<>();
        // For an html value of "promos/summer/banner.html", splitting on "/" gives three parts,
        // and the last one, "banner.html", is used; a value with no "/" is used as it is.
        String sadFilePath = (String) entry.getValue().get("html");
        // Resource name is the last path segment of the html path
        list.add(sadFilePath.split("/")[sadFilePath.split("/").length - 1]);

        return list;
    }

    @Override
    protected String getEngine() {
        return engine;
    }

}
