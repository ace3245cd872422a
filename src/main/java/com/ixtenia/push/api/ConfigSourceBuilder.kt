package com.ixtenia.push.api

import android.util.Log
import com.ixtenia.push.data.config.ConfigOrigin
import com.ixtenia.push.data.config.S3Settings

/** Наполнение блока `config { }` — источник задаётся одним из `url`, `s3`, `asset`, `file`, `json`. */
@PushDsl
class ConfigSourceBuilder {

    /**
     * Each source call overwrites the previous one; only the last of url, s3, asset, file or json
     * takes effect.
     */
    private var origin: ConfigOrigin? = null

    /** JSON по прямому URL. */
    fun url(url: String) {
        origin = ConfigOrigin.Url(url)
    }

    /** Бакет S3 — заполняется в блоке `s3 { }`. */
    fun s3(block: S3Builder.() -> Unit) {
        // The s3 block is built immediately, so its own validation runs when s3 is called, not in
        // build.
        val settings: S3Settings = S3Builder().apply(block).build()
        origin = ConfigOrigin.S3(settings)
    }

    /** Файл конфигурации внутри APK (папка `assets`). */
    fun asset(fileName: String) {
        origin = ConfigOrigin.Asset(fileName)
    }

    /** Файл на устройстве. */
    fun file(path: String) {
        origin = ConfigOrigin.LocalFile(path)
    }

    /** Сам JSON — для случаев, когда конфигурация генерируется прямо в коде. */
    fun json(json: String) {
        origin = ConfigOrigin.Json(json)
    }

    /** null, если источник не задан; причина уходит в лог. */
    internal fun build(): ConfigOrigin? {
        val resolved = origin
        // A missing source is logged but still returned as null; the caller decides what to do
        // without a config.
        if (resolved == null) {
            Log.e(
                "PushSetup",
                "в config { } не задано, где лежит файл: url, s3, asset, file или json",
            )
        }
        return resolved
    }
}
