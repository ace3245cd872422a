/*
 * Shared Robolectric helpers for the app's tests. They wait on the main looper, reset Compose's
 * process-wide dispatch state, feed synthetic touches and strokes, register a host activity for
 * Compose rules and clear FileProvider's root cache. Storage bundles the database,
 * ProjectRepository and store. Tests call freshCompose or build a Storage before touching UI,
 * drive input with touch and stroke, and use waitUntil so results from background threads reach
 * the main thread before they assert.
 */
package com.example.test

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.shared_data.project.data.AppDatabase
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.shared_domain.entity.ProjectUi
import com.ixtenia.bridgestore.BridgeStore
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import javax.imageio.ImageIO
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, while background work (Room) goes on. */
fun waitUntil(timeoutMs: Long = 10_000, what: String = "the condition", condition: () -> Boolean) {
    // Deadline in nanoseconds: the default 10_000 ms becomes 10_000_000_000 ns from now.
    val end = System.nanoTime() + timeoutMs * 1_000_000
    while (!condition()) {
        // The condition is tested before the deadline, so one that already holds returns even with
        // a zero timeout.
        check(System.nanoTime() < end) { "timed out waiting for $what" }
        // Idling runs what background threads posted to the main looper; the short sleep gives
        // those threads time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * Robolectric empties the main looper after each test, with the dispatch that Compose's main
 * dispatcher had posted there; its flags then stay set and no Compose work (recomposition, pointer
 * input) runs in a later test. As in the new process a phone starts, the dispatcher and the global
 * snapshot manager start afresh.
 */
fun freshCompose() {
    // The coroutine dispatcher inside Compose's main context; its private fields are reset by
    // reflection.
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    // With both flags false, the next dispatch posts to the looper again instead of assuming a
    // post is already pending.
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(main.javaClass, it).setBoolean(main, false) }
    // Tasks queued in an earlier test are dropped rather than run in this one.
    listOf("toRunTrampolined", "toRunOnFrame").forEach { (field(main.javaClass, it).get(main) as MutableList<*>).clear() }
    val snapshots = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
    // Both GlobalSnapshotManager flags are static; resetting them lets the manager start again in
    // this test.
    listOf("started", "sent").forEach { (field(snapshots, it).get(null) as AtomicBoolean).set(false) }
}

/** A small PNG image, such as a stand-in server serves. */
fun pngImage(): ByteArray = ByteArrayOutputStream()
    .also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

/**
 * Down time of the current gesture; it is set on ACTION_DOWN and reused by every later event until
 * the next down, since one gesture shares a single downTime.
 */
private var touchDownTime = 0L

/** Dispatches one raw event to the view with [points] as pointers 0, 1, ... of [tool] type, then lets it settle. */
fun View.touch(action: Int, tool: Int, vararg points: Pair<Float, Float>) {
    val now = SystemClock.uptimeMillis()
    if (action == MotionEvent.ACTION_DOWN) touchDownTime = now
    // Pointer ids follow the order of points, so the first pair is pointer 0.
    val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = tool } }
    val coords = Array(points.size) {
        MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second; pressure = 1f; size = 1f }
    }
    // Meta state, button state, device id, edge flags and flags are 0, and precision is 1 on both
    // axes.
    val event = MotionEvent.obtain(touchDownTime, now, action, points.size, properties, coords,
        0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
    dispatchTouchEvent(event)
    // The event is recycled right after dispatch, so receivers must not keep it.
    event.recycle()
    // Advances the looper by one frame of 16 ms so frame callbacks run, then sleeps so background
    // work can catch up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    Thread.sleep(30)
}

/** A stroke of [tool] along [y] from [x] to x + 80. */
fun View.stroke(tool: Int, y: Float, x: Float = 40f) {
    // With the default x = 40, the stroke goes down at 40, moves through 60, 80, 100 and 120, and
    // goes up at 120.
    touch(MotionEvent.ACTION_DOWN, tool, x to y)
    listOf(20f, 40f, 60f, 80f).forEach { touch(MotionEvent.ACTION_MOVE, tool, x + it to y) }
    touch(MotionEvent.ACTION_UP, tool, x + 80f to y)
}

/** [compose] with its host activity registered first, as the test manifest would. */
fun withHostActivity(compose: TestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    // Runs before the Compose rule, so the rule finds ComponentActivity registered when it
    // launches it.
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}).around(compose)

/** FileProvider keeps the roots it read in a static cache; each test has a new files dir. */
fun clearFileProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    .let { (it.get(null) as MutableMap<*, *>).clear() }

/** Saves a project whose preview is a file in filesDir, as the editor does. */
fun ProjectRepository.saveWithPreview(context: Context, id: String, name: String = "Dress $id"): ProjectUi {
    // The preview file is written so it exists, and its URI becomes previewPath.
    val preview = File(context.filesDir, "$id.png").apply { writeText("png") }
    val project = ProjectUi(name = name, previewPath = preview.toURI().toString(), id = id)
    // Blocks until the project is stored, so callers can read it back at once.
    runBlocking { saveProject(project) }
    return project
}

/** The app's project storage as DataModule builds it, and the store over the store stand-in. */
class Storage {
    val context: Application = ApplicationProvider.getApplicationContext()
    val db: AppDatabase = DataModule.provideAppDatabase(context)
    val repository = ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(context))
    val store: BridgeStoreImpl

    init {
        // Cleared before anything resolves a FileProvider URI, so roots read against an earlier
        // test's files dir are not reused.
        clearFileProviderRoots()
        BridgeStore.init(context)
        // Runs whatever BridgeStore.init posted to the main looper before BridgeStoreImpl is
        // created.
        shadowOf(Looper.getMainLooper()).idle()
        store = BridgeStoreImpl()
    }

    /**
     * Reports a purchase of "1msub" through the BridgeStore singleton.
     */
    fun pay() = BridgeStore.getInstance().reportPurchase("1msub")

    fun save(id: String, name: String = "Dress $id"): ProjectUi = repository.saveWithPreview(context, id, name)

    /**
     * Null when no project with this id is stored.
     */
    fun name(id: String) = runBlocking { repository.getProjectBy(id)?.name }

    /**
     * Only the database is closed; the store and the files stay as they are.
     */
    fun close() = db.close()
}
