package com.ixtenia.push.data.config

import android.util.Log
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.priceDisplayVariantOf
import org.json.JSONObject

/**
 * Разбор файла с решениями ([NotificationDecisions]) по уведомлениям.
 */
internal object NotificationDecisionsParser {

    private const val TAG = "PushConfig"

    /**
     * [fallback] передаётся в результат как есть; по умолчанию берётся из [NotificationDecisions.DEFAULT].
     * Кривой файл даёт `null`.
     */
    fun parse(
        json: String,
        fallback: NotificationDecisions.Entry = NotificationDecisions.DEFAULT.fallback,
    ): NotificationDecisions? {
        val root = jsonObjectOrNull(json, "файл решений") ?: return null
        // Records without an id are skipped, and the whole record is logged so it can be found in
        // the file.
        val decisions = root.objects("notifications").orEmpty().mapNotNull { item ->
            val id = item.stringOrNull("id")
            if (id == null) {
                Log.w(TAG, "в файле решений запись без id пропущена: $item")
                return@mapNotNull null
            }
            // Каждое поле отдельно: не заданное в файле остаётся null.
            val enabled = if (item.has("enabled")) item.optBoolean("enabled", true) else null
            // An absent "variant" stays null. It is passed to priceDisplayVariantOf only when it
            // is present.
            val variant = item.stringOrNull("variant")?.let(::priceDisplayVariantOf)
            // null тут означает «не задано», а не «ноль».
            val priority = item.intOrNull("priority")
            id to NotificationDecisions.Entry(
                enabled = enabled,
                variant = variant,
                priority = priority,
            )
        }.toMap()
        // The fallback is passed in as given. It is used for ids that have no record of their own.
        return NotificationDecisions(decisions, fallback = fallback)
    }
}
