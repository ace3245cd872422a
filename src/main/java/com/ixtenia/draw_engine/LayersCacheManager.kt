/*
 * Moves layer folders between a scratch area under the app's cache directory and a permanent area
 * under its files directory, and decodes a layer's bitmap from the scratch area. Each layer is a
 * subfolder named by its layerId under one of the two roots, and the two transfer methods copy
 * that subfolder in one direction or the other. The bitmap reader looks only at the scratch copy,
 * so a permanently stored layer must be transferred back to cache before its bitmaps can be
 * loaded. Exceptions are printed and become false or null instead of propagating.
 */
package com.ixtenia.draw_engine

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
     * Unlike the transfer methods this does not switch to Dispatchers.IO, so the deletion runs on
     * the caller's dispatcher.
     */
    suspend fun clearLayersCache(context: Context) {
        try {
            // Only the layers folder goes; other cached files stay.
            val directory = File(context.cacheDir, TEMP_LAYERS_DIRECTORY)

            if (directory.exists()) {
                // A plain file that occupies the folder's name is removed too, so a later mkdirs
                // on this path can succeed.
                if (directory.isDirectory) {
                    // this.deleteRecursively() deletes the directory itself too
                    directory.deleteRecursively()
                } else if (directory.isFile) {
                    directory.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the scratch folder of layerId into the permanent root and returns false if no scratch
     * copy exists. Files already in the permanent folder but missing from the scratch folder are
     * kept, because copyRecursively only adds or overwrites.
     */
    suspend fun transferLayerToPermanentStorage(context: Context, layerId: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val tempDir = File(context.cacheDir, TEMP_LAYERS_DIRECTORY)
                val tempLayerDir = File(tempDir, layerId)

                if (!tempLayerDir.exists()) {
                    return@withContext false
                }

                val permDir = File(context.filesDir, PERM_LAYERS_DIRECTORY)

                if (!permDir.exists()) {
                    permDir.mkdirs()  // Crea la cartella e tutte le cartelle padre se necessario
                }

                val permLayerDir = File(permDir, layerId)

                if (!permLayerDir.exists()) {
                    permLayerDir.mkdirs()
                }

                // copyRecursively throws on a copy error by default, so a failure reaches the
                // catch below and yields false.
                return@withContext tempLayerDir.copyRecursively(permLayerDir, overwrite = true)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Mirror of transferLayerToPermanentStorage, copying from the permanent root back into the
     * scratch root with the same overwrite and keep rules.
     */
    suspend fun transferLayerToCacheStorage(context: Context, layerId: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val permDir = File(context.filesDir, PERM_LAYERS_DIRECTORY)
                val permLayerDir = File(permDir, layerId)

                if (!permLayerDir.exists()) {
                    return@withContext false
                }

                val tempDir = File(context.cacheDir, TEMP_LAYERS_DIRECTORY)

                if (!tempDir.exists()) {
                    tempDir.mkdirs()  // Crea la cartella e tutte le cartelle padre se necessario
                }

                val tempLayerDir = File(tempDir, layerId)

                if (!tempLayerDir.exists()) {
                    tempLayerDir.mkdirs()
                }

                return@withContext permLayerDir.copyRecursively(tempLayerDir, overwrite = true)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Returns null when no file name is given, the file is missing, or decoding fails. inMutable
     * makes the decoded bitmap's pixels writable.
     */
    suspend fun getLayerBitmapFromCache(
        context: Context,
        layerId: String,
        bitmapFileName: String?
    ): ImageBitmap? {
        if (bitmapFileName == null) return null
        try {
            val tempRootDir = File(context.cacheDir, TEMP_LAYERS_DIRECTORY)
            val layerDir = File(tempRootDir, layerId)
            val bitmapFile = File(layerDir, bitmapFileName)
            if (bitmapFile.exists()) {
                val tempBitmap =
                    BitmapFactory.decodeFile(bitmapFile.path, BitmapFactory.Options().apply {
                        inMutable = true
                    })
                return tempBitmap?.asImageBitmap()
            } else return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
