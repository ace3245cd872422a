/*
 * Static helpers that turn corner strings and flags into RelativeLayout rules and View visibility,
 * and apply dp sizes and margins as layout params.
 */
package com.obrinex.crosspromonative;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Places the native content's parts (cross, timer, progress line) in the substrate by their
 * configured corner, e.g. "top-right".
 */
final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Tolerates null: a null position, or one not starting with "bottom", aligns to the top.
     */
    static int verticalPosition(String position) {
        return position != null && position.startsWith("bottom") ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
    }

    static int horizontalPosition(String position) {
        return position != null && position.endsWith("right") ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }

    static int visible(boolean visible) {
        // A hidden view is set to GONE rather than INVISIBLE, so it takes no space in the layout.
        return visible ? View.VISIBLE : View.GONE;
    }

    /** Sizes in dp (MATCH_PARENT and WRAP_CONTENT kept), placed by two layout rules. */
    static void setSizeAndPosition(View view, int width, int height, int horizontalRule, int verticalRule) {
        setSizeAndPosition(view, width, height, horizontalRule, verticalRule, 0);
    }

    static void setSizeAndPosition(View view, int width, int height, int horizontalRule, int verticalRule, int margin) {
        // Negative sizes are MATCH_PARENT (-1) or WRAP_CONTENT (-2) and pass through unscaled.
        // Other sizes are dp times density, e.g. 40 dp at density 2.5 gives 100 px.
        float density = view.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width < 0 ? width : Math.round(width * density), height < 0 ? height : Math.round(height * density));
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        int px = Math.round(margin * density);
        // The margin is converted from dp the same way and applied to all four sides.
        params.setMargins(px, px, px, px);
        // Replaces whatever layout params the view had, so rules added earlier are dropped.
        view.setLayoutParams(params);
    }
}
