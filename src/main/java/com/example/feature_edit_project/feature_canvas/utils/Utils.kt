/*
 * Holds two helpers. One fires a synthetic ACTION_UP at a view's local origin. The other loads the
 * string through Glide as a Bitmap of a fixed size and reports success or failure through
 * callbacks.
 */
package com.example.feature_edit_project.feature_canvas.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

fun View.invokeTouchEvent() {
    // The event is posted rather than sent at once, so it reaches the view only after the work
    // already queued on the UI thread has run.
    this.post {
        this.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP,
                0F,
                0F,
                0
            )
        )
    }
}

/**
 * The Glide target is returned so the caller can cancel or clear the load. override(width, height)
 * makes Glide deliver the bitmap at that requested size.
 */
fun String.loadBitmap(
    context: Context,
    width: Int,
    height: Int,
    failed: () -> Unit = {},
    bitmapLoaded: (Bitmap) -> Unit
): Target<Bitmap> = Glide.with(context).asBitmap().load(this).apply(
    RequestOptions().override(width, height)
).into(
    object : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            bitmapLoaded(resource)
        }

        // The target keeps no reference to the bitmap, so there is nothing to release when the
        // load is cleared.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            failed()
        }
    })
