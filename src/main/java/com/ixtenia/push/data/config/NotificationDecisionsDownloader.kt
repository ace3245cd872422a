/*
 * Reads a decisions file from one of five origin kinds (inline JSON, local file, app asset, plain
 * URL or signed S3) and turns its text into NotificationDecisions through
 * NotificationDecisionsParser with the given fallback. fetch moves the work to the IO dispatcher,
 * read picks the source by origin kind, and fetchHttp serves both URL and S3, which differ only in
 * headers. An IOException while reading is logged and gives null; a missing local file, bad S3
 * settings, a non-HTTP address or a non-200 response also give null, and parsing is skipped.
 */
package com.ixtenia.push.data.config

import android.content.Context
import android.util.Log
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.port.NotificationDecisionsSource
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Читает файл с решениями ([NotificationDecisionsSource]) из [ConfigOrigin].
 *
 * Кривой или недоступный файл даёт `null`.
 */
internal class NotificationDecisionsDownloader(
    private val context: Context,
    private val origin: ConfigOrigin,
    private val fallback: NotificationDecisions.Entry,
) : NotificationDecisionsSource {

    /**
     * File, asset and network reads all block, so they run on the IO dispatcher.
     */
    override suspend fun fetch(): NotificationDecisions? = withContext(Dispatchers.IO) {
        val json = try {
            read()
        } catch (e: IOException) {
            // Сбой чтения пишется отдельно, чтобы в журнале его можно было отличить от кривого файла.
            Log.w(TAG, "файл решений не прочитан: $origin", e)
            null
        }
        json?.let { NotificationDecisionsParser.parse(it, fallback = fallback) }
    }

    /** Возвращает текст файла или `null`. */
    private fun read(): String? { return when (val origin = origin) {
        is ConfigOrigin.Json -> origin.json
        is ConfigOrigin.LocalFile -> File(origin.path).takeIf { it.isFile }?.readText()
        is ConfigOrigin.Asset -> context.assets.open(origin.fileName).use { input ->
            InputStreamReader(input, Charsets.UTF_8).readText()
        }
        is ConfigOrigin.Url -> fetchHttp(origin.url, headers = emptyMap())
        is ConfigOrigin.S3 -> {
            // A null problem means the settings are usable and the download goes ahead.
            when (val problem = origin.settings.problemOrNull()) {
                null -> Unit
                else -> {
                    // Кривая настройка S3 тоже даёт «решений нет».
                    Log.e(TAG, "файл решений не скачан: $problem")
                    return null
                }
            }
            fetchHttp(url = origin.settings.url, headers = S3Signer.headers(origin.settings))
        }
    } }

    private fun fetchHttp(url: String, headers: Map<String, String>): String? {
        // Other schemes open a connection that is not an HttpURLConnection, so the cast gives
        // null.
        val connection = URL(url).openConnection() as? HttpURLConnection ?: run {
            // Умеем только HTTP(S): об остальных адресах пишем понятным сообщением.
            Log.w(TAG, "файл решений не скачан: адрес не http и не https, $url")
            return null
        }
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        // Headers must be set before responseCode, because reading it sends the request.
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        try {
            // An IOException here reaches the catch in fetch after finally has run.
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                // Любой код, кроме 200: тело не читаем.
                Log.w(TAG, "файл решений не отдан: код ответа $code, $url")
                return null
            }
            return connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TAG = "PushConfig"
        /**
         * The limit applies separately to connecting and to each read.
         */
        const val TIMEOUT_MS = 7_000
    }
}
