package com.ixtenia.push.api

import android.util.Log
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationContent
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.PriceDisplayVariant
import java.time.DayOfWeek
import java.time.Duration
import java.time.ZoneId

/**
 * Настройка одного уведомления: что показывать, когда показывать и сколько раз.
 *
 * Варианты расписания:
 * - [deferAfterLastLaunch] — отложить на указанное число часов после последнего запуска;
 * - [weekday] — показывать в какие-то дни недели в какое-то время;
 * - [series] — серия показов.
 *
 * Без расписания уведомление показывается только по явному вызову.
 */
@PushDsl
class PlanBuilder(private val notificationId: String) {

    /** Содержимое по вариантам отображения цены. */
    private val content: MutableMap<PriceDisplayVariant, NotificationContent> = linkedMapOf()

    /**
     * Later schedule calls replace earlier ones; an unset schedule becomes TriggeredOnly in build.
     */
    private var schedule: NotificationSchedule? = null

    /** Не чаще, чем раз в столько. */
    private var minGap: Duration? = null

    /** Сколько раз всего можно показать уведомление. */
    private var maxShows: Int? = null

    /** Показывать не больше одного раза в день. */
    private var oncePerDay: Boolean = true

    /** Насколько важно это уведомление. */
    private var priority: Int = 0

    /** Условие, при котором показ пропускается. */
    internal var skipCondition: (() -> Boolean)? = null

    /**
     * Set only by a failed series and never cleared, so a later valid schedule call does not
     * re-enable the notification.
     */
    private var isBroken = false

    /** Пропускать показ, когда условие истинно. */
    fun skipIf(condition: () -> Boolean) { skipCondition = condition }

    /** Не чаще 1 раза в это число часов; недопустимое значение игнорируется. */
    fun minGapBetweenPushes(hours: Long) {
        // Invalid hours leave any earlier minGap in place rather than clearing it.
        gapOrNull(hours)?.let { minGap = it }
    }

    /** Ограничить число показов. */
    fun maxShows(count: Int) {
        // The count is stored as given, with no range check here.
        maxShows = count
    }

    /** Разрешить несколько показов в день. */
    fun allowSeveralPerDay() { oncePerDay = false }

    /** Задать приоритет уведомления. */
    fun priority(value: Int) { priority = value }

    /**
     * Создаёт содержимое уведомления. Если содержимое ещё не задано,
     * оно становится вариантом с ценой. Возвращает созданное содержимое.
     */
    fun content(
        title: String,
        body: String,
        channel: String = "promo",
        imageUrl: String? = null,
        ctaText: String? = null,
        shortTitle: String? = null,
        smallIcon: String? = null,
    ): NotificationContent {
        // Build the content and store it as the with-price variant if nothing is set yet
        val notification = NotificationContent(
            title = title,
            body = body,
            channelId = channel,
            imageUrl = imageUrl,
            ctaText = ctaText,
            shortTitle = shortTitle,
            smallIcon = smallIcon,
        )
        // Only the first content call is stored; later calls return their content without saving
        // it, for use with contentByVariant or singleContent.
        if (content.isEmpty())
            content.put(PriceDisplayVariant.WITH_PRICE, notification)
        return notification
    }

    /** Отдельное содержимое для вариантов с ценой и без цены. */
    fun contentByVariant(withPrice: NotificationContent, withoutPrice: NotificationContent) {
        // put overwrites, so this replaces any content set earlier for both variants.
        content.put(PriceDisplayVariant.WITH_PRICE, withPrice)
        content.put(PriceDisplayVariant.WITHOUT_PRICE, withoutPrice)
    }

    /** Одно содержимое для варианта с ценой. */
    fun singleContent(single: NotificationContent) {
        // Leaves any existing without-price variant untouched.
        content.put(PriceDisplayVariant.WITH_PRICE, single)
    }

    /** Показать через указанное число часов после последнего запуска приложения. */
    fun deferAfterLastLaunch(hours: Long) {
        // hours is stored unchecked, unlike minGapBetweenPushes.
        schedule = NotificationSchedule.DeferAfterLastLaunch(hours)
    }

    /**
     * Показ в выбранные дни недели в заданное время.
     * - [days] – дни недели.
     * - [atHour], [atMinute] – время показа.
     * - [repeat] – повторять каждую неделю.
     * - [zone] – часовой пояс; null — не задан.
     */
    fun weekday(
        days: Array<DayOfWeek>,
        atHour: Int,
        atMinute: Int = 0,
        repeat: Boolean = true,
        zone: ZoneId? = null,
    ) {
        // Duplicate days collapse in the set; hour and minute are not range-checked here.
        schedule = NotificationSchedule.Weekday(
            days.toSet(), atHour, atMinute, repeat, zone,
        )
    }

    /**
     * Серия показов, задаётся в блоке `series { }`.
     */
    fun series(block: SeriesBuilder.() -> Unit) {
        // A null series also clears any earlier schedule, and the notification is disabled in
        // build.
        val resolved = SeriesBuilder().apply(block).build()
        // A broken series disables the whole notification.
        if (resolved == null) isBroken = true
        schedule = resolved
    }

    /**
     * null, если в настройке уведомления была ошибка.
     */
    internal fun build(): Notification? {
        // The cause was logged by the series builder, hence "причина выше".
        if (isBroken) {
            Log.e("PushSetup", "уведомление \"$notificationId\" выключено: ошибка в его настройке, причина выше")
            return null
        }

        // toMap copies the content so later builder calls cannot change the built notification; an
        // empty map is allowed.
        return Notification(
            id = notificationId,
            contentByVariant = content.toMap(),
            schedule = schedule ?: NotificationSchedule.TriggeredOnly,
            minGap = minGap,
            maxShows = maxShows,
            oncePerDay = oncePerDay,
            priority = priority,
        )
    }
}
