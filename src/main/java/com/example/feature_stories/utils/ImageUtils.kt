/*
 * Loads a path into an ImageView with Picasso and calls onSuccess only after a successful load; an
 * empty path or a load error does nothing.
 */
package com.example.feature_stories.utils

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal fun ImageView.loadImageByPath(path: String, onSuccess: () -> Unit) {
    if (path.isEmpty()) return
    Picasso.get().load(path).into(
        this,
        object : Callback {
            override fun onSuccess() {
                onSuccess.invoke()
            }

            override fun onError(e: Exception) { }
        }
    )
}
