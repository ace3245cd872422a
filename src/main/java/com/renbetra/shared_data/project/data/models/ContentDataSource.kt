/*
 * Loads a JSON asset file and turns it into a list of ModelDto with Gson. getContent first reads
 * the whole file into a string through getJsonFromAssets, then parses it in one pass.
 */
package com.renbetra.shared_data.project.data.models

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class ContentDataSource @Inject constructor(){
    fun getContent(assetManager: AssetManager, fileName: String): List<ModelDto> {
        val jsonContent: String = getJsonFromAssets(assetManager, fileName)

        // TypeToken keeps the List<ModelDto> element type that erasure would drop, so Gson builds
        // ModelDto objects rather than generic maps.
        val articleModel: Type = object : TypeToken<List<ModelDto?>?>() {}.getType()
        return Gson().fromJson<List<ModelDto>>(jsonContent, articleModel)
    }

    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        val jsonString: String

        try {
            val inputStream = assetManager.open(fileName)

            val size: Int = inputStream.available()

            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            jsonString = String(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return jsonString
    }
}
