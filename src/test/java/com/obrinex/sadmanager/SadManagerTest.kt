package com.obrinex.sadmanager

import android.app.Activity
import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.brimetor.ecosystem.data.AdsCallback
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.example.test.waitUntil
import com.obrinex.analytics.Analytic
import com.obrinex.crosspromobanner.CPStandardBannerManager
import com.obrinex.crosspromobanner.MovieView
import com.obrinex.crosspromofs.FSOfferManager
import com.obrinex.crosspromofs.OfferActivity
import com.obrinex.crosspromofs.R
import com.obrinex.crosspromonative.NativeContentManager
import com.obrinex.crosspromonative.SubstrateLayout
import com.obrinex.crosspromonative.javascript.JavaScriptInterface
import com.obrinex.rxbase.ActivityCallback
import com.obrinex.rxbase.Rx
import com.obrinex.sadmanager.loading.SmartAdLoader
import com.obrinex.sadmanager.smartads.SmartAds
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.Base64
import java.util.Collections
import org.json.JSONArray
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
class SadManagerTest {
    private lateinit var server: HttpServer
    // A 1x1 GIF.
    private val gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==")

    private val smartads = JSONObject().put("version", "1").put("content", JSONObject().put("items", JSONArray()
        .put(JSONObject().put("banner_id", "start_offer").put("type", "cross_promo_fs").put("engine", "eco_fs")
            .put("name", "start").put("updated", 1).put("html", "/ads/offer/index.html"))
        .put(JSONObject().put("banner_id", "menu_native").put("type", "native").put("engine", "eco_context")
            .put("name", "menu_promo").put("updated", 1).put("html", "/ads/menu/banner.html"))
        .put(JSONObject().put("banner_id", "bottom_banner").put("type", "standard").put("engine", "eco_standard")
            .put("name", "bottom").put("market_url", "market://details?id=com.example.game")
            .put("image_320x50", "/ads/bottom_small.gif").put("image_728x90", "/ads/bottom_big.gif"))))

    private fun flowItem(index: Int, id: String, type: String, vararg content: JSONObject) = JSONObject()
        .put("index", index).put("id", id).put("flow_type", type)
        .put("content", JSONObject().put("items", JSONArray(content)))

    private fun space(event: String, type: String) = JSONObject().put("event_key", event)
        .put("content", JSONObject().put("items", JSONArray().put(JSONObject().put("type", type))))

    private val behaviour = JSONObject().put("version", "7").put("content", JSONObject().put("version", "7")
        .put("config", JSONObject()
            .put("flow", JSONObject().put("items", JSONArray()
                .put(flowItem(0, "start", "item", JSONObject().put("type", "cross_promo_fs"),
                    JSONObject().put("type", "native"), JSONObject().put("type", "standard")))
                .put(flowItem(1, "pause", "item", JSONObject().put("type", "delay")
                    .put("min_time_interval", 0).put("max_time_interval", 600)))))
            .put("banner_space", JSONObject().put("items", JSONArray().put(space("level_end", "cross_promo_fs"))
                .put(space("menu_open", "native")).put(space("main_screen", "standard"))))
            .put("content_settings", JSONObject())
            .put("content_global_settings", JSONObject().put("cross_promo_fs", JSONObject().put("options", JSONObject()
                .put("timer_options", JSONObject().put("duration_time", 1))
                .put("cross_options", JSONObject().put("position", "top-right").put("is_active", true)))))))

    @Before
    fun startAcsServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/acs/") { exchange ->
            val body = (if (exchange.requestURI.path.endsWith("/smartads")) smartads else behaviour).toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/ads/") { exchange ->
            val body = if (exchange.requestURI.path.endsWith(".gif")) gif
                else "<html><head><style>%css%</style><script>%js%</script></head><body>Sale</body></html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopAcsServer() = server.stop(0)

    @Test
    fun hostAppConfigShowsBannerNativeContentAndOffer() {
        // The host app: the activity callbacks, the ad modules, its listener and bridge, then its config.
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityCallback.register(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FSOfferManager()
        NativeContentManager()
        CPStandardBannerManager()
        // A listener that records each call, as the bridge's SAdManagerHelper gets it.
        val calls = Collections.synchronizedList(mutableListOf<String>())
        SadManager.addSAdManagerListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SAdManagerListener::class.java))
            { _, method, args -> calls += method.name + args?.toList(); null } as SAdManagerListener)
        val ecosystem = EcosystemDependencyFactory.provideEcosystemRepository(app)
        val offerEvents = Collections.synchronizedList(mutableListOf<String>())
        ecosystem.setAdsCallback(object : AdsCallback {
            override fun startOfferOpen() { offerEvents += "open" }
            override fun startOfferClose() { offerEvents += "close" }
        })
        val bannerContainer = LinearLayout(activity)
        ecosystem.setViewContainerForBanner(bannerContainer)
        val logged = Collections.synchronizedList(mutableListOf<Map<String, Any?>>())
        Rx.subscribe("log_event").subscribe { logged += it }
        Rx.publish("app_config_json", "test", JSONObject().put("acs", JSONObject()
            .put("main_acs_domain", "http://127.0.0.1:${server.address.port}/acs")
            .put("options", JSONArray().put(JSONObject().put("provider", "smartads"))
                .put(JSONObject().put("provider", "smartads_behaviour")))))

        // The config applies once the first step's items have loaded: each event has its content ready.
        waitUntil(15_000, "ready banner spaces") {
            listOf("level_end", "menu_open", "main_screen").all { SadManager.isContentReadyForEventWithName(it, emptyMap()) }
        }

        // Standard banner: the event's banner reaches the container the app gave the bridge.
        Analytic.getLoggerApi().logEvent("main_screen")
        waitUntil(15_000, "standard banner") { bannerContainer.childCount == 1 }
        assertTrue(bannerContainer.getChildAt(0) is MovieView)
        assertTrue(calls.any { it.startsWith("standardBannerIsReadyToShow") })

        // Native content: its event prepares the view, the app presents it, its cross and its page ask to close.
        Analytic.getLoggerApi().logEvent("menu_open")
        waitUntil(15_000, "native view") { "nativeContentIsReadyToShow[[menu_native]]" in calls }
        val container = FrameLayout(activity)
        SadManager.presentNativeContent("menu_native", container)
        waitUntil(15_000, "native content shown") { container.childCount == 1 }
        val substrate = container.getChildAt(0) as SubstrateLayout
        substrate.cross.performClick()
        (shadowOf(substrate.banner).getJavascriptInterface("Android") as JavaScriptInterface).needClose("")
        assertTrue(calls.containsAll(listOf("nativeCloseButtonClicked[menu_native]", "nativeContentNeedClose[menu_native]")))
        SadManager.dismissNativeContent("menu_open")
        waitUntil(15_000, "native content removed") { container.childCount == 0 }

        // Full-screen offer: its event opens the offer screen, whose cross closes it; the bridge hears of both.
        Analytic.getLoggerApi().logEvent("level_end")
        waitUntil(15_000, "offer screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val offer = Robolectric.buildActivity(OfferActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val webView = offer.get().findViewById<WebView>(R.id.mywebview)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        ShadowLooper.idleMainLooper()
        val cross = offer.get().findViewById<ImageView>(R.id.close)!!
        waitUntil(15_000, "close cross") { cross.visibility == View.VISIBLE }
        cross.performClick()
        assertTrue(offer.get().isFinishing)
        offer.pause().stop().destroy()
        assertEquals(listOf("open", "close"), offerEvents)
        assertEquals(mapOf("source" to "start_offer"), logged.first { it["event_name"] == "offerShow" }["parameters"])

        Rx.publish("fail_show_offer", "test")
        assertTrue("contentViewIsFailedToShow[offer, java.lang.RuntimeException: failed to show offer]" in calls)
    }

    @Test
    fun anItemWhoseEntityCannotBeMadeLeavesTheNextItemsLoading() {
        ActivityCallback.register(ApplicationProvider.getApplicationContext<Application>())
        Robolectric.buildActivity(Activity::class.java).setup()
        FSOfferManager()
        Rx.publish("app_config_json", "test", JSONObject().put("acs", JSONObject()
            .put("main_acs_domain", "http://127.0.0.1:${server.address.port}/acs")))
        val loaded = Collections.synchronizedList(mutableListOf<Any?>())
        SmartAdLoader.loaded().subscribe { loaded += it["banner_id"] }

        // The first offer has no page, so its entity can't be made; the second loads all the same.
        fun offer(id: String) = mutableMapOf<String, Any>("banner_id" to id, "type" to "cross_promo_fs",
            "engine" to "eco_fs", "name" to id, "updated" to 1)
        SmartAdLoader(SmartAds(listOf(offer("pageless_offer"), offer("next_offer").apply { put("html", "/ads/offer/index.html") })))
            .makePriorityLoadingQueue(listOf("cross_promo_fs"))
        waitUntil(15_000, "next offer loaded") { "next_offer" in loaded }
    }
}
