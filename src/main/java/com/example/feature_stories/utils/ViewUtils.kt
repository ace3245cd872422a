/*
 * Runs actionDown on each first-finger press and consumes every touch event, so the view's own
 * click handling never runs.
 */
package com.example.feature_stories.utils

import android.view.MotionEvent
import android.view.View

internal fun View.addOnTouchDownDetector(actionDown: () -> Unit) {
    this.setOnTouchListener { _, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                actionDown.invoke()
            }
        }
        return@setOnTouchListener true
    }
}
