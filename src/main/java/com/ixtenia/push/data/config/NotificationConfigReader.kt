package com.ixtenia.push.data.config

import android.util.Log
import com.ixtenia.push.domain.model.AllowedRegions
import com.ixtenia.push.domain.model.MAX_SHOW_DELAY
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.priceDisplayVariantOf
import java.time.Duration
import org.json.JSONObject

/** Разбор файла уведомлений в доменную модель. */
internal object NotificationConfigReader {

    private const val TAG = "PushConfig"

    /** В часе столько минут: множитель, переводящий часы в минуты. */
    private const val MINUTES_IN_HOUR = 60

    /**
     * [json] — текст файла, [resolveText] подставляет ключи в текстах уведомлений.
     * Кривой файл даёт `null`.
     */
    fun read(json: String, resolveText: (String) -> String = { it }): ParsedNotificationConfig? {
        val root = jsonObjectOrNull(json, "файл уведомлений") ?: return null
        val notifications = mutableListOf<Notification>()
        val decisions = mutableMapOf<String, NotificationDecisions.Entry>()
        // Entries without an id are dropped with their position in the list, since there is no id
        // to name them by. One bad entry never stops the rest from loading.
        root.objects("notifications").orEmpty().forEachIndexed { index, item ->
            val notificationId = item.stringOrNull("id")
            if (notificationId == null) {
                Log.e(TAG, "уведомление №$index без id пропущено")
                return@forEachIndexed
            }
            // Display decisions are recorded only for notifications that parsed. A skipped
            // notification leaves no entry in the decisions map.
            readNotification(notificationId, item, resolveText)?.let {
                notifications += it
                // Решения о показе, заданные прямо в записи уведомления.
                decisions[notificationId] = NotificationDecisions.Entry(
                    enabled = if (item.has("enabled")) item.optBoolean("enabled", true) else null,
                    variant = item.stringOrNull("variant")?.let(::priceDisplayVariantOf),
                )
            }
        }
        // A missing "regions" object means no country restriction. The optional fields stay null
        // when absent, so callers can fall back to their own values.
        return ParsedNotificationConfig(
            remote = root.stringOrNull("remote")?.let { ConfigOrigin.Url(it) },
            regions = root.objectOrNull("regions")?.let(::readRegions) ?: AllowedRegions.ANYWHERE,
            notifications = notifications,
            defaults = NotificationDecisions(decisions),
            silhouetteIcon = root.silhouetteIconOf(),
            accentColor = root.accentColorOf(),
            maxPushesPerDay = root.maxPushesPerDayOf(),
        )
    }

    /**
     * Маленькая иконка уведомлений: поле `silhouetteIcon` берётся первым, старое имя `smallIcon` — запасным.
     */
    private fun JSONObject.silhouetteIconOf(): String? =
        stringOrNull("silhouetteIcon") ?: stringOrNull("smallIcon")

    /** Цвет акцента. Битый цвет пишется в лог и даёт `null`. */
    private fun JSONObject.accentColorOf(): Int? =
        stringOrNull("accentColor")?.let { hex ->
            colorOrNull(hex) ?: run {
                Log.e(TAG, "\"accentColor\" не похож на #RRGGBB или #AARRGGBB: $hex")
                null
            }
        }

    /**
     * Потолок показов за день. Нет поля — `null`; битое значение (не целое число или минус)
     * пишется в лог и тоже даёт `null`.
     */
    private fun JSONObject.maxPushesPerDayOf(): Int? {
        // A missing field and a broken one both give null, but only the broken one is logged. Zero
        // is accepted, and negative numbers are rejected as broken.
        if (!has("maxPushesPerDay")) return null
        val max = intOrNull("maxPushesPerDay")?.takeIf { it >= 0 }
        if (max == null) Log.e(TAG, "\"maxPushesPerDay\" должно быть целым числом от 0, взято прежнее")
        return max
    }

    private fun readNotification(
        notificationId: String,
        item: JSONObject,
        resolveText: (String) -> String,
    ): Notification? {
        // Any one required part failing drops the whole notification. A half-built notification is
        // never returned.
        val contentByVariant = ContentParser.parseByVariant(item, resolveText)
        if (contentByVariant == null) {
            logSkipped(notificationId, "нет поля \"title\"")
            return null
        }
        val schedule = ScheduleParser.parse(item)
        if (schedule == null) {
            logSkipped(notificationId, "расписание не разобрано")
            return null
        }
        // A missing "maxShows" gives null and passes through. A present but non-integer value is
        // treated as a broken entry, not as "no limit".
        val maxShows = item.intOrNull("maxShows")
        if (item.has("maxShows") && maxShows == null) {
            logSkipped(notificationId, "\"maxShows\" не целое число")
            return null
        }
        // The same rule applies to "priority": absent becomes 0, and present but not an integer
        // skips the notification.
        val priority = item.intOrNull("priority")
        if (item.has("priority") && priority == null) {
            logSkipped(notificationId, "\"priority\" не целое число")
            return null
        }
        return Notification(
            id = notificationId,
            contentByVariant = contentByVariant,
            schedule = schedule,
            minGap = minGapOf(notificationId, item),
            regions = item.objectOrNull("regions")?.let(::readRegions),
            maxShows = maxShows,
            oncePerDay = item.optBoolean("oncePerDay", true),
            priority = priority ?: 0,
        )
    }

    private fun readRegions(regions: JSONObject): AllowedRegions {
        val countries = linkedMapOf<String, Boolean>()
        // The "default" key sets the rule for unlisted countries and is never stored as a country.
        var default = true // страны без своего правила по умолчанию разрешены
        for (key in regions.keys()) {
            val isAllowed = regions.booleanOrNull(key)
            if (isAllowed == null) {
                // A non-boolean value drops only that key, so the rest of the region rules still
                // apply.
                Log.e(TAG, "страна \"$key\" пропущена: ожидается true или false")
                continue
            }
            if (key == "default") {
                default = isAllowed
                continue
            }
            // Код бывает в любом регистре, в файле пишут как привычно: "US", "us" или "uS".
            countries[key.uppercase()] = isAllowed
        }
        return AllowedRegions(
            allowed = countries,
            allowedByDefault = default,
        )
    }

    private fun minGapOf(notificationId: String, item: JSONObject): Duration? {
        // optDouble gives NaN both when the field is missing and when it is not a number. Either
        // way the notification gets no own gap.
        val hours = item.optDouble("minGapHours")
        if (hours.isNaN()) return null
        // Промежуток вне 0..MAX_SHOW_DELAY не берётся.
        if (hours < 0 || hours > MAX_SHOW_DELAY.toHours()) {
            Log.e(TAG, "у уведомления \"$notificationId\" промежуток $hours ч вне допустимого, взят общий")
            return null
        }
        // ofMinutes вместо ofHours: часы бывают дробными (например 1.5), ofHours срезал бы дробную часть.
        return Duration.ofMinutes((hours * MINUTES_IN_HOUR).toLong())
    }

    private fun logSkipped(notificationId: String, reason: String) {
        Log.e(TAG, "уведомление \"$notificationId\" пропущено: $reason")
    }
}
