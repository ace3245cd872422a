/*
 * Sends a "click_brush" analytics event with the brush name for a list position.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation

import com.brimetor.bridge.analytics.logEvent

private fun handleBrushAnalytics(position: Int) {
    // Positions 0–5 map to fixed names, and any other position is logged as "marker".
    logEvent(
        "click_brush",
        "name",
        when (position) {
            0 -> "marker"
            1 -> "paint"
            2 -> "brush"
            3 -> "marker_neon"
            4 -> "claw"
            5 -> "eraser"
            else -> "marker"
        }
    )
}
