/*
 * Test harness for the push module. It installs a WorkManager for this application whose queued
 * work runs only when a test calls runWork, and it starts Push with the same setup calls as the
 * app. It exposes what reached the system through Robolectric's alarm and notification shadows. A
 * typical test calls init or awaitReplan, reads alarms, fires one, then awaits or settles before
 * checking posted notifications and the recorded events and properties. Waiting means idling the
 * main looper between short sleeps, since the module works on other threads.
 */
package com.ixtenia.push

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.schedulers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import com.ixtenia.push.api.Push
import com.ixtenia.push.api.PushSetup
import com.ixtenia.push.data.system.ShowWorker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The offer screen that the app hands to Push.init. */
class TestOfferActivity : Activity()

/** One planned show as the alarm of the real scheduler carries it. */
data class PlannedAlarm(val notificationId: String, val key: String, val at: Long, val intent: Intent)

/**
 * Starts the module the way App.initPush() does, with the app's sinks recording into lists, and
 * reads back what the real scheduler and presenter handed to the system.
 */
class PushHarness {
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Filled by the analytics sink from the module's threads, hence a concurrent list.
     */
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    val properties = ConcurrentHashMap<String, String>()

    /**
     * Read by the subscription gate from other threads; a test flips it to change the gate's
     * answer.
     */
    @Volatile
    var subscribed = false

    val notificationManager: NotificationManager = app.getSystemService(NotificationManager::class.java)!!
    private val alarmManager: AlarmManager = app.getSystemService(AlarmManager::class.java)!!

    init {
        // A WorkManager of this test's application with no scheduler of its own: queued work waits
        // until runWork starts it as the system would. (work-testing isn't on the class path: the
        // build resolves it to the 2.10.0 that work-runtime constrains, which no registry serves.)
        val configuration = Configuration.Builder().build()
        // Wraps the configuration's executor to give WorkManager its serial task queue.
        val taskExecutor = WorkManagerTaskExecutor(configuration.taskExecutor)
        // setDelegate makes WorkManager.getInstance(app) return this instance, so the module and
        // workManager share it; the final true asks WorkDatabase.create for a test database.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(
                app,
                configuration,
                taskExecutor,
                WorkDatabase.create(app, taskExecutor.serialTaskExecutor, configuration.clock, true),
                schedulersCreator = schedulers(),
            ),
        )
    }

    /** Starts queued work [id] as the system does when its moment comes. */
    fun runWork(id: UUID) {
        // Generation 0 starts the work's first generation, and the runtime extras passed to
        // startWork are null.
        val manager = WorkManagerImpl.getInstance(app)
        WorkLauncherImpl(manager.processor, manager.workTaskExecutor)
            .startWork(StartStopToken(WorkGenerationalId(id.toString(), 0)), null)
    }

    val workManager: WorkManager get() = WorkManager.getInstance(app)

    /** App.initPush(): the same DSL calls, then [extra] for what a test adds; waits for the plan. */
    fun init(extra: PushSetup.() -> Unit = {}) = awaitReplan {
        // The scheduler created by an earlier test holds that test's application.
        Push.scheduler = null
        // The app's DSL calls, with the sinks writing into events and properties and the gate
        // reading subscribed; extra runs after them.
        Push.init(app) {
            notifications("notifications.json")
            offerActivity(TestOfferActivity::class.java)
            disableCheatCode()
            subscriptionGate { subscribed }
            priceText { "$4.99" }
            analytics { event, params -> events += event to params }
            userProperties { k, v -> properties[k] = v }
            extra()
        }
    }

    /** Runs [action] and waits until the scheduler got a new plan (each plan queues a new prefetch). */
    fun awaitReplan(action: () -> Unit) {
        // A plan shows up as a new ENQUEUED id in the unique work "prefetch", so the id from
        // before the action is kept for comparison.
        val before = prefetchId()
        action()
        // Null means no plan yet, and the same id as before means the action has not replanned.
        await("a new plan") { prefetchId().let { it != null && it != before } }
    }

    /**
     * get() blocks on the future; only work still ENQUEUED counts, so a prefetch that is running
     * or finished is ignored.
     */
    private fun prefetchId() = workManager.getWorkInfosForUniqueWork("prefetch").get()
        .firstOrNull { it.state == WorkInfo.State.ENQUEUED }?.id

    /**
     * Alarms with no PendingIntent, or whose intent has no notification id, are skipped; the rest
     * must carry a show key, and a missing planned time reads as 0.
     */
    fun alarms(): List<PlannedAlarm> = shadowOf(alarmManager).scheduledAlarms.mapNotNull { alarm ->
        val intent = shadowOf(alarm.operation ?: return@mapNotNull null).savedIntent
        PlannedAlarm(
            intent.getStringExtra(ShowWorker.KEY_NOTIFICATION_ID) ?: return@mapNotNull null,
            intent.getStringExtra(ShowWorker.KEY_SHOW_KEY)!!,
            intent.getLongExtra(ShowWorker.KEY_PLANNED_AT, 0),
            intent,
        )
    }

    fun posted(): List<android.app.Notification> = shadowOf(notificationManager).allNotifications

    /**
     * Fires a planned alarm as the system would: its broadcast reaches the manifest's receiver
     * (sent from the intent, so a replan that cancelled the alarm meanwhile doesn't matter).
     */
    fun fire(alarm: PlannedAlarm) {
        app.sendBroadcast(alarm.intent)
        // Idles so the receiver, and whatever it posts to the main looper, runs before the test
        // checks.
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun await(what: String, condition: () -> Boolean) {
        // Up to 400 rounds with a 25 ms sleep, about 10 s plus idling time; the condition is
        // tested after each idle, so one already true returns in the first round.
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    /** Lets background work that should change nothing run out before checking that it didn't. */
    fun settle() {
        // 20 rounds of idling and 25 ms sleeps, about half a second, with no condition to end
        // early.
        repeat(20) {
            idle()
            Thread.sleep(25)
        }
    }
}
