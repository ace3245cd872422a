package com.example.feature_choice_model.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide loads the path as a bitmap capped at width x height, and the bitmap reaches the callback
 * only on success. A failed load never invokes it, so callers get no signal for errors.
 */
fun loadBitmap(path: String, context: Context, width: Int, height: Int, bitmapLoaded: (Bitmap) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(path)
        .apply(
            RequestOptions()
                .override(width, height)

        )
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapLoaded(resource)
            }

            // Nothing holds the bitmap, so there is nothing to release when Glide clears it.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
