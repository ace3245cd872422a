package com.obrinex.sadmanager

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.brimetor.ecosystem.data.AdsCallback
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.example.test.waitUntil
import com.obrinex.crosspromonative.NativeContentManager
import com.obrinex.rxbase.ActivityCallback
import com.obrinex.rxbase.Rx
import com.obrinex.sadmanager.base.IContentItem
import com.obrinex.sadmanager.loading.SmartAdLoader
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SadManagerTest {
    private lateinit var server: HttpServer

    private val smartads = JSONObject().put("version", "1").put("content", JSONObject().put("items", JSONArray()
        .put(JSONObject().put("banner_id", "start_offer").put("type", "cross_promo_fs").put("engine", "eco_fs"))
        .put(JSONObject().put("banner_id", "menu_native").put("type", "native").put("engine", "eco_context")
            .put("name", "menu_promo").put("updated", 1).put("html", "/native/menu/banner.html"))))

    private fun flowItem(index: Int, id: String, type: String, vararg content: JSONObject) = JSONObject()
        .put("index", index).put("id", id).put("flow_type", type)
        .put("content", JSONObject().put("items", JSONArray(content)))

    private val behaviour = JSONObject().put("version", "7").put("content", JSONObject().put("version", "7")
        .put("config", JSONObject()
            .put("flow", JSONObject().put("items", JSONArray()
                .put(flowItem(0, "start", "item", JSONObject().put("type", "cross_promo_fs"), JSONObject().put("type", "native")))
                .put(flowItem(1, "pause", "item", JSONObject().put("type", "delay")
                    .put("min_time_interval", 0).put("max_time_interval", 600)))))
            .put("banner_space", JSONObject().put("items", JSONArray().put(JSONObject()
                .put("event_key", "level_end")
                .put("content", JSONObject().put("items", JSONArray().put(JSONObject().put("type", "cross_promo_fs")))))
                .put(JSONObject().put("event_key", "menu_open")
                    .put("content", JSONObject().put("items", JSONArray().put(JSONObject().put("type", "native")))))))
            .put("content_settings", JSONObject())
            .put("content_global_settings", JSONObject())))

    @Before
    fun startAcsServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/acs/") { exchange ->
            val body = (if (exchange.requestURI.path.endsWith("/smartads")) smartads else behaviour).toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/native/") { exchange ->
            val page = "<html><body>Sale</body></html>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
    }

    @After
    fun stopAcsServer() = server.stop(0)

    @Test
    fun configFromAcsLoadsItemsAndBannerSpaceEventShowsReadyContent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityCallback.register(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The native module, as an app that shows native content creates it.
        NativeContentManager()
        val ready = Collections.synchronizedList(mutableListOf<List<Map<String, Map<String, Any>>>>())
        SadManager.addSAdManagerListener(object : SAdManagerListener {
            override fun contentIsReady(content: List<Map<String, Map<String, Any>>>) { ready += content }
            override fun standardBannerIsReadyToShow(banner: View, context: Map<String, Any>) {}
            override fun standardBannerCloseButtonClicked() {}
            override fun fullScreenContentWillAppear(id: String) {}
            override fun fullScreenContentDidDisappear(id: String) {}
            override fun rewardedVideoIsReadyToShow() {}
            override fun rewardedVideoWillAppear() {}
            override fun rewardedVideoDidDisappear(completed: Boolean) {}
            override fun nativeContentIsReadyToShow(id: List<String>) {}
            override fun contentViewIsFailedToShow(content: String, error: RuntimeException) {}
            override fun rewardedVideoIsFailedToShow(error: RuntimeException) {}
            override fun nativeContentWillAppear(id: String) {}
            override fun nativeContentDidDisappear(id: String) {}
            override fun nativeContentNeedClose(id: String?) {}
            override fun nativeCloseButtonClicked(id: String) {}
        })
        val offerEvents = Collections.synchronizedList(mutableListOf<String>())
        EcosystemDependencyFactory.provideEcosystemRepository(app).setAdsCallback(object : AdsCallback {
            override fun startOfferOpen() { offerEvents += "open" }
            override fun startOfferClose() { offerEvents += "close" }
        })
        val logged = Collections.synchronizedList(mutableListOf<Map<String, Any?>>())
        Rx.subscribe("log_event").subscribe { logged += it }
        // The ad network stand-in: each item the loader asks for is loaded at once.
        val asked = Collections.synchronizedList(mutableListOf<String>())
        SmartAdLoader.load("cross_promo_fs", "eco_fs").subscribe { item ->
            asked += item["banner_id"] as String
            SmartAdLoader.notifyLoaded(item["banner_id"] as String, item["type"] as String, "interstitial")
        }
        val shown = Collections.synchronizedList(mutableListOf<IContentItem>())
        Rx.subscribe("show", IContentItem::class.java).subscribe { shown += it }

        Rx.publish("app_config_json", "test", JSONObject().put("acs", JSONObject()
            .put("main_acs_domain", "http://127.0.0.1:${server.address.port}/acs")
            .put("options", JSONArray().put(JSONObject().put("provider", "smartads"))
                .put(JSONObject().put("provider", "smartads_behaviour")))))

        waitUntil(15_000, "ready banner space") { ready.any { it.any { event -> event.containsKey("level_end") } } }
        assertTrue(asked.isNotEmpty() && asked.all { it == "start_offer" })
        assertTrue(SadManager.isContentReadyForEventWithName("level_end", emptyMap()))
        assertTrue(shown.isEmpty())

        Rx.publish("log_event", "test", "event_name", "level_end", "parameters", HashMap<String, Any>())
        waitUntil(15_000, "content shown") { shown.isNotEmpty() }
        assertEquals("start_offer", shown.single().id())
        assertEquals("interstitial", shown.single().arguments()["ad_kind"])

        // The offer module reports the item on screen and closed: the app's bridge hears of both.
        Rx.publish("item_shown", "test", "banner_id", "start_offer", "ad_kind", "interstitial")
        Rx.publish("item_closed", "test", "banner_id", "start_offer", "ad_kind", "interstitial")
        assertEquals(listOf("open", "close"), offerEvents)
        assertEquals(mapOf("source" to "start_offer"), logged.first { it["event_name"] == "offerShow" }["parameters"])

        // Native content: its event prepares the view, the app presents it in its container, then dismisses it.
        waitUntil(15_000, "ready native content") { ready.any { it.any { event -> event.containsKey("menu_open") } } }
        val prepared = Collections.synchronizedList(mutableListOf<Map<String, Any?>>())
        Rx.subscribe("view_ready").subscribe { prepared += it }
        Rx.publish("log_event", "test", "event_name", "menu_open", "parameters", HashMap<String, Any>())
        waitUntil(15_000, "native view") { prepared.isNotEmpty() }
        val container = FrameLayout(activity)
        SadManager.presentNativeContent("menu_native", container)
        waitUntil(15_000, "native content shown") { container.childCount == 1 }
        assertSame(prepared.single()["content_view"], container.getChildAt(0))
        SadManager.dismissNativeContent("menu_open")
        waitUntil(15_000, "native content removed") { container.childCount == 0 }
    }
}
