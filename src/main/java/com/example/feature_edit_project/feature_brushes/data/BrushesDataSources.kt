/*
 * Reads a JSON asset file and parses it with Gson into a list of brush entries.
 */
package com.example.feature_edit_project.feature_brushes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.shared_utils.getJsonFromAssets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class BrushesDataSources @Inject constructor() {
  fun getListOfBrushes(assetManager: AssetManager, fileName: String): List<BrushDto> {
    val jsonFile = getJsonFromAssets(assetManager, fileName)
    // The TypeToken keeps the generic list type at runtime, so Gson builds BrushDto objects and
    // not plain maps.
    val type = object : TypeToken<List<BrushDto?>?>() {}.type
    return Gson().fromJson(jsonFile, type)
  }
}
