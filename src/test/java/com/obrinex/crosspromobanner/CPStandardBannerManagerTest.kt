package com.obrinex.crosspromobanner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.obrinex.rxbase.ActivityCallback
import com.obrinex.rxbase.Rx
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CPStandardBannerManagerTest {
    private lateinit var server: HttpServer
    private val served = mutableListOf<String>()
    // A 1x1 GIF.
    private val gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==")

    @Before
    fun startAdServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/promo/") { exchange ->
            served += exchange.requestURI.path
            exchange.sendResponseHeaders(200, gif.size.toLong())
            exchange.responseBody.use { it.write(gif) }
        }
        server.start()
    }

    @After
    fun stopAdServer() = server.stop(0)

    @Test
    fun bannerImageDownloadedShownAndTapOpensMarket() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityCallback.register(app)
        val manager = CPStandardBannerManager()
        Rx.publish("app_config_json", "test", JSONObject()
            .put("acs", JSONObject().put("main_acs_domain", "http://127.0.0.1:${server.address.port}/acs/v1")))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val views = mutableListOf<View>()
        manager.loadBanner(mapOf<String, Any>(
            "banner_id" to "cross_1", "type" to "standard", "engine" to "eco_standard", "name" to "promo",
            "market_url" to "market://details?id=com.example.game",
            "image_320x50" to "/promo/banner_small.gif", "image_728x90" to "/promo/banner_big.gif"))
            .subscribe { views += it }
        val deadline = System.currentTimeMillis() + 15000
        while (views.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        assertEquals(listOf("/promo/banner_small.gif"), served)
        assertTrue(File(app.filesDir, "eco_standard/banner_small.gif").isFile)
        val banner = views.single() as MovieView
        val density = app.resources.displayMetrics.density
        assertEquals(Math.round(320 * density), banner.layoutParams.width)
        assertEquals(Math.round(50 * density), banner.layoutParams.height)

        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=com.example.game", opened.dataString)
    }
}
