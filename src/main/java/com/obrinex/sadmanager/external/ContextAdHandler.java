/*
 * Collects prepared native views from view_ready events, keyed by banner id. Later it publishes a
 * request to place one of them into a container the app gives.
 */
package com.obrinex.sadmanager.external;

import android.view.ViewGroup;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.CallbackHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Presents native content: keeps each item's prepared view ("view_ready" of the native module)
 * and asks the native module to put it into the app's container.
 */
public final class ContextAdHandler {
    private static final String TAG = "eco-sad-context-ad";
    /**
     * A newer view for the same banner id replaces the older one, and entries are never removed
     * here.
     */
    private final Map<String, Map<String, Object>> prepared = new ConcurrentHashMap<>();

    public ContextAdHandler(CallbackHandler callbackHandler) {
        // Only native views that carry a banner id are kept; any other view_ready event is
        // ignored.
        Rx.subscribe("view_ready")
                .filter(view -> "native".equals(view.get("type")) && view.get("banner_id") != null)
                .subscribe(view -> prepared.put((String) view.get("banner_id"), view));
    }

    public void present(String itemId, ViewGroup destinationContainer) {
        Map<String, Object> view = prepared.get(itemId);
        // An id with no prepared view is ignored silently, and nothing is published for it.
        if (view == null) {
            return;
        }
        Rx.publish("present_native_content", TAG, "banner_id", itemId, "event_name", view.get("event_name"),
                "content_view", view.get("content_view"), "view_controller", destinationContainer);
    }
}
