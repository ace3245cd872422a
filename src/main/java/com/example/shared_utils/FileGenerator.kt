package com.example.shared_utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val PREFIX_IMG = "IMG-"
const val DATE_PATTERN = "hh-mm-ss"
const val EXPAND_JPG = ".jpg"
const val EXPAND_PNG = ".png"
const val FILE_PROVIDER_AUTHORITY = ".provider"
const val EXTERNAL_FILE_DIR_NAME = "img"
const val IMG_IN_CACHE_FILE_NAME = "IMG_IN_CACHE.png"

class FileGenerator {

    private lateinit var imageFile: File

    private fun createImageFile(context: Context) {
        val timeStamp: String = SimpleDateFormat(
            DATE_PATTERN,
            Locale.getDefault()
        ).format(Date())
        // createTempFile adds a random part, so two calls in the same second still get distinct
        // names.
        imageFile = File.createTempFile(timeStamp, EXPAND_JPG, context.filesDir /* /data/data/packagename/files */)
    }

    /**
     * Each call creates a new file and overwrites imageFile, so the returned Uri always points at
     * a fresh empty file.
     */
    fun getUriForImage(context: Context): Uri {
        createImageFile(context)
        // The authority is the package name plus ".provider" and must match the manifest's
        // FileProvider declaration, or this throws.
        return FileProvider.getUriForFile(
            context,
            context.packageName + FILE_PROVIDER_AUTHORITY,
            imageFile
        )
    }

    /***
     * @return file uri of the saved image in /storage/sdcard/Android/data/<package>/files/img
     */
    suspend fun getFilePathFromBitmap(bitmap: Bitmap, context: Context): String {
        return withContext(Dispatchers.IO) {

            val cal: Calendar = Calendar.getInstance()
            // The pattern keeps only 12-hour time; createTempFile adds a random part, so saves in
            // the same second, or twelve hours apart, still get distinct names.
            val fileName: String = PREFIX_IMG +
                    SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
                        .format(cal.time) + "-"

            // Returns null if external storage is unavailable; createTempFile then uses the default
            // temporary directory.
            val storageDir =
                context.getExternalFilesDir(EXTERNAL_FILE_DIR_NAME)
            val file = File.createTempFile(fileName, EXPAND_PNG, storageDir)
            try {
                val stream: OutputStream = FileOutputStream(file)
                // The quality value has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, /*ignored*/85, stream)
                stream.flush()
                stream.close()
            }
            catch (e: FileNotFoundException) {
                // If the file can't be opened, the Uri of the missing file is still returned.
                e.printStackTrace()
            }

            return@withContext Uri.fromFile(file).toString()
        }
    }
}
