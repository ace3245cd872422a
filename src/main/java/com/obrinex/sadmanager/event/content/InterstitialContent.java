/*
 * Full-screen ad module content. It is always ready, and showing it only publishes the item on the
 * show event for the owning module.
 */
package com.obrinex.sadmanager.event.content;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.IContentItem;

/**
 * An ad module's full-screen item: the module whose entity has this banner id shows it on "show".
 */
public final class InterstitialContent implements IFullscreenContent {
    private static final String TAG = "eco-sad-interstitial";

    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void show(IContentItem item) {
        Rx.publish("show", TAG, item);
    }
}
