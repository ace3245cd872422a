/*
 * Reads a JSON asset file and parses it with Gson into a list of palette DTOs, creating a new Gson
 * instance on each call.
 */
package com.renbetra.feature_edit_project.feature_palettes.data

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbetra.feature_edit_project.shared_utils.getJsonFromAssets
import javax.inject.Inject

class PalettesDataSource @Inject constructor() {
    fun getPalettes(
        assetManager: AssetManager,
        fileName: String
    ): List<PaletteDto> {
        val jsonString = getJsonFromAssets(assetManager, fileName)
        // The TypeToken subclass keeps the List<PaletteDto> element type, which erasure would
        // otherwise drop.
        val paletteListType = object : TypeToken<List<PaletteDto>>() {}.type
        return Gson().fromJson(jsonString, paletteListType)
    }
}
