package com.example.feature_edit_project.feature_main.utils

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

// Suppresses layout while the touch is over an empty area; releases it when a finger goes up.
fun RecyclerView.toggleBlockLayout() {
    setOnTouchListener { _, event ->
        when (event.actionMasked) {
            // Any finger lifting, including a secondary pointer, lifts the suppression.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                suppressLayout(false)
            }

            else -> {
                if (findChildViewUnder(event.x, event.y) == null) {
                    suppressLayout(true)
                }
            }
        }
        // Returning false leaves the event to RecyclerView's normal handling, so scrolling still
        // works.
        false
    }
}

const val ACTIVE_ALPHA = 1f
const val INACTIVE_ALPHA = 0.3f

fun View.active() {
    this.alpha = ACTIVE_ALPHA
}

fun View.inactive() {
    this.alpha = INACTIVE_ALPHA
}
