package com.ixtenia.push.data.store

import android.content.Context
import android.content.SharedPreferences

// Общее хранилище всех данных, которые библиотека помнит между запусками
internal object ModulePreferences {
    /**
     * Changing this name orphans every stored decision, show history entry and subscription flag.
     */
    private const val FILE_NAME = "notifications_engine"

    // Хранилище модуля для приложения, в котором запущено это SDK
    fun of(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
}
