/*
 * Reads a JSON asset into a string and parses it with Gson into a list of ModelDto. Any read
 * failure is logged and turns into an empty string, so callers get an empty list instead of an
 * exception.
 */
package com.example.shared_data.project.data.models

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ContentDataSource @Inject constructor() {

    fun getContent(assetManager: AssetManager, fileName: String): List<ModelDto> {
        val jsonString = getJsonFromAssets(assetManager, fileName)
        // The anonymous TypeToken subclass keeps the generic List<ModelDto> type, which erasure
        // would otherwise lose, so Gson builds ModelDto elements and not maps.
        val type = object : TypeToken<List<ModelDto>>() {}.type
        // An unreadable asset gives an empty string, for which Gson returns null.
        return Gson().fromJson<List<ModelDto>?>(jsonString, type) ?: emptyList()
    }

    @Suppress("SameParameterValue")
    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        return try {
            val inputStream = assetManager.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
