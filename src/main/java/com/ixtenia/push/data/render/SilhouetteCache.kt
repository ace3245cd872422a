/*
 * Keeps one cached icon silhouette per directory on disk, so a silhouette does not have to be
 * computed on every launch. read looks for a marker file first, then a PNG, and returns Missing,
 * Found with the decoded bitmap, or null when nothing usable is stored. write first deletes
 * everything in the directory and then writes either the marker (for a null bitmap) or the PNG, so
 * a new write replaces whatever an earlier key left there. Every failure is only logged, and the
 * entry is computed again on the next read.
 */
package com.ixtenia.push.data.render

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import java.io.IOException

// Кэш силуэтов значков на диске
internal class SilhouetteCache(private val directory: File) {

    /**
     * The marker is checked before the image, so if both files exist the result is Missing.
     */
    fun read(key: String): SavedSilhouette? {
        // Признак «значка нет» — отдельный маленький файл
        if (File(directory, key + MISSING_SUFFIX).exists()) {
            return SavedSilhouette.Missing
        }

        val file = File(directory, key + IMAGE_SUFFIX)
        if (!file.exists()) {
            return null
        }

        // decodeFile gives null for a damaged or partial file, and the caller then sees null, the
        // same as a cache miss.
        val silhouette = BitmapFactory.decodeFile(file.path)
        if (silhouette == null) {
            Log.w(TAG, "сохранённый значок не прочитан, будет вычислен заново")
        }

        return silhouette?.let { SavedSilhouette.Found(it) }
    }

    fun write(key: String, bitmap: Bitmap?) {
        try {
            // The directory is created if needed, and the method gives up with a log line if that
            // fails.
            if (!directory.isDirectory && !directory.mkdirs()) {
                Log.w(TAG, "папка для значка не создана: $directory")
                return
            }

            // Удаляем все прежние файлы в папке
            for (old in directory.listFiles() ?: emptyArray()) {
                // The result of each delete is ignored, so a file that cannot be removed stays and
                // may still be read later.
                old.delete()
            }

            if (bitmap == null) {
                // An empty file is enough, because read only checks that the marker exists.
                File(directory, key + MISSING_SUFFIX).createNewFile()
                return
            }

            writeImage(File(directory, key + IMAGE_SUFFIX), bitmap)
        } catch (e: IOException) {
            Log.w(TAG, "значок не сохранён, при следующем запуске будет вычислен заново", e)
        } catch (e: SecurityException) {
            Log.w(TAG, "нет доступа к папке значка, при следующем запуске он будет вычислен заново", e)
        }
    }

    /**
     * The PNG goes to a temporary file, which is then renamed onto the target, so read never sees
     * a partly written image.
     */
    private fun writeImage(target: File, silhouette: Bitmap) {
        // Картинка не должна остаться наполовину записанной даже при смерти процесса
        val temporary = File(directory, target.name + TEMPORARY_SUFFIX)
        val isWritten = temporary.outputStream()
            .use { silhouette.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // If compress returns false or the rename fails, the temporary file is removed and the
        // target stays absent.
        if (!isWritten || !temporary.renameTo(target)) {
            temporary.delete()
            Log.w(TAG, "значок не сохранён, при следующем запуске будет вычислен заново")
        }
    }

    private companion object {
        const val TAG = "PushIcon"

        // Маленький файл вместо картинки — запоминает «значка нет», чтобы не считать его каждый раз заново
        const val MISSING_SUFFIX = ".none"

        const val IMAGE_SUFFIX = ".png"

        const val TEMPORARY_SUFFIX = ".tmp"
    }
}
