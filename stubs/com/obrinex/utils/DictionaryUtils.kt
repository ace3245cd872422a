// Stand-in for the SDK maker's utils JSON helpers (not served by any registry): JSON to plain maps and lists.
package com.obrinex.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DictionaryUtils {
    @JvmStatic
    @Throws(JSONException::class)
    fun toMap(json: JSONObject): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in json.keys()) map[key] = plain(json.get(key))
        return map
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun toList(json: JSONArray): List<Any?> = (0 until json.length()).map { plain(json.get(it)) }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> toList(value)
        JSONObject.NULL -> null
        else -> value
    }
}
