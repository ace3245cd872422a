package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationCatalog
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.ShownNotificationsHistory
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Не больше [NotificationCatalog.maxPushesPerDay] «небесполезных» уведомлений в сутки.
 *
 * Владеет сутками и приоритетом «какие уведомления пропустить», когда лимит выбран.
 *
 * Применяется в двух местах, оба считают показы через один и тот же подсчёт:
 *  - [fit] — на этапе ПЛАНИРОВАНИЯ (лишнее не ставим в очередь);
 *  - [isReached] — перед реальным показом (лимит мог кончиться, пока событие ждало).
 *
 * Считаются только уведомления с [Notification.oncePerDay]: остальные лимит не трогает.
 */
class NotificationDailyLimit(
    private val catalog: NotificationCatalog,
) {
    /**
     * Оставляет не больше лимита полезных пушей на каждые сутки (по [zone]);
     * лишнее убирается, начиная с наименее важного.
     */
    fun fit(
        shows: List<PlannedNotificationShow>,
        decisions: NotificationDecisions,
        history: ShownNotificationsHistory,
        zone: ZoneId,
    ): List<PlannedNotificationShow> {
        // No configured daily limit means every planned show is kept unchanged.
        val maxPerDay = catalog.maxPushesPerDay ?: return shows

        // Shows without the once-per-day flag bypass the limit and are returned as they are.
        val (counted, immune) = shows.partition { isCounted(it.notificationId) }
        // Days are calendar dates in the given zone, so the same instant can fall on different
        // days in different zones.
        val byDay = counted.groupBy { it.showAt.atZone(zone).toLocalDate() }

        val keep = byDay.flatMap { (day, dayShows) ->
            val alreadyToday = shownOn(day, history, zone, except = null)
            // Room can go negative when history already exceeds the limit; it is clamped to zero
            // below, dropping every counted show that day.
            val room = maxPerDay - alreadyToday
            // Highest priority wins; on equal priority the earlier show is kept. Example: limit 3,
            // 1 already shown, 4 planned, so the top 2 stay.
            dayShows
                .sortedWith(
                    compareByDescending<PlannedNotificationShow> { priorityOf(it.notificationId, decisions) }
                        .thenBy { it.showAt },
                )
                .take(room.coerceAtLeast(0))
        }

        // Partitioning and grouping lose the time order, so the result is sorted by show time
        // again.
        return (keep + immune).sortedBy { it.showAt }
    }

    /**
     * Достигнут ли дневной лимит на дату [now] по [zone]; само [notification] в счёт не входит.
     */
    fun isReached(
        notification: Notification,
        history: ShownNotificationsHistory,
        now: Instant,
        zone: ZoneId,
    ): Boolean {
        val maxPerDay = catalog.maxPushesPerDay ?: return false
        // Notifications without the once-per-day flag never hit the daily limit.
        if (!notification.oncePerDay) return false

        val today = now.atZone(zone).toLocalDate()
        // The notification itself is excluded, so its own earlier show today does not count
        // against it; that case is handled by the shown-today rule.
        return shownOn(today, history, zone, except = notification.id) >= maxPerDay
    }

    /** Больше = важнее. Значение из [decisions] важнее поля в каталоге; неизвестный id — 0. */
    fun priorityOf(notificationId: String, decisions: NotificationDecisions): Int =
        decisions.priority(notificationId) ?: catalog.find(notificationId)?.priority ?: 0

    /** Считается ли уведомление в лимите — решает сам флаг [Notification.oncePerDay]. */
    private fun isCounted(notificationId: String): Boolean =
        catalog.find(notificationId)?.oncePerDay == true

    /**
     * Сколько «полезных» пушей уже ушло в [day] (по [zone]).
     */
    private fun shownOn(
        day: LocalDate,
        history: ShownNotificationsHistory,
        zone: ZoneId,
        except: String?,
    ): Int =
        catalog.notifications.count { notification ->
            notification.oncePerDay &&
                notification.id != except &&
                history.lastShownAt[notification.id]?.atZone(zone)?.toLocalDate() == day
        }
}
