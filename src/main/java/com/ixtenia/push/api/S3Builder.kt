/*
 * Collects S3 connection fields as mutable DSL properties and copies them unchanged into
 * S3Settings on build; only fileName and region have non-empty defaults, while endpoint, directory
 * and keys start empty.
 */
package com.ixtenia.push.api

import com.ixtenia.push.data.config.S3Settings

/** Источник конфига — S3-бакет. */
@PushDsl
class S3Builder {

    var endpoint: String = ""

    /** Директория в бакете. */
    var directory: String = ""

    var fileName: String = "notifications.json"

    var region: String = "us-east-1"
    var accessKey: String = ""
    var secretKey: String = ""

    internal fun build(): S3Settings = S3Settings(
        endpoint = endpoint,
        directory = directory,
        accessKey = accessKey,
        secretKey = secretKey,
        fileName = fileName,
        region = region,
    )
}
