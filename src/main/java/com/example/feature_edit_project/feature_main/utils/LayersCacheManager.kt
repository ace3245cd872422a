/*
 * Keeps layer bitmap files in two places: a temporary directory under the app cache and a
 * permanent one under app files, with each layer in a subdirectory named by its id. Transfers copy
 * that whole subdirectory, overwrite existing files, run on the IO dispatcher and report failure
 * as false instead of throwing. Bitmaps load only from the temporary directory, so a saved layer
 * must first be copied back with transferLayerToCacheStorage.
 */
package com.example.feature_edit_project.feature_main.utils

import android.content.Context
import android.graphics.BitmapFactory

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LayersCacheManager {

    const val TEMP_LAYERS_DIRECTORY = "layers_temp"
    const val PERM_LAYERS_DIRECTORY = "layers"

    /**
     * Removes every layer in the temporary directory; errors are printed and swallowed, and the
     * work runs on the caller's dispatcher.
     */
    suspend fun clearLayersCache(context: Context) {
        try {
            val cacheDir = File(context.cacheDir, TEMP_LAYERS_DIRECTORY)
            if (cacheDir.exists()) {
                if (cacheDir.isDirectory) {
                    cacheDir.deleteRecursively()
                } else if (cacheDir.isFile) {
                    cacheDir.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun transferLayerToPermanentStorage(
        context: Context,
        layerId: String
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val source =
                File(File(context.cacheDir, TEMP_LAYERS_DIRECTORY), layerId)
            if (!source.exists()) return@withContext false
            val root = File(context.filesDir, PERM_LAYERS_DIRECTORY)
            if (!root.exists()) root.mkdirs()
            val target = File(root, layerId)
            if (!target.exists()) target.mkdirs()
            // The result is copyRecursively's own success flag; files already in the target but
            // absent from the source stay in place.
            source.copyRecursively(target = target, overwrite = true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun transferLayerToCacheStorage(
        context: Context,
        layerId: String
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val source = File(File(context.filesDir, PERM_LAYERS_DIRECTORY), layerId)
            if (!source.exists()) return@withContext false
            val root = File(context.cacheDir, TEMP_LAYERS_DIRECTORY)
            if (!root.exists()) root.mkdirs()
            val target = File(root, layerId)
            if (!target.exists()) target.mkdirs()
            source.copyRecursively(target = target, overwrite = true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun getLayerBitmapFromCache(
        context: Context,
        layerId: String?,
        fileName: String?
    ) : ImageBitmap? {
        // Returns null without touching the disk when there is no file name.
        if (fileName == null) return null
        try {
            val source = File(
                File(context.cacheDir, TEMP_LAYERS_DIRECTORY), layerId
            )
            val file = File(source, fileName)
            if (!file.exists()) return null
            val bitmap = BitmapFactory.decodeFile(
                file.path,
                BitmapFactory.Options().apply {
                    inMutable = true
                }
            )
            // If decoding fails, decodeFile returns null and this call throws, which the catch
            // turns into a null result; a null layerId fails the same way when the File is built.
            return bitmap.asImageBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
