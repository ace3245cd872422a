package com.ixtenia.push

import android.app.Notification
import android.view.KeyEvent
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import com.ixtenia.push.api.Push
import com.ixtenia.push.api.VOL_DOWN
import com.ixtenia.push.api.VOL_UP
import com.ixtenia.push.bridge.PushBridge
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The module's jobs through Push.*, set up as App.initPush() sets it up. */
@RunWith(AndroidJUnit4::class)
class PushJobsTest {

    private lateinit var push: PushHarness
    private var server: HttpServer? = null

    @Before
    fun setUp() {
        push = PushHarness()
    }

    @After
    fun tearDown() {
        server?.stop(0)
    }

    @Test
    fun setUpReadsTheAssetDropsBadPlansCreatesChannelsAndPlans() {
        push.init {
            notificationsJson("""{"notifications":[{"id":"bad:id","title":"Broken","schedule":{"firstAfterHours":1}}]}""")
        }

        val channels = shadowOf(push.notificationManager).notificationChannels.associate { it.id to it.name.toString() }
        assertEquals(mapOf("promo" to "Special offers", "daily" to "Daily tips", "reminder" to "Reminders"), channels)
        val planned = push.alarms().map { it.notificationId }.toSet()
        assertTrue(planned.containsAll(listOf("promo", "tips", "reminder")))
        assertFalse("bad:id" in planned)
        // The dropped plan is not in the catalog either, so nothing can show it.
        Push.debugTrigger("bad:id", Duration.ZERO)
        push.settle()
        assertTrue(push.posted().isEmpty())
    }

    @Test
    fun replanKeepsOneCountedShowADayAndEmptiesTheQueueWhenNotificationsAreBlocked() {
        push.init()

        assertEquals("on", push.properties["notifications_enabled"])
        val zone = ZoneId.systemDefault()
        // "reminder" allows several shows a day, so only the other plans count toward the limit.
        val perDay = push.alarms().filter { it.notificationId != "reminder" }
            .groupBy { Instant.ofEpochMilli(it.at).atZone(zone).toLocalDate() }
        assertTrue(perDay.toString(), perDay.values.all { it.size == 1 })
        assertTrue(push.alarms().any { it.notificationId == "promo" })

        shadowOf(push.notificationManager).setNotificationsEnabled(false)
        push.awaitReplan { Push.replan() }
        assertTrue(push.alarms().isEmpty())
        assertEquals("off", push.properties["notifications_enabled"])
    }

    @Test
    fun replanLeavesOutPlansBarredInTheUsersRegion() {
        push.init {
            country("ru")
            regions(mapOf("RU" to false))
        }
        assertTrue(push.alarms().isEmpty())
    }

    @Test
    fun plannedShowPostsTheNotificationOnceWhicheverPathComesFirst() {
        push.init()
        val key = push.alarms().first { it.notificationId == "promo" }.key
        val work = push.workManager.getWorkInfosForUniqueWork("fallback:$key").get().single()

        val alarm = push.alarms().single { it.key == key }

        // The background job wins the race...
        push.awaitReplan { push.runWork(work.id) }
        assertEquals(1, push.posted().size)
        val shown = push.posted().single()
        assertEquals("promo", shown.channelId)
        assertEquals("New designs await", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your sketchbook is waiting", shown.extras.getString(Notification.EXTRA_TITLE_BIG))
        assertEquals("Unlock every brush, palette and model for \$4.99 a month.", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("android.app.Notification\$BigPictureStyle", shown.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("Try Pro", shown.actions.single().title.toString())
        assertNotNull(shown.contentIntent)

        // ...so its alarm finds the show in the history and posts nothing more.
        push.fire(alarm)
        push.settle()
        assertEquals(1, push.posted().size)

        // The alarm path shows a plan of its own: text only, without a picture.
        push.fire(push.alarms().first { it.notificationId == "reminder" })
        push.await("the alarm's show") { push.posted().size == 2 }
        val reminder = push.posted().single { it.channelId == "reminder" }
        assertEquals("android.app.Notification\$BigTextStyle", reminder.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("Your sketch is not finished", reminder.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun plannedShowIsSkippedOrDeferredByTheShowPolicy() {
        push.init()
        // A planned show asks for a new plan once it is posted.
        val first = push.alarms().first { it.notificationId == "promo" }
        push.awaitReplan { push.fire(first) }
        assertEquals(1, push.posted().size)

        push.fire(push.alarms().first { it.notificationId == "tips" })
        push.await("the daily limit") { skips() == listOf("daily_limit") }
        push.fire(push.alarms().first { it.notificationId == "promo" && it.key != first.key })
        push.await("shown today") { skips() == listOf("daily_limit", "already_shown_today") }
        push.subscribed = true
        push.fire(push.alarms().first { it.notificationId == "reminder" })
        push.await("subscribed") { skips() == listOf("daily_limit", "already_shown_today", "premium_or_trial") }
        assertEquals(1, push.posted().size)

        // With the app open, an otherwise allowed show waits for a later moment.
        push.subscribed = false
        push.awaitReplan { Robolectric.buildActivity(TestOfferActivity::class.java).create().start() }
        val reminder = push.alarms().first { it.notificationId == "reminder" }
        push.fire(reminder)
        push.await("a deferred show") { push.alarms().any { it.key == "${reminder.key}:deferred" } }
        assertEquals(1, push.posted().size)
    }

    @Test
    fun tapOpensTheOfferWithThePushExtrasAndLogsPushOpen() {
        val taps = CopyOnWriteArrayList<Map<String, String>>()
        push.init { onTap { taps += it } }
        push.fire(push.alarms().first { it.notificationId == "promo" })
        push.await("the show") { push.posted().size == 1 }

        push.posted().single().contentIntent.send()
        push.idle()
        val opened = shadowOf(push.app).nextStartedActivity
        assertEquals(TestOfferActivity::class.java.name, opened.component!!.className)
        assertEquals("push", opened.getStringExtra("type"))
        assertEquals("promo", opened.getStringExtra("push_plan_id"))

        Robolectric.buildActivity(TestOfferActivity::class.java, opened).create()
        assertEquals(listOf("push_open" to emptyMap<String, String>()), push.events.toList())
        assertEquals("promo", taps.single()["push_plan_id"])
    }

    @Test
    fun subscribingCancelsTheQueueAndThePostedNotificationsAndUnsubscribingReplans() {
        push.init()
        push.awaitReplan { push.fire(push.alarms().first { it.notificationId == "promo" }) }
        assertEquals(1, push.posted().size)

        Push.onSubscriptionChanged(true)
        push.await("an empty queue") { push.alarms().isEmpty() && push.posted().isEmpty() }
        assertTrue(push.workManager.getWorkInfosByTag("push_module").get().none { it.state == WorkInfo.State.ENQUEUED })

        push.awaitReplan { Push.onSubscriptionChanged(false) }
        assertTrue(push.alarms().any { it.notificationId == "tips" })
    }

    @Test
    fun triggerSchedulesOrShowsAndDebugTriggerShowsWithoutPolicy() {
        push.init()
        Push.trigger("saved", Duration.ofMinutes(30))
        push.await("the triggered alarm") { push.alarms().any { it.key.startsWith("saved:trigger@") } }

        Push.trigger("saved")
        push.await("the triggered show") { push.posted().any { it.extras.getString(Notification.EXTRA_TITLE) == "Design saved" } }

        // Subscribed, and the daily limit used up: a check shows all the same.
        push.subscribed = true
        Push.debugTrigger("promo", Duration.ZERO, PriceDisplayVariant.WITHOUT_PRICE)
        push.await("the check") { push.posted().any { it.channelId == "promo" } }
        Push.debugTrigger("tips", Duration.ofMinutes(5))
        push.await("the queued check") {
            push.workManager.getWorkInfosForUniqueWork("debug:tips").get().any { it.state == WorkInfo.State.ENQUEUED }
        }

        Push.cancelAll()
        assertTrue(push.alarms().isEmpty())
    }

    @Test
    fun volumeKeyCheatCodeShowsItsPlanOnlyWhenEnabled() {
        push.init()
        pressKeys(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)
        push.settle()
        assertTrue(push.posted().isEmpty())

        push.init {
            cheatCode {
                keys(VOL_UP, VOL_UP, VOL_DOWN)
                plan = "reminder"
            }
        }
        pressKeys(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)
        push.await("the cheat's show") { push.posted().any { it.channelId == "reminder" } }
    }

    @Test
    fun remoteDecisionsFromAUrlAndFromS3OverridePlans() {
        val requests = CopyOnWriteArrayList<HttpExchange>()
        val port = serve(requests) { path ->
            when (path) {
                "/push/decisions.json" -> """{"notifications":[{"id":"promo","enabled":false}]}"""
                "/bucket/config/notifications.json" -> """{"notifications":[{"id":"tips","enabled":false},{"id":"promo","priority":9}]}"""
                else -> null
            }
        }

        push.init { configUrl("http://127.0.0.1:$port/push/decisions.json") }
        assertTrue(push.alarms().none { it.notificationId == "promo" })
        assertTrue(push.alarms().any { it.notificationId == "tips" })
        val stored = push.app.getSharedPreferences("notifications_engine", 0).getString("remote_config", null)
        assertEquals("promo|false||", stored)

        push.init {
            config {
                s3 {
                    endpoint = "http://127.0.0.1:$port/bucket"
                    directory = "config"
                    accessKey = "AKIDEXAMPLE"
                    secretKey = "wJalrXUtnFEMI/K7MDENG+bPxRfiCYEXAMPLEKEY"
                    region = "eu-central-1"
                }
            }
        }
        assertTrue(push.alarms().none { it.notificationId == "tips" })
        assertTrue(push.alarms().any { it.notificationId == "promo" })
        val s3 = requests.last()
        assertEquals("/bucket/config/notifications.json", s3.requestURI.path)
        val date = s3.requestHeaders.getFirst("x-amz-date")
        assertTrue(date, date.matches(Regex("\\d{8}T\\d{6}Z")))
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", s3.requestHeaders.getFirst("x-amz-content-sha256"))
        val authorization = s3.requestHeaders.getFirst("Authorization")
        assertTrue(
            authorization,
            authorization.matches(
                Regex(
                    "AWS4-HMAC-SHA256 Credential=AKIDEXAMPLE/${date.take(8)}/eu-central-1/s3/aws4_request, " +
                        "SignedHeaders=host;x-amz-content-sha256;x-amz-date, Signature=[0-9a-f]{64}",
                ),
            ),
        )
    }

    @Test
    fun bridgeSetsUpShowsAndCancelsWithoutAUnityPlayer() {
        val host = Robolectric.buildActivity(TestOfferActivity::class.java).create().get()
        Push.scheduler = null
        push.awaitReplan {
            PushBridge.init(
                host,
                """{"offerActivity":"${TestOfferActivity::class.java.name}","plans":[
                  {"id":"bridge","content":{"with_price":{"title":"Bridge title","body":"Bridge body"}},
                   "schedule":{"type":"weekday","days":["MON","TUE","WED","THU","FRI","SAT","SUN"],"atHour":12}},
                  {"id":"later","priority":1,"content":{"with_price":{"title":"Later"}},
                   "schedule":{"type":"deferAfterLastLaunch","hours":3}}]}""",
            )
        }
        assertTrue(push.alarms().any { it.key == "later:defer" })
        assertTrue(push.alarms().any { it.notificationId == "bridge" })

        PushBridge.setListener("PushEvents")
        PushBridge.debugTrigger("bridge", null, 0L)
        push.await("the bridge's show") { push.posted().size == 1 }
        push.posted().single().contentIntent.send()
        push.idle()
        Robolectric.buildActivity(TestOfferActivity::class.java, shadowOf(push.app).nextStartedActivity).create()
        // The event was handed to the listener, which found no Unity to deliver it to.
        assertTrue(ShadowLog.getLogsForTag("PushBridge").any { it.msg.contains("push_open") })

        PushBridge.setSubscribed(true)
        push.await("an empty queue") { push.alarms().isEmpty() && push.posted().isEmpty() }
        PushBridge.cancelAll()
    }

    private fun skips(): List<String> = ShadowLog.getLogsForTag("PushShow")
        .map { it.msg }.filter { "не показано: " in it }.map { it.substringAfter("не показано: ") }

    private fun pressKeys(vararg codes: Int) {
        val activity = Robolectric.buildActivity(TestOfferActivity::class.java).create().get()
        var time = 1_000L
        for (code in codes) {
            time += 100
            activity.window.callback.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, code, 0))
            activity.window.callback.dispatchKeyEvent(KeyEvent(time, time + 10, KeyEvent.ACTION_UP, code, 0))
        }
        push.idle()
    }

    /** A decisions origin on this machine: [answer] gives the body for a path, or null for 404. */
    private fun serve(requests: MutableList<HttpExchange>, answer: (String) -> String?): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            requests += exchange
            val body = answer(exchange.requestURI.path)?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.use { out -> out.write(it) } }
            exchange.close()
        }
        http.start()
        server = http
        return http.address.port
    }
}
