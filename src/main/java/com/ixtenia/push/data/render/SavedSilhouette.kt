package com.ixtenia.push.data.render

import android.graphics.Bitmap

/**
 * Запись [SilhouetteCache]: сохранённый силуэт или отметка, что силуэта нет.
 */
internal sealed interface SavedSilhouette {
    /** Силуэт, вычисленный раньше. */
    class Found(val bitmap: Bitmap) : SavedSilhouette

    /** Вычисление уже было, силуэта из него не вышло. */
    data object Missing : SavedSilhouette
}
