/*
 * Creates image files in app storage and turns them into URIs. getUriForImage makes an empty
 * temporary JPEG in the internal files directory and exposes it through a FileProvider, which
 * gives a content URI that another app can write into. getFilePathFromBitmap writes a bitmap as a
 * PNG into an external-files subfolder on the IO dispatcher and returns a file URI string.
 */
package com.renbetra.shared_utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileGenerator {

    /**
     * Replaced on each getUriForImage call; reading it before the first call throws because it is
     * lateinit.
     */
    private lateinit var imageFile: File

    private fun createImageFile(context: Context) {
        val date = Date()
        val imageName = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date)
        // createTempFile adds random digits after the time-based prefix, so two calls in the same
        // second still get distinct files.
        imageFile = File.createTempFile(imageName, EXPAND_JPG, context.filesDir)
    }

    fun getUriForImage(context: Context): Uri {
        createImageFile(context)
        // The authority is the package name plus ".provider" and must match a provider declared
        // for the app.
        val providerPath = context.packageName + FILE_PROVIDER_AUTHORITY
        return FileProvider.getUriForFile(context, providerPath, imageFile)
    }

    suspend fun getFilePathFromBitmap(bitmap: Bitmap, context: Context): String {
        return withContext(Dispatchers.IO) {
            val date = Calendar.getInstance()
            val currentDate = date.time
            // Gives a name like IMG-03-15-42.png; the clock is 12-hour with no date, so a later
            // save at the same clock time reuses the name and overwrites the file.
            val name = PREFIX_IMG + SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(currentDate) + EXPAND_PNG
            val file = File(context.getExternalFilesDir(EXTERNAL_FILE_DIR_NAME), name)
            try {
                val fOut = FileOutputStream(file)
                // PNG is lossless, so the quality value 85 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                fOut.flush()
                fOut.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // Only FileNotFoundException is caught, and the URI string is returned whether or not
            // the write succeeded.
            Uri.fromFile(file).toString()
        }
    }
}
