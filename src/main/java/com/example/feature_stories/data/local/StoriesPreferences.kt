/*
 * Stores an auth token and a device id in the injected SharedPreferences, each under its own fixed
 * key, through plain setter and getter pairs.
 */
package com.example.feature_stories.data.local

import android.content.SharedPreferences

private const val KEY_TOKEN = "PREF_KEY_TOKEN"
private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
private const val KEY_DEFAULT_TOKEN = ""
const val KEY_EMPTY_DEVICE_ID = ""

class StoriesPreferences(
    private val sharedPreferences: SharedPreferences
){
    fun setToken(token: String){
        val editor = sharedPreferences.edit()
        editor.putString(KEY_TOKEN, token)
        // apply writes to disk in the background, but the in-memory map updates at once, so
        // getToken sees the new value immediately.
        editor.apply()
    }

    fun getToken(): String{
        // Falls back to the default constant when the key is missing or holds null, so callers
        // never get null.
        return sharedPreferences.getString(KEY_TOKEN, KEY_DEFAULT_TOKEN) ?: KEY_DEFAULT_TOKEN
    }

    fun setDeviceId(id: String){
        val editor = sharedPreferences.edit()
        editor.putString(KEY_DEVICE_ID, id)
        editor.apply()
    }

    fun getDeviceId(): String{
        return sharedPreferences.getString(KEY_DEVICE_ID, KEY_EMPTY_DEVICE_ID) ?: KEY_EMPTY_DEVICE_ID
    }
}
