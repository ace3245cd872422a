package com.ixtenia.push.data.render

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Сетевая загрузка картинок пуша в файл кэша под стабильным именем из MD5 от URL
 * ([cachedFile] не продублирует скачивание, если картинка уже есть; [download] качает
 * один файл во временный `.part` и переименовывает только при успехе). Не трогает bitmap
 * и декодирование — это остаётся в [ImageLoader].
 */
object ImageDownloader {

    private const val TAG = "PushImage"

    /** Таймаут соединения, мс. */
    private const val CONNECT_TIMEOUT_MS = 10_000

    /** Таймаут чтения, мс. */
    private const val READ_TIMEOUT_MS = 15_000

    /** Префикс имени файла кэша, чтобы отделить его от прочих файлов в общем cacheDir приложения. */
    private const val CACHE_PREFIX = "push_"

    /** Суффикс временного файла при скачивании. */
    private const val PART_SUFFIX = ".part"

    /**
     * Отдать файл фоновой картинки по [url] из кэша, скачав при промахе (если
     * [allowNetwork]). Кэш без TTL: один раз скачанный файл переиспользуется и при
     * последующих показах, а при смене URL ключ меняется.
     *
     * Имя файла — префикс [CACHE_PREFIX] на MD5 от URL: [UUID.nameUUIDFromBytes] на
     * сырых байтах даёт детерминированный UUIDv3.
     *
     * @return файл с картинкой или null, если кэша нет и сеть недоступна/выключена.
     */
    suspend fun cachedFile(cacheDir: File, url: String, allowNetwork: Boolean): File? =
        withContext(Dispatchers.IO) {
            // The same URL always maps to the same name, so repeated calls share one file. For
            // example, two notifications with an identical image URL reuse one download.
            val name = CACHE_PREFIX +
                UUID.nameUUIDFromBytes(url.toByteArray(Charsets.UTF_8))
            val cached = File(cacheDir, name)
            // A file that already exists is returned without a network check, so a zero-length or
            // stale file under this name is never refetched here; download() only renames
            // non-empty results into place.
            if (!cached.exists() && (!allowNetwork || !download(url, cached))) {
                return@withContext null
            }
            cached
        }

    /**
     * Скачать [url] во временный файл `<target>$PART_SUFFIX` и переименовать в [target]
     * только при успехе. Иначе удалить `.part`, чтобы битый/пустой файл не ломал следующие попытки.
     *
     * @return true, если в [target] лежит готовый файл.
     */
    private fun download(url: String, target: File): Boolean {
        val part = File(target.path + PART_SUFFIX)
        val connection = try {
            // A URL without http or https yields a connection that is not HttpURLConnection, and
            // the cast turns it into null. A malformed URL throws MalformedURLException, which is
            // an IOException.
            URL(url).openConnection() as? HttpURLConnection
        } catch (e: IOException) {
            Log.w(TAG, "картинка не запрошена: $url", e)
            return false
        } ?: run {
            Log.w(TAG, "картинка не запрошена: адрес не http и не https, $url")
            return false
        }
        connection.connectTimeout = CONNECT_TIMEOUT_MS
        connection.readTimeout = READ_TIMEOUT_MS
        val downloaded = try {
            // Reading responseCode performs the request. Only 200 is accepted, so redirects that
            // are not followed automatically, and other 2xx codes, count as failures.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "картинка не отдана: HTTP ${connection.responseCode} $url")
                false
            } else {
                connection.inputStream.use { input ->
                    FileOutputStream(part).use { out -> input.copyTo(out) }
                }
                // An empty body counts as failure. renameTo can return false, for example when the
                // target appeared concurrently; then the part file is deleted below.
                part.length() > 0 && part.renameTo(target)
            }
        } catch (e: IOException) {
            Log.w(TAG, "картинка не скачана: $url", e)
            false
        } finally {
            // Runs on every path after the connection was created, including non-200 and read
            // errors.
            connection.disconnect()
        }
        if (!downloaded) {
            // Also covers a partial write after an IOException mid-copy, so a truncated file never
            // stays under the part name.
            part.delete()
        }
        return downloaded
    }
}
