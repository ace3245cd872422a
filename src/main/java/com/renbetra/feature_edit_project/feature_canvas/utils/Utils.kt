/*
 * Extension helpers for the canvas screen. One posts a synthetic touch-up event to a view. The
 * other loads an image path or URL through Glide and passes the decoded bitmap to a callback.
 */
package com.renbetra.feature_edit_project.feature_canvas.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal fun View.invokeTouchEvent() {
    // Milliseconds added to the event time, so the event time falls 100 ms after the down time.
    val adjust = 100
    /*posts a synthetic ACTION_UP event at (0, 0) to this view*/
    post {
        // Running inside post makes the dispatch wait until the view's queued work has run.
        dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + adjust,
                MotionEvent.ACTION_UP,
                0F, 0F,
                0
            )
        )
    }
}

internal fun String.loadBitmap(
    context: Context,
    bitmapLoaded: (Bitmap) -> Unit) {
    // The callback runs only once a bitmap is ready, and load failures never reach it.
    Glide.with(context)
        .asBitmap()
        .load(this)
        .apply(
            RequestOptions()
                .override(1024, 2048)
        )
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapLoaded(resource)
            }
            override fun onLoadCleared(placeholder: Drawable?) { }
        })
}
