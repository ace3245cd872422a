/*
 * Reads an asset fully into a String, closing the stream even if reading fails, and converts dp to
 * pixels for the display density.
 */
package com.example.feature_edit_project.shared_utils

import android.content.res.AssetManager
import android.content.res.Resources
import android.util.TypedValue

/**
 * Reads a whole asset as UTF-8 text.
 */
fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String =
    assetManager.open(fileName).bufferedReader().use { it.readText() }

/**
 * For example, 16 dp on a density-2 display gives 32 px.
 */
fun Resources.getPxFromDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
