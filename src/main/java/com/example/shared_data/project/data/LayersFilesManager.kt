/*
 * Saves a project's layers as JSON files in app-private storage, reads such files back, and
 * deletes a project's stored files. setLayers writes each LayerUi to its own file and returns the
 * names, which are the form getLayersBy takes to rebuild the layer list. deleteStorageData removes
 * those named files and per-layer directories under a layers folder. All work runs on the IO
 * dispatcher, and errors are printed instead of thrown, so callers get empty or partial results
 * rather than exceptions.
 */
package com.example.shared_data.project.data

import android.content.Context
import com.example.shared_data.project.data.projects.ProjectEntity
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectUi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.OutputStreamWriter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LayersFilesManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    suspend fun getLayersBy(layerFileNames: List<String>): List<LayerUi> = withContext(Dispatchers.IO) {
        try {
            val layerUiList = mutableListOf<LayerUi>()
            val gson = Gson()
            val type = object : TypeToken<LayerUi>() {}.type
            layerFileNames.forEach { fileName ->
                try {
                    val json = context.openFileInput(fileName).bufferedReader().use { reader ->
                        reader.readText()
                    }
                    val layer: LayerUi = gson.fromJson(json, type)
                    layerUiList.add(layer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return@withContext layerUiList
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext listOf()
        }
    }

    suspend fun setLayers(projectUi: ProjectUi): List<String> = withContext(Dispatchers.IO) {
        try {
            val layers = projectUi.layers.toMutableList()
            val list = mutableListOf<String>()
            val gson = Gson()
            layers.forEachIndexed { index, layerUi ->
                val fileName = "${projectUi.id}_$index"
                try {
                    // MODE_PRIVATE replaces any existing file of the same name, so saving the
                    // project again overwrites files at the same positions.
                    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { layerFile ->
                        OutputStreamWriter(layerFile).use { writer ->
                            writer.write(gson.toJson(layerUi))
                        }
                    }
                    // A name is added only after its write succeeds, so the returned list names
                    // only files that exist.
                    list.add(fileName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return@withContext list
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext listOf()
        }
    }

    suspend fun deleteStorageData(projectEntity: ProjectEntity) = withContext(Dispatchers.IO) {
        try {
            // deleteFile works on names relative to the app's files directory, the same place
            // openFileOutput wrote them.
            projectEntity.clotsLayersFileNames.forEach {
                context.deleteFile(it)
            }

            val drawLayerPath = File(context.filesDir, DRAW_LAYER_PATH)
            // Without the layers folder there are no draw layer directories, so the clots files
            // removed above are all that gets deleted.
            if (!drawLayerPath.exists()) return@withContext
            projectEntity.drawLayers.forEach {
                val file = File(drawLayerPath, it.layerId)
                file.deleteRecursively()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val DRAW_LAYER_PATH = "layers"
    }
}
