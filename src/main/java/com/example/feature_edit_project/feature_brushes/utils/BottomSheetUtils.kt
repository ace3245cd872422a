/*
 * Adds a BottomSheetCallback that reacts only to settling in STATE_HIDDEN and ignores sliding.
 * Each call adds another callback, so calling it twice on one behavior runs onHidden twice per
 * hide.
 */
package com.example.feature_edit_project.feature_brushes.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Calls onHidden each time the sheet settles in the hidden state.
 */
fun BottomSheetBehavior<*>.addStateCallback(onHidden: () -> Unit) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) onHidden()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}
