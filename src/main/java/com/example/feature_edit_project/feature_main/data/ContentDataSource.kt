/*
 * Reads a JSON asset into text and parses it with Gson into a list of clothing categories. A read
 * failure is logged and yields empty text, which Gson parses to null, so the caller gets an empty
 * list. A parse failure is also logged and also gives an empty list.
 */
package com.example.feature_edit_project.feature_main.data

import android.content.res.AssetManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class ContentDataSource @Inject constructor() {
    fun getListOfClothingTypes(assetManager: AssetManager, fileName: String): List<ClotheTypeDto> = try {
        Gson().fromJson<List<ClotheTypeDto>?>(getJsonFromAssets(assetManager, fileName), object : TypeToken<List<ClotheTypeDto?>?>() {}.type) ?: emptyList()
    } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        return try {
            val buffer = assetManager.open(fileName).run {
                ByteArray(available()).also {
                    this.read(it)
                    this.close()
                }
            }
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            String(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
