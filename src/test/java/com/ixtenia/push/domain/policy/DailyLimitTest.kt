package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationCatalog
import com.ixtenia.push.domain.model.NotificationContent
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.model.ShownNotificationsHistory
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DailyLimitTest {

    private val zone = ZoneOffset.UTC
    private val morning = Instant.parse("2026-03-02T09:00:00Z")

    private fun plan(id: String, priority: Int = 0, oncePerDay: Boolean = true) = Notification(
        id = id,
        contentByVariant = mapOf(PriceDisplayVariant.WITH_PRICE to NotificationContent("Title", "Body", "promo")),
        schedule = NotificationSchedule.TriggeredOnly,
        oncePerDay = oncePerDay,
        priority = priority,
    )

    private val low = plan("low", priority = 1)
    private val high = plan("high", priority = 5)
    private val free = plan("free", oncePerDay = false)
    private val limit = NotificationDailyLimit(NotificationCatalog(listOf(low, high, free), maxPushesPerDay = 1))

    private fun show(id: String, at: Instant) = PlannedNotificationShow(id, at, "$id@$at")

    private val lowToday = show("low", morning)
    private val highToday = show("high", morning.plus(Duration.ofHours(3)))
    private val freeToday = show("free", morning.plus(Duration.ofHours(1)))
    private val lowTomorrow = show("low", morning.plus(Duration.ofDays(1)))
    private val all = listOf(lowToday, highToday, freeToday, lowTomorrow)

    @Test
    fun keepsTheMostImportantCountedShowOfEachDayAndEveryUncountedOne() {
        assertEquals(
            listOf(freeToday, highToday, lowTomorrow),
            limit.fit(all, NotificationDecisions.DEFAULT, ShownNotificationsHistory.EMPTY, zone),
        )
        // A priority from the decisions outranks the catalog's own.
        val remote = NotificationDecisions(mapOf("low" to NotificationDecisions.Entry(priority = 9)))
        assertEquals(
            listOf(lowToday, freeToday, lowTomorrow),
            limit.fit(all, remote, ShownNotificationsHistory.EMPTY, zone),
        )
    }

    @Test
    fun aShowAlreadyMadeTodayUsesUpTheDay() {
        val history = ShownNotificationsHistory(emptyMap(), lastShownAt = mapOf("low" to morning.minus(Duration.ofHours(2))))
        assertEquals(
            listOf(freeToday, lowTomorrow),
            limit.fit(all, NotificationDecisions.DEFAULT, history, zone),
        )
        assertTrue(limit.isReached(high, history, morning, zone))
        // The notification's own show is left to the shown-today rule.
        assertFalse(limit.isReached(low, history, morning, zone))
        assertFalse(limit.isReached(free, history, morning, zone))
        assertFalse(limit.isReached(high, history, morning.plus(Duration.ofDays(1)), zone))
    }

    @Test
    fun withoutALimitEveryShowStays() {
        val unlimited = NotificationDailyLimit(NotificationCatalog(listOf(low, high, free), maxPushesPerDay = null))
        assertEquals(all, unlimited.fit(all, NotificationDecisions.DEFAULT, ShownNotificationsHistory.EMPTY, zone))
    }
}
