/*
 * Signs a body-less GET of the object at the settings' url with AWS Signature Version 4. headers
 * takes one instant for both date strings and builds the canonical request from the encoded path,
 * host, body hash and date. It hashes that into the string to sign and signs it with a key derived
 * by chained HMACs. The Host sent with the returned headers must equal settings.host, or the
 * server computes a different signature.
 */
package com.ixtenia.push.data.config

import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Подпись запроса по AWS Signature Version 4.
 */
object S3Signer {
    private const val ALGORITHM = "AWS4-HMAC-SHA256"
    private const val SERVICE = "s3"
    /**
     * Must name exactly the header lines of the canonical request, in lowercase and in this order.
     */
    private const val SIGNED_HEADERS = "host;x-amz-content-sha256;x-amz-date"

    private const val EMPTY_BODY_SHA256 = "e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855"

    fun headers(
        settings: S3Settings,
        now: Date = Date(),
    ): Map<String, String> {
        // Both strings come from the same now, so the scope date cannot drift from x-amz-date
        // around midnight.
        val amzDate = utc("yyyyMMdd'T'HHmmss'Z'", now)
        val dateStamp = utc("yyyyMMdd", now)
        val scope = "$dateStamp/${settings.region}/s3/aws4_request"

        // The blank query line and the empty line after the headers are required separators of the
        // canonical form.
        val canonicalRequest = listOf(
            "GET",
            // Путь запроса целиком: с путём endpoint (бакетом), как его и шлёт клиент.
            encodePath(URL(settings.url).path),
            "", // запроса нет
            "host:${settings.host}",
            "x-amz-content-sha256:$EMPTY_BODY_SHA256",
            "x-amz-date:$amzDate",
            "",
            SIGNED_HEADERS,
            EMPTY_BODY_SHA256,
        ).joinToString("\n")

        val stringToSign = listOf(
            ALGORITHM,
            amzDate,
            scope,
            hex(sha256(canonicalRequest)),
        ).joinToString("\n")

        val signature = hex(hmac(signingKey(settings.secretKey, dateStamp, settings.region), stringToSign))

        return mapOf(
            "x-amz-date" to amzDate,
            "x-amz-content-sha256" to EMPTY_BODY_SHA256,
            "Authorization" to "$ALGORITHM Credential=${settings.accessKey}/$scope, " +
                "SignedHeaders=$SIGNED_HEADERS, Signature=$signature",
        )
    }

    private fun signingKey(
        secret: String,
        dateStamp: String,
        region: String,
    ): ByteArray {
        // Each HMAC is keyed with the previous result: date, then region, then service, then the
        // fixed terminator.
        val k1 = "AWS4$secret".toByteArray(Charsets.UTF_8)
        val k2 = hmac(k1, dateStamp)
        val k3 = hmac(k2, region)
        val k4 = hmac(k3, SERVICE)
        return hmac(k4, "aws4_request")
    }

    /** Кодирование пути по сегментам: слэш свой, остальное порознь. */
    private fun encodePath(path: String): String = path.split('/').joinToString("/") { segment ->
        segment.toByteArray(Charsets.UTF_8).joinToString("") { byte ->
            val char = byte.toInt().toChar()
            // Bytes of 128 and above become negative chars here and fail the code check, so every
            // non-ASCII byte is escaped: "a b" becomes "a%20b", and a two-byte UTF-8 letter
            // becomes two %XX groups.
            if (char.isLetterOrDigit() && char.code < 128 || char in "-._~") {
                char.toString()
            } else {
                "%%%02X".format(byte.toInt() and 0xFF)
            }
        }
    }

    /**
     * A new formatter is made on each call, because SimpleDateFormat instances are not thread-safe
     * to share.
     */
    private fun utc(pattern: String, now: Date): String = SimpleDateFormat(pattern, Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(now)

    private fun hmac(key: ByteArray, data: String): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data.toByteArray(Charsets.UTF_8))
    }

    private fun sha256(data: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(data.toByteArray(Charsets.UTF_8))

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }
}
