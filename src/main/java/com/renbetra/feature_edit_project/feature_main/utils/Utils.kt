/*
 * RecyclerView touch helper and alpha helpers for views. The touch listener blocks layout passes
 * while a gesture on empty list space is in progress, and active or inactive sets a view to full
 * or 0.3 opacity.
 */
package com.renbetra.feature_edit_project.feature_main.utils

import androidx.recyclerview.widget.RecyclerView
import android.view.MotionEvent
import android.view.View

fun RecyclerView.toggleBlockLayout() {
    setOnTouchListener { _, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            // Lifting any finger, not only the last one, lets layout run again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                suppressLayout(false)
            }
            else -> {
                // Touches on empty space freeze layout until the finger is lifted
                if (findChildViewUnder(event.x, event.y) == null) {
                    suppressLayout(true)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
        // handles clicks as usual.
        false
    }
}

const val ACTIVE_ALPHA = 1f
const val INACTIVE_ALPHA = 0.3f
fun View.active() { alpha = ACTIVE_ALPHA }
fun View.inactive() { alpha = INACTIVE_ALPHA }
