/*
 * Lets the edit screen receive rendered bitmaps, enable or disable its back and forward buttons
 * and a clothing button, and learn the clothes count.
 */
package com.melledex.feature_edit_project.presentation;

import android.graphics.Bitmap;

import java.util.List;

interface BitmapReadyCallback {
    void bitmapReady(List<Bitmap> bitmaps);
    void buttonForwardActive(boolean active);
    void buttonBackActive(boolean active);
    void clothesCount(int count);
    void clotheNotSelectedButtonActive(boolean active);
}
