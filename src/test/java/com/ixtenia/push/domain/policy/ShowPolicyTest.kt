package com.ixtenia.push.domain.policy

import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationContent
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.NotificationShowDecision
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.model.ShownNotificationsHistory
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

class ShowPolicyTest {

    private val now = Instant.parse("2026-03-02T12:00:00Z")
    private val policy = NotificationShowPolicy(defaultMinGap = Duration.ofHours(6))
    private val plan = Notification(
        id = "promo",
        contentByVariant = mapOf(PriceDisplayVariant.WITH_PRICE to NotificationContent("Title", "Body", "promo")),
        schedule = NotificationSchedule.TriggeredOnly,
        maxShows = 2,
    )

    private fun decide(
        notification: Notification = plan,
        subscribed: Boolean = false,
        foreground: Boolean = false,
        region: Boolean = true,
        decisions: NotificationDecisions = NotificationDecisions.DEFAULT,
        lastShownHoursAgo: Long? = null,
        shownCount: Int = 0,
    ) = policy.decide(
        ShowRequest(
            notification = notification,
            now = now,
            zone = ZoneOffset.UTC,
            isSubscribed = subscribed,
            isAppInForeground = foreground,
            isAllowedInRegion = region,
            decisions = decisions,
            history = ShownNotificationsHistory(
                firstShownAt = emptyMap(),
                lastShownAt = lastShownHoursAgo?.let { mapOf(plan.id to now.minus(Duration.ofHours(it))) }.orEmpty(),
                shownCount = mapOf(plan.id to shownCount),
            ),
        ),
    )

    private fun skip(reason: String) = NotificationShowDecision.Skip(reason)

    @Test
    fun eachRuleSkipsAndTheFirstFailingOneIsReported() {
        assertEquals(NotificationShowDecision.Show, decide())
        assertEquals(skip(NotificationShowPolicy.SKIP_SUBSCRIBED), decide(subscribed = true, region = false))
        assertEquals(skip(NotificationShowPolicy.SKIP_REGION), decide(region = false, decisions = NotificationDecisions.ALL_DISABLED))
        assertEquals(skip(NotificationShowPolicy.SKIP_DISABLED), decide(decisions = NotificationDecisions.ALL_DISABLED, shownCount = 2))
        assertEquals(skip(NotificationShowPolicy.SKIP_LIMIT), decide(shownCount = 2, lastShownHoursAgo = 1))
        assertEquals(skip(NotificationShowPolicy.SKIP_SHOWN_TODAY), decide(lastShownHoursAgo = 11))
        val severalPerDay = plan.copy(oncePerDay = false)
        assertEquals(skip(NotificationShowPolicy.SKIP_TOO_FREQUENT), decide(severalPerDay, lastShownHoursAgo = 5))
        assertEquals(NotificationShowDecision.Show, decide(severalPerDay, lastShownHoursAgo = 7))
        // The notification's own gap replaces the default one.
        assertEquals(NotificationShowDecision.Show, decide(severalPerDay.copy(minGap = Duration.ofHours(1)), lastShownHoursAgo = 2))
    }

    @Test
    fun anOpenAppDefersOnlyAShowThatWouldOtherwiseGoOut() {
        assertEquals(NotificationShowDecision.Defer(NotificationShowPolicy.DEFER_WHILE_OPEN_HOURS), decide(foreground = true))
        assertEquals(skip(NotificationShowPolicy.SKIP_SUBSCRIBED), decide(foreground = true, subscribed = true))
    }
}
