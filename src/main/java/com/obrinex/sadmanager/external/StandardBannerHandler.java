/*
 * Keeps at most one standard banner on screen, tracked through a weak reference. Each present
 * first removes the previously shown banner from its parent before adding the new one.
 */
package com.obrinex.sadmanager.external;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Puts a standard banner into the app's container (or along the bottom of the activity's screen)
 * and takes it away again.
 */
public final class StandardBannerHandler {
    /**
     * The reference is weak, so a banner dropped by its screen can still be collected. get() then
     * returns null, and dismiss does nothing.
     */
    private static WeakReference<View> shown = new WeakReference<>(null);

    private StandardBannerHandler() {
    }

    public static void init() {
        // Forgets any tracked banner without removing it from its parent.
        shown = new WeakReference<>(null);
    }

    public static void present(View banner, ViewGroup container, Map<String, Object> parameters) {
        dismiss();
        // The container is cleared as well, so anything else in it goes along with the old banner.
        container.removeAllViews();
        container.addView(banner);
        shown = new WeakReference<>(banner);
    }

    public static void present(View banner, Context context, Map<String, Object> parameters) {
        // The context must be an Activity. The banner is added to its content frame at the bottom,
        // centred horizontally, at its own size.
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        dismiss();
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        shown = new WeakReference<>(banner);
    }

    public static void dismiss() {
        View banner = shown.get();
        // A banner that is already detached, or whose parent is not a ViewGroup, is just
        // forgotten.
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        shown = new WeakReference<>(null);
    }
}
