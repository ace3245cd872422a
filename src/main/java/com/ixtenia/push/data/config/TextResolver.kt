package com.ixtenia.push.data.config

import android.content.Context

/**
 * Тексты уведомлений из файла: ключ — имя строкового ресурса приложения (например `pushTitle`),
 * текст берётся в текущем языке. Ключ, которого нет в ресурсах, показывается как есть.
 */
internal object TextResolver {

    fun resolve(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        // getIdentifier returns 0 for a name that is not a string resource, e.g. plain text.
        return if (id == 0) key else context.getString(id)
    }
}
