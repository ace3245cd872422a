package com.obrinex.sadmanager.external;

import android.view.ViewGroup;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.CallbackHandler;

/**
 * Presents native content: asks the native module to put the prepared item into the app's
 * container.
 */
public final class ContextAdHandler {
    private static final String TAG = "eco-sad-context-ad";

    public ContextAdHandler(CallbackHandler callbackHandler) {
    }

    public void present(String itemId, ViewGroup destinationContainer) {
        Rx.publish("present_native_content", TAG, "banner_id", itemId, "view_controller", destinationContainer);
    }
}
