/*
 * Reads a JSON asset into text and parses it with Gson into a list of clothing categories. A read
 * failure is logged and gives an empty string. A parse failure is logged and gives an empty list,
 * so callers never see an exception.
 */
package com.renbetra.feature_edit_project.feature_main.data

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ContentDataSource @Inject constructor() {
    fun getListOfClothingTypes(
        assetManager: AssetManager,
        fileName: String
    ): List<ClotheTypeDto> {
        return try {
            val jsonFile = getJsonFromAssets(assetManager, fileName)
            // The TypeToken subclass keeps the generic List element type, which type erasure would
            // otherwise lose.
            val listType = object : TypeToken<List<ClotheTypeDto>>() {}.type
            // Gson can return null, for example on blank input, so the elvis turns that into an
            // empty list.
            Gson().fromJson<List<ClotheTypeDto>>(jsonFile, listType) ?: emptyList()
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }
    }

    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        try {
            val file = assetManager.open(fileName)
            // The buffer is sized from available() and filled in a single read.
            val size = file.available()
            val buffer = ByteArray(size)
            file.read(buffer)
            file.close()
            return String(buffer)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }
}
