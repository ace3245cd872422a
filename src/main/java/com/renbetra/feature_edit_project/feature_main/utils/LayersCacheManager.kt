/*
 * Moves a layer's files between the app's cache and its permanent files area and reads a layer
 * bitmap back out of the cache. Each layer is a folder named by its id, either under layers_temp
 * in the cache directory or under layers in the files directory. The two transfer methods copy
 * such a folder one way or the other on the IO dispatcher. The bitmap reader only looks at the
 * cache copy, so a layer kept permanently has to be copied back to the cache before its bitmap can
 * be read.
 */
package com.renbetra.feature_edit_project.feature_main.utils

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

    suspend fun clearLayersCache(context: Context) {
        try {
            val cacheDir = context.cacheDir
            // This clears the whole cache directory, not only layers_temp, so every cached layer
            // and any other cached file is gone afterwards.
            if (!cacheDir.exists()) return
            when {
                cacheDir.isDirectory -> cacheDir.deleteRecursively()
                cacheDir.isFile -> cacheDir.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun transferLayerToPermanentStorage(context: Context, layerId: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val tempDir = context.cacheDir
                val temporaryLayersDirectory = File(tempDir, TEMP_LAYERS_DIRECTORY)
                val sourceLayerDir = File(temporaryLayersDirectory, layerId)

                // A missing source folder gives false without creating anything in the files
                // directory.
                if (!sourceLayerDir.exists()) return@withContext false

                val targetDir = context.filesDir
                val permanentLayersDir = File(targetDir, PERM_LAYERS_DIRECTORY).apply {
                    if (!exists()) mkdirs()
                }
                val targetLayerDir = File(permanentLayersDir, layerId).apply {
                    if (!exists()) mkdirs()
                }

                // copyRecursively returns true on success and throws on a failed file, so the
                // catch turns any copy error into false.
                sourceLayerDir.copyRecursively(targetLayerDir, overwrite = true)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    suspend fun transferLayerToCacheStorage(context: Context, layerId: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val dataDir = context.filesDir
                val permanentLayersDir = File(dataDir, PERM_LAYERS_DIRECTORY)
                val sourceLayerDir = File(permanentLayersDir, layerId)

                // Mirrors the permanent transfer with source and target swapped; a layer never
                // saved permanently gives false.
                if (!sourceLayerDir.exists()) return@withContext false

                val targetDir = context.cacheDir
                val temporaryLayersDirectory = File(targetDir, TEMP_LAYERS_DIRECTORY).apply {
                    if (!exists()) mkdirs()
                }
                val targetLayerDir = File(temporaryLayersDirectory, layerId).apply {
                    if (!exists()) mkdirs()
                }

                sourceLayerDir.copyRecursively(targetLayerDir, overwrite = true)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    suspend fun getLayerBitmapFromCache(
        context: Context,
        layerId: String,
        bitmapFileName: String?
    ): ImageBitmap? {
        if (bitmapFileName == null) {
            return null
        }
        return try {
            val bitmapFile = File(File(File(context.cacheDir, TEMP_LAYERS_DIRECTORY), layerId), bitmapFileName)
            // A null name or a missing file gives null instead of an exception.
            if (!bitmapFile.exists()) return null

            val options = BitmapFactory.Options().apply {
                // Asks for a mutable bitmap so the caller can draw on the decoded layer.
                inMutable = true
            }

            // decodeFile returns null for data it cannot decode, and the conversion then throws,
            // which the catch reports as null.
            BitmapFactory.decodeFile(bitmapFile.path, options).asImageBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
