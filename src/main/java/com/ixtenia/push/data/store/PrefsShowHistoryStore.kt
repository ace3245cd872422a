/*
 * Stores, in the module's shared preferences, how notifications have been shown: per-notification
 * values under a prefix followed by the notification id, one newline-joined list of claimed show
 * keys, and deferred shows as "id|millis" strings. history rebuilds every per-notification map in
 * one scan of all preferences. recordShown, startChain and startNewCycle update single keys with
 * asynchronous edits. claim and release change the claimed list under one lock shared by every
 * instance in the process and write it with commit.
 */
package com.ixtenia.push.data.store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.ShownNotificationsHistory
import com.ixtenia.push.domain.port.ShownNotificationsHistoryStore
import java.time.Instant
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Хранилище истории показов в общих настройках библиотеки
internal class PrefsShowHistoryStore(
    private val preferences: SharedPreferences,
) : ShownNotificationsHistoryStore {

    // Хранилище модуля для приложения, в котором запущено SDK
    constructor(context: Context) : this(ModulePreferences.of(context))

    /**
     * The maps are built from a snapshot of all entries, and a value of an unexpected type is
     * skipped instead of failing.
     */
    override fun history(): ShownNotificationsHistory {
        val all = preferences.all
        // For example, "last_fired_abc" holding the Long 5000 becomes "abc" mapped to an Instant 5
        // seconds after the epoch.
        fun instants(prefix: String) = all
            .filterKeys { it.startsWith(prefix) }
            .mapNotNull { (key, value) ->
                (value as? Long)?.let { key.removePrefix(prefix) to Instant.ofEpochMilli(it) }
            }
            .toMap()
        val cycles = all
            .filterKeys { it.startsWith(KEY_CYCLE) }
            .mapNotNull { (key, value) -> (value as? Int)?.let { key.removePrefix(KEY_CYCLE) to it } }
            .toMap()
        val shownCounts = all
            .filterKeys { it.startsWith(KEY_SHOWN_COUNT) }
            .mapNotNull { (key, value) -> (value as? Int)?.let { key.removePrefix(KEY_SHOWN_COUNT) to it } }
            .toMap()

        return ShownNotificationsHistory(
            firstShownAt = instants(KEY_FIRST_SHOWN),
            lastShownAt = instants(KEY_LAST_SHOWN),
            cycle = cycles,
            chainStartedAt = instants(KEY_CHAIN_STARTED),
            shownCount = shownCounts,
        )
    }

    /**
     * Returns true only when this call stored the first-shown time. For example, with startsChain
     * true and no first key, it writes first and last, raises the count from 0 to 1 and returns
     * true. A second call finds the first key, returns false and raises the count to 2.
     */
    override fun recordShown(notificationId: String, shownAt: Instant, startsChain: Boolean): Boolean {
        val first = KEY_FIRST_SHOWN + notificationId
        // Первый показ запоминаем только при старте цепочки и только один раз
        val started = startsChain && !preferences.contains(first)
        preferences.edit {
            if (started) putLong(first, shownAt.toEpochMilli())
            putLong(KEY_LAST_SHOWN + notificationId, shownAt.toEpochMilli())
            putInt(KEY_SHOWN_COUNT + notificationId, preferences.getInt(KEY_SHOWN_COUNT + notificationId, 0) + 1)
        }
        return started
    }

    /**
     * Only the earliest start is kept, and later calls for the same id change nothing.
     */
    override fun startChain(notificationId: String, startedAt: Instant) {
        val key = KEY_CHAIN_STARTED + notificationId
        if (preferences.contains(key)) return

        preferences.edit().putLong(key, startedAt.toEpochMilli()).apply()
    }

    override fun startNewCycle(notificationId: String) {
        // The counter starts from 0, so the first new cycle stores 1.
        val cycle = preferences.getInt(KEY_CYCLE + notificationId, 0) + 1
        preferences.edit {
            putInt(KEY_CYCLE + notificationId, cycle)
            // Прошлая цепочка осталась в прошлом
            remove(KEY_FIRST_SHOWN + notificationId)
        }
    }

    /**
     * Returns false if the key is already in the list. Otherwise the key is appended and only the
     * newest SHOWN_LIMIT keys are kept. With 200 stored keys, adding one drops the oldest, and
     * that key can then be claimed again.
     */
    override fun claim(key: String): Boolean {
        return SHOWN_LOCK.withLock {
            val shown = shownList()
            if (key in shown) return@withLock false

            // Храним только последние SHOWN_LIMIT ключей
            writeShown((shown + key).takeLast(SHOWN_LIMIT))
            true
        }
    }

    /**
     * The key is removed under the same lock as claim, so a concurrent claim cannot bring back a
     * list read before the removal.
     */
    override fun release(key: String) {
        SHOWN_LOCK.withLock { writeShown(shownList() - key) }
    }

    /**
     * Reads the list without the lock, so the answer reflects the last completed write.
     */
    override fun isShown(key: String): Boolean = key in shownList()

    override fun shownKeys(): Set<String> = shownList().toSet()

    /**
     * A second deferred show with the same key overwrites the first.
     */
    override fun rememberOffScheduleShow(show: PlannedNotificationShow) {
        preferences.edit()
            .putString(KEY_DEFERRED + show.key, "${show.notificationId}$SEPARATOR${show.showAt.toEpochMilli()}")
            .apply()
    }

    override fun offScheduleShows(): List<PlannedNotificationShow> = preferences.all
        .mapNotNull { (key, value) ->
            if (!key.startsWith(KEY_DEFERRED)) return@mapNotNull null

            // A value that is not a String reaches the parser as null and is skipped.
            parseOffScheduleShow(key.removePrefix(KEY_DEFERRED), value as? String)
        }

    override fun forgetOffScheduleShow(key: String) {
        preferences.edit().remove(KEY_DEFERRED + key).apply()
    }

    /**
     * For example, the stored "n|5000" gives event "n" at 5 seconds after the epoch. A value with
     * more or fewer than two fields, or a non-numeric time, gives null.
     */
    private fun parseOffScheduleShow(showKey: String, stored: String?): PlannedNotificationShow? {
        // Испорченная запись теряет только один показ, остальные возвращаются
        val (eventId, instant) = stored?.split(SEPARATOR)?.takeIf { it.size == 2 } ?: run {
            return null
        }

        val showAt = instant.toLongOrNull() ?: return null

        return PlannedNotificationShow(eventId, Instant.ofEpochMilli(showAt), showKey)
    }

    // Пустые строки отбрасываем
    private fun shownList(): List<String> = preferences.getString(KEY_SHOWN, null)
        ?.split("\n")
        ?.filter(String::isNotBlank)
        ?: emptyList()

    /**
     * commit writes to disk before returning, unlike the apply used by the other writes. Its
     * result is ignored.
     */
    private fun writeShown(keys: List<String>) {
        preferences.edit()
            .putString(KEY_SHOWN, keys.joinToString("\n"))
            .commit()
    }

    private companion object {
        /**
         * The lock sits in the companion object, so it also guards instances built on the same
         * preferences.
         */
        val SHOWN_LOCK = ReentrantLock()

        const val KEY_SHOWN = "shown_occurrences"

        // Разделитель полей отложенного показа внутри строки с сохраненными данными
        const val SEPARATOR = "|"

        // Сколько последних показанных ключей хранится
        const val SHOWN_LIMIT = 200

        // Префиксы ключей в общих настройках
        const val KEY_CYCLE = "cycle_"
        /**
         * Each of these prefixes is followed by the notification id in the full key.
         */
        const val KEY_FIRST_SHOWN = "first_fired_"
        const val KEY_LAST_SHOWN = "last_fired_"
        const val KEY_CHAIN_STARTED = "chain_started_"
        const val KEY_SHOWN_COUNT = "shown_count_"
        /**
         * This prefix is followed by the show key rather than by the notification id.
         */
        const val KEY_DEFERRED = "deferred_"
    }
}
