/*
 * Gives null-returning readers over org.json values, so parsers can treat absent, blank or wrongly
 * typed values as missing without catching exceptions. Also parses hex colour strings.
 */
package com.ixtenia.push.data.config

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "PushConfig"

/**
 * On bad JSON, logs an error labelled with what and returns null.
 */
fun jsonObjectOrNull(text: String, what: String): JSONObject? =
    try {
        JSONObject(text)
    } catch (e: JSONException) {
        Log.e(TAG, "$what не разобран: текст не похож на объект JSON", e)
        null
    }

/**
 * optString yields "" for an absent field, so absent and blank both come back as null.
 */
fun JSONObject.stringOrNull(field: String): String? =
    optString(field).takeIf { it.isNotBlank() }

fun JSONObject.objectOrNull(field: String): JSONObject? = optJSONObject(field)

/**
 * Non-object entries are skipped. Null is returned only when the field is not an array.
 */
fun JSONObject.objects(field: String): List<JSONObject>? =
    optJSONArray(field)?.let { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }

fun JSONObject.strings(field: String): List<String> =
    optJSONArray(field)?.let { array ->
        (0 until array.length()).map { array.optString(it) }
    } ?: emptyList()

fun JSONObject.longOrNull(field: String): Long? {
    // Long.MIN_VALUE marks "absent", so a stored value equal to it also reads as null.
    val value = optLong(field, Long.MIN_VALUE)
    return if (value == Long.MIN_VALUE) null else value
}

/**
 * Values outside the Int range give null; for example, 3000000000 gives null.
 */
fun JSONObject.intOrNull(field: String): Int? = longOrNull(field)?.toIntOrNull()

fun JSONArray.intOrNull(index: Int): Int? {
    val value = optLong(index, Long.MIN_VALUE)
    return if (value == Long.MIN_VALUE) null else value.toIntOrNull()
}

// Reading with both defaults tells a real boolean apart from a missing or non-boolean value.
fun JSONObject.booleanOrNull(field: String): Boolean? {
    val first = optBoolean(field, true)
    val second = optBoolean(field, false)
    return if (first == second) first else null
}

private fun Long.toIntOrNull(): Int? = takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()

private const val HEX_RADIX = 16
private const val RGB_LENGTH = 6
private const val ARGB_LENGTH = 8
private const val OPAQUE = 0xFF000000L

/**
 * "#FF8800" gives 0xFFFF8800 (opaque is forced for six digits). Eight digits are taken as ARGB
 * unchanged.
 */
fun colorOrNull(text: String): Int? {
    val hex = text.trim().removePrefix("#")
    if (hex.length != RGB_LENGTH && hex.length != ARGB_LENGTH) return null
    // Rejects anything that is not a hex digit, including a leading sign that toLongOrNull would
    // otherwise accept.
    if (!hex.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) return null

    val value = hex.toLongOrNull(HEX_RADIX) ?: return null
    val argb = if (hex.length == RGB_LENGTH) value or OPAQUE else value
    // toInt keeps the low 32 bits, so an alpha of 0x80 or more makes the Int negative.
    return argb.toInt()
}
