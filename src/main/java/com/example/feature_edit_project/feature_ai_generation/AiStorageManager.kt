/*
 * Saves generated bitmaps as JPEG files in an app-private folder and publishes their paths through
 * a state flow. The flow is filled from disk at construction, and each save or delete changes the
 * folder and then re-reads it, so the flow tracks the directory. Paths are sorted descending as
 * strings, so timestamp file names put the newest image first.
 */
package com.example.feature_edit_project.feature_ai_generation

import android.content.Context
import android.graphics.Bitmap
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AiStorageManager @Inject constructor(
  @ApplicationContext private val context: Context
) {

  companion object {
    private const val DIRECTORY_NAME = "ai_history"
  }

  private val filesDir: File get() = context.filesDir

  /**
   * Creates the folder on each access when it is missing, so listing and writing find a directory.
   */
  private val historyDir: File get() {
    val file = File(filesDir, DIRECTORY_NAME)
    if (!file.exists()) {
      file.mkdirs()
    }
    return file
  }

  val historyFlow = MutableStateFlow<List<String>>(emptyList())

  init {
    historyFlow.value = getImages()
  }

  suspend fun saveIntoHistory(image: Bitmap) {
    try {
      FileOutputStream(File(historyDir, "${System.currentTimeMillis()}.jpg")).use { fos ->
        image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
      }
    }
    catch (e: Exception) {
      // A failed write is only printed; the flow is still refreshed below.
      e.printStackTrace()
    }

    historyFlow.value = getImages()
  }

  suspend fun deleteBy(path: String) {
    val file = File(path)

    if (file.exists()) {
      file.delete()
    }

    historyFlow.value = getImages()
  }

  private fun getImages(): List<String> {
    // listFiles gives null when the folder cannot be read, which yields an empty list.
    return historyDir.listFiles()?.map { file ->
      file.path
    }?.sortedByDescending { pathDate -> pathDate } ?: emptyList()
  }
}
