package com.ixtenia.push.data.store

import android.content.Context
import android.content.SharedPreferences
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.priceDisplayVariantOf
import com.ixtenia.push.domain.port.NotificationDecisionsStore

// Хранилище решений в общих настройках библиотеки
internal class PrefsDecisionsStore(
    private val preferences: SharedPreferences,
) : NotificationDecisionsStore {

    // Хранилище модуля для приложения, в котором запущено SDK
    constructor(context: Context) : this(ModulePreferences.of(context))

    override fun save(decisions: NotificationDecisions) {
        // Ключи с разделителем сломали бы формат строки, поэтому их не сохраняем
        val specific = decisions.entries.filterKeys { !it.contains(SEPARATOR) }
        // Each entry becomes one line "id|enabled|variant|priority"; absent values are empty
        // fields, e.g. "a||x|" keeps only the variant.
        val serialized = specific.map { (id, entry) ->
            listOf(
                id,
                entry.enabled?.toString().orEmpty(),
                entry.variant?.jsonValue.orEmpty(),
                entry.priority?.toString().orEmpty(),
            )
        }.joinToString("\n") { fields -> fields.joinToString(SEPARATOR) }

        // apply() writes asynchronously; a process death right after may lose this save.
        preferences.edit()
            .putString(KEY_DECISIONS, serialized)
            .apply()
    }

    override fun load(defaults: NotificationDecisions): NotificationDecisions {
        // With nothing saved, the defaults are returned unchanged.
        val serialized = preferences.getString(KEY_DECISIONS, null) ?: return defaults

        // Lines with 3 fields come from the older format and are still accepted; other sizes and
        // blank ids are skipped. A repeated id keeps its last line.
        val stored = serialized.lineSequence()
            .map { it.split(SEPARATOR) }
            .filter { it.size in OLD_FIELDS..FIELDS && it[0].isNotBlank() }
            .associate { fields ->
                fields[0] to NotificationDecisions.Entry(
                    enabled = fields[1].ifBlank { null }?.toBoolean(),
                    variant = fields[2].ifBlank { null }?.let(::priceDisplayVariantOf),
                    // Более старые данные еще не содержат поле приоритета, поэтому тут может быть null.
                    priority = fields.getOrNull(PRIORITY_FIELD)?.toIntOrNull(),
                )
            }

        // Stored entries override defaults, but the fallback always comes from the defaults, never
        // from storage.
        return defaults.overriddenBy(NotificationDecisions(stored, defaults.fallback))
    }

    override fun saveSubscribed(isSubscribed: Boolean) {
        preferences.edit()
            .putBoolean(KEY_SUBSCRIBED, isSubscribed)
            .apply()
    }

    override val isSubscribed: Boolean
        get() = preferences.getBoolean(KEY_SUBSCRIBED, false)

    private companion object {
        const val KEY_DECISIONS = "remote_config"
        const val KEY_SUBSCRIBED = "subscribed"

        // Разделитель полей одного решения внутри строки с сохраненными данными
        const val SEPARATOR = "|"

        // Более старый формат хранения, без поля приоритета.
        const val OLD_FIELDS = 3

        // Полный формат хранения: id, enabled, variant, priority.
        const val FIELDS = 4

        // Индекс поля priority в полном формате.
        const val PRIORITY_FIELD = 3
    }
}
