/*
 * Writes PNG bitmaps under a two-level folder path (root folder, subfolder, file name) and reads
 * them back from the same layout, either under cacheDir or under a given root folder. Every
 * function catches exceptions and prints the stack trace, so the readers return null both when the
 * file is missing and when a read fails.
 */
package com.ixtenia.draw_engine.DrawEngine.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the bitmap as PNG into cacheDir/folderName/layerId/cachedBitmapFileName.
 */
suspend fun saveToStorage(
    bitmap: ImageBitmap,
    context: Context,
    folderName: String,
    layerId:String,
    cachedBitmapFileName:String
){
    try{
        val folder = File(context.cacheDir, folderName)
        val subFolder = File(folder,layerId)
        // mkdir creates only one level, so the parent must exist before the subfolder; its result
        // is not checked, so a failure shows up as an exception when the stream opens.
        if (!folder.exists())
            folder.mkdir()
        if (!subFolder.exists())
            subFolder.mkdir()
        val file = File(subFolder, cachedBitmapFileName)
        // Write the bitmap to file
        withContext(Dispatchers.IO) {
            // Only the write runs on the IO dispatcher; the folder setup above runs on the
            // caller's context, and PNG ignores the quality value of 100.
            file.outputStream().use { stream ->
                bitmap.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
}

fun getBitmapFromStorage(
    context: Context,
    rootFolderName: String,
    folderName:String,
    fileName:String
):ImageBitmap?{
    try{
        // get file reference in the app cache directory.
        val folder = File(context.cacheDir, rootFolderName)
        val subFolder = File(folder, folderName)
        val file = File(subFolder, fileName)

        if (file.exists()){
            val path = file.path
            val options =
                BitmapFactory.Options()
            // A mutable bitmap lets callers draw onto the loaded image; decodeFile returns null
            // for an undecodable file, and that null is returned as is.
            options.inMutable = true
            val bitmap = BitmapFactory.decodeFile(path, options)
            return bitmap?.asImageBitmap()
        }
        return null
    }catch (e:Exception){
        e.printStackTrace()
    }
    return null // finally return null
}

fun getBitmapFromStorage(
    rootFolder: File,
    folderName:String,
    fileName:String
):ImageBitmap?{
    try{
        // get file reference inside the given root folder.
        val subFolder = File(rootFolder, folderName)
        val file = File(subFolder, fileName)

        // Same lookup as the Context overload, but relative to rootFolder instead of cacheDir.
        if (file.exists()){
            val path = file.path
            val options =
                BitmapFactory.Options()
            options.inMutable = true
            val bitmap = BitmapFactory.decodeFile(path, options)
            return bitmap?.asImageBitmap()
        }
        return null
    }catch (e:Exception){
        e.printStackTrace()
    }
    return null // finally return null
}

fun getBitmapFromStorageAsFile(
    rootFolder: File,
    folderName:String,
    fileName:String
): File?{
    try{
        // get file reference inside the given root folder.
        val subFolder = File(rootFolder, folderName)
        val file = File(subFolder, fileName)
        // Returns the File without decoding it, after checking only that it exists.
        if (file.exists()){
            return file
        }
        return null
    }catch (e:Exception){
        e.printStackTrace()
    }
    return null // finally return null
}
