/*
 * Lets a caller receive the canvas bitmap and the paint layer bitmap.
 */
package com.melledex.feature_edit_project.presentation;

import android.graphics.Bitmap;

public interface ImageLayersCallback {
    void canvasBitmapReady(Bitmap bitmap);
    void paintLayersReady(Bitmap bitmap);
}
