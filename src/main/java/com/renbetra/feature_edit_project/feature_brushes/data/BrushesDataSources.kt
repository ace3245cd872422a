/*
 * Reads a JSON file from the app assets and turns it into BrushDto objects with Gson.
 */
package com.renbetra.feature_edit_project.feature_brushes.data

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbetra.feature_edit_project.shared_utils.getJsonFromAssets
import javax.inject.Inject

class BrushesDataSources @Inject constructor() {
    fun getListOfBrushes(assetManager: AssetManager, fileName: String): List<BrushDto> {
        val json = getJsonFromAssets(assetManager, fileName)
        // The TypeToken keeps the generic List<BrushDto> type, so Gson builds BrushDto elements.
        return Gson().fromJson<List<BrushDto>>(json, object : TypeToken<List<BrushDto>>() {}.type)
    }
}
