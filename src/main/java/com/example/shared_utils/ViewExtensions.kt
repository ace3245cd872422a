/*
 * Gathers View helpers: visibility shortcuts, fades with one shared duration, a banner container
 * sized from dp, and listener adapters for RecyclerView touches, EditText text and SeekBar
 * progress. Both fades cancel any running animation first. Cancelling drops the end action of an
 * unfinished fade-out, so a view that was just shown is not hidden again by it.
 */
package com.example.shared_utils

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Milliseconds, used by both fades.
 */
private const val ANIMATION_DURATION = 200L

/**
 * Height of a standard banner, in dp.
 */
private const val BANNER_HEIGHT_DP = 50

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * false means GONE, not INVISIBLE, so the view gives up its space in the layout.
 */
fun View.setVisible(isVisible: Boolean) = if (isVisible) show() else hide()

/**
 * Fades the view in from transparent.
 */
fun View.showWithAnimation() {
    // Cancelling drops the end action of a pending hide, which would otherwise set GONE after this
    // fade-in.
    animate().cancel()
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(ANIMATION_DURATION)
}

/**
 * Fades the view out, then gives it the visibility asked for (GONE unless told) and its full
 * alpha back, so that a later show() makes it seen again.
 */
fun View.hideWithAnimation(visibility: Int = View.GONE) {
    animate().cancel()
    // If a later call cancels this fade, the end action never runs, and visibility and alpha stay
    // as that later call sets them.
    animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction {
        this.visibility = visibility
        alpha = 1f
    }
}

/**
 * Opens the banner container at the banner's height.
 */
fun LinearLayout.showBanner(resources: Resources) {
    // A view without layout params keeps its current height and is only shown.
    layoutParams?.let {
        // At density 2.0 the height is 50 × 2.0 = 100 px; at 2.625 it is 131.25, which toInt
        // truncates to 131.
        it.height = (BANNER_HEIGHT_DP * resources.displayMetrics.density).toInt()
        // Reassigning the params is what makes the view lay itself out again with the new height.
        layoutParams = it
    }
    show()
}

/**
 * The height set by showBanner is left as it is, and showBanner sets it again each time.
 */
fun LinearLayout.hideBanner() {
    hide()
}

/**
 * Calls onTouchOutside when a touch ends on the list's empty space, where no item lies.
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.touchOutsideOfItems(onTouchOutside: () -> Unit) {
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP && findChildViewUnder(event.x, event.y) == null) {
            onTouchOutside()
        }
        // Returning false lets the RecyclerView handle the touch as usual, so scrolling and item
        // clicks still work.
        false
    }
}

/**
 * Adds a watcher that hands over the new text, and returns it so the caller can remove it.
 */
fun EditText.afterTextChangedReturn(afterTextChanged: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable is passed on as an empty string.
            afterTextChanged(editable?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    // Pass this to removeTextChangedListener to stop the callbacks.
    return watcher
}

/**
 * For callers that never remove the watcher.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    afterTextChangedReturn(afterTextChanged)
}

/**
 * Hands over each progress change with whether the user made it.
 */
fun SeekBar.onProgressChanged(onChanged: (Int, Boolean) -> Unit) {
    // Replaces any listener set earlier, because a SeekBar holds only one.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onChanged(progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
}
