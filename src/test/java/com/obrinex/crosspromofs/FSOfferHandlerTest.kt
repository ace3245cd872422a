/*
 * Drives one full-screen cross-promo offer from download to close under Robolectric. A local HTTP
 * server serves a page template, and FSEntity downloads it and writes a local page.
 * FSOfferHandler, fed show requests through a PublishSubject, starts OfferActivity. The test then
 * finishes the page load by hand, checks that the progress bar runs while the close cross is
 * hidden, waits for the countdown to reveal the cross, and taps it.
 */
package com.obrinex.crosspromofs

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import com.example.test.waitUntil
import com.obrinex.adfactory.LegacyPurchaseManager
import com.obrinex.adfactory.NewPurchaseManager
import com.obrinex.adfactory.PreferenceStorageManager
import com.obrinex.crosspromofs.options.CPFSOptionsCluster
import com.obrinex.crosspromofs.options.parser.CPFSOptionsParser
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FSOfferHandlerTest {
    private lateinit var server: HttpServer

    @Before
    fun startAdServer() {
        // Port 0 lets the system pick a free port, which the test reads back from
        // server.address.port; backlog 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path under /promo/ gets the same template, so the entity's
        // "/promo/offer/index.html" resolves here; the %css% and %js% markers show whether
        // loadResource filled them in.
        server.createContext("/promo/") { exchange ->
            val page = "<html><head><style>%css%</style><script>%js%</script></head><body>Sale</body></html>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
    }

    @After
    fun stopAdServer() = server.stop(0)

    @Test
    fun offerShowsDownloadedPageWithCountdownThenCloseCross() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // BehaviorSubject replays the host to any later subscriber, whatever order the handler and
        // managers subscribe in.
        val activity = BehaviorSubject.createDefault<Activity>(host)
        val entity = FSEntity(mapOf<String, Any>("banner_id" to "fs_1", "type" to "cross_promo_fs", "name" to "offer",
            "engine" to "eco_fs", "updated" to 1, "html" to "/promo/offer/index.html"), "portrait")
        // blockingFirst waits for the download and write to finish; reading offerPage earlier
        // could find no file yet.
        entity.loadResource(host, "http://127.0.0.1:${server.address.port}").blockingFirst()
        val page = File(URI(entity.offerPage))
        assertTrue(page.readText().contains("window.mraid"))
        assertFalse(page.readText().contains("%css%"))

        val handler = FSOfferHandler(activity, LegacyPurchaseManager.getInstance(),
            NewPurchaseManager.getInstance(activity), PreferenceStorageManager.getInstance(activity))
        val show = PublishSubject.create<Map<String, Any>>()
        handler.addEntity(show, entity, Observable.just("1.0"), CPFSOptionsParser(host), CPFSOptionsCluster())
        // A duration_time of 1 keeps the countdown well inside the 15 s wait, and is_active turns
        // the close cross on.
        show.onNext(mapOf("options" to hashMapOf<String, Any>(
            "timer_options" to hashMapOf<String, Any>("duration_time" to 1),
            "cross_options" to hashMapOf<String, Any>("position" to "top-right", "is_active" to true))))

        // The offer screen starts asynchronously, so this polls; peek leaves the intent queued for
        // nextStartedActivity to take.
        waitUntil(15_000, "offer screen") { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        // Robolectric records startActivity without launching anything, so the test builds
        // OfferActivity itself from the recorded intent.
        val offer = Robolectric.buildActivity(OfferActivity::class.java, intent).setup().get()
        val webView = offer.findViewById<WebView>(R.id.mywebview)!!
        assertEquals(entity.offerPage, shadowOf(webView).lastLoadedUrl)

        // The page loads: the countdown and progress line run, then the close cross shows and closes.
        shadowOf(webView).webViewClient.onPageFinished(webView, entity.offerPage)
        // Runs the tasks onPageFinished posted, so the progress bar and countdown have started
        // before the visibility checks.
        ShadowLooper.idleMainLooper()
        val cross = offer.findViewById<ImageView>(R.id.close)!!
        assertEquals(View.VISIBLE, offer.findViewById<ProgressBar>(R.id.progress)!!.visibility)
        assertEquals(View.GONE, cross.visibility)
        // The cross shows only once the countdown ends, so it is polled rather than checked once.
        waitUntil(15_000, "close cross") { cross.visibility == View.VISIBLE }
        cross.performClick()
        assertTrue(offer.isFinishing)
    }
}
