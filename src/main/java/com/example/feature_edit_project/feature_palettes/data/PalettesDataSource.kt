/*
 * Loads a JSON asset and parses it with Gson into palette records.
 */
package com.example.feature_edit_project.feature_palettes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.shared_utils.getJsonFromAssets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class PalettesDataSource @Inject constructor() {

    fun getPalettes(assetManager: AssetManager, fileName: String): List<PaletteDto> {
        val json = getJsonFromAssets(assetManager, fileName)
        // The anonymous TypeToken subclass keeps the element type, so Gson builds PaletteDto items
        // rather than generic maps.
        val type = object : TypeToken<List<PaletteDto>>() {}.type
        return Gson().fromJson(json, type)
    }
}
