package com.obrinex.crosspromonative

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.obrinex.crosspromonative.options.NativeOptionsCluster
import com.obrinex.crosspromonative.options.parser.NativeOptionsParser
import com.obrinex.rxbase.ActivityCallback
import com.obrinex.rxbase.Rx
import com.obrinex.sadmanager.SadManager
import com.obrinex.sadmanager.base.ContentItem
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Native content without an app config (SadManager takes only the first one per process): the
 * manager's handler gets its loaded entity directly, and the test publishes prepare_native as
 * SadManager's event handler does for a banner-space event with native content.
 */
@RunWith(RobolectricTestRunner::class)
class NativeContentManagerTest {
    private lateinit var server: HttpServer

    @Before
    fun startAdServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/native/") { exchange ->
            val page = "<html><body>Sale</body></html>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
    }

    @After
    fun stopAdServer() = server.stop(0)

    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun preparedContentIsPresentedInTheGivenContainerAndDismissed() {
        ActivityCallback.register(ApplicationProvider.getApplicationContext<Application>())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = NativeContentManager()
        val entity = NativeEntity(mapOf<String, Any>("banner_id" to "native_1", "type" to "native", "name" to "menu_promo",
            "engine" to "eco_context", "updated" to 1, "html" to "/native/menu/banner.html"))
        entity.loadResource(host, "http://127.0.0.1:${server.address.port}").blockingFirst()
        manager.adHandler.value!!.addEntity(manager.showSubscribe(entity), entity, Observable.just("1"),
            NativeOptionsParser(host), NativeOptionsCluster())
        val ready = Collections.synchronizedList(mutableListOf<Map<String, Any?>>())
        Rx.subscribe("view_ready").subscribe { ready += it }

        Rx.publish("prepare_native", "test", "content", ContentItem(mapOf("id" to "native_1", "type" to "native")),
            "event_name", "menu")
        waitUntil("prepared view") { ready.isNotEmpty() }
        val view = ready.single()["content_view"] as SubstrateLayout
        assertEquals("menu", ready.single()["event_name"])
        assertEquals(entity.htmlFilePath.substringAfterLast('/'),
            shadowOf(view.banner as WebView).lastLoadedUrl.substringAfterLast('/'))

        val container = FrameLayout(host)
        SadManager.presentNativeContent("native_1", container)
        waitUntil("content shown") { container.childCount == 1 }
        assertSame(view, container.getChildAt(0))

        SadManager.dismissNativeContent("menu")
        waitUntil("content removed") { container.childCount == 0 }
    }
}
