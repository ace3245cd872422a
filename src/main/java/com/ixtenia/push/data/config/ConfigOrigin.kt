/*
 * Lists the sources a push config can be read from: asset, local file, URL, S3, or inline JSON
 * text.
 */
package com.ixtenia.push.data.config

sealed interface ConfigOrigin {
    data class Asset(val fileName: String): ConfigOrigin

    data class LocalFile(val path: String): ConfigOrigin

    data class Url(val url: String): ConfigOrigin

    data class S3(val settings: S3Settings): ConfigOrigin

    data class Json(val json: String): ConfigOrigin
}
