/*
 * Exercises GDPRManager against a local policy endpoint that records each query and returns a JSON
 * policy with texts, links and button labels. A published app config in "custom" mode points the
 * manager at that endpoint. The test waits for the parameters, opens the base screen and agrees,
 * then opens the register screen. There it checks the WebView's URL, agrees again, and checks both
 * the listener events and the stored preference. Screens start and results land asynchronously, so
 * every step polls through waitFor, which also drains the main looper.
 */
package com.obrinex.gdpr

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.obrinex.gdpr.activity.GDPRBaseActivity
import com.obrinex.gdpr.activity.GDPRRegisterActivity
import com.obrinex.rxbase.ActivityCallback
import com.obrinex.rxbase.Rx
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject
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
class GDPRManagerTest {
    private lateinit var server: HttpServer
    /**
     * Each query string the /policy handler saw, in arrival order; the test expects exactly one.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun startConsentServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/policy") { exchange ->
            requests += exchange.requestURI.query
            val body = JSONObject()
                .put("show_on_start", true)
                .put("privacy_url", "http://127.0.0.1:${server.address.port}/privacy.html")
                .put("eula_url", "http://127.0.0.1/eula").put("tos_url", "http://127.0.0.1/tos")
                .put("title", "Privacy").put("start_text", "Please read our Privacy Policy first.")
                .put("key_link", "Privacy Policy").put("register_text", "Register terms")
                .put("button_mode", "Full").put("agree_button", "Agree").put("disagree_button", "Disagree")
                .toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopConsentServer() = server.stop(0)

    /**
     * Polls up to 1500 times, idling the main looper before each read, and returns the first
     * non-null value; with the 10 ms sleeps that is at least about 15 s before the AssertionError.
     * Callers use takeIf to turn false or a list without the wanted event into null, which keeps
     * it polling.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(1500) {
            ShadowLooper.idleMainLooper()
            // return inside the inline repeat leaves waitFor itself with the value.
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun policyFromServerShownAcceptedAndStored() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityCallback.register(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        // The config is published before GDPRManager is created, and the test relies on the
        // manager still receiving it.
        Rx.publish("app_config_json", "test", JSONObject()
            .put("gdpr_support", "custom").put("auth_gdpr", true)
            .put("main_privacy_domain", "http://127.0.0.1:${server.address.port}/policy"))
        val events = mutableListOf<String>()
        val manager = GDPRManager()
        manager.addPolicyListener(object : PolicyListener {
            override fun onPolicyAccepted(type: String) { events += "accepted:$type" }
            override fun onPolicyError(type: String) { events += "error:$type" }
            override fun onPolicyRevoked(type: String) { events += "revoked:$type" }
            override fun onPolicyReady() { events += "ready" }
            override fun onPolicyShown() { events += "shown" }
        })

        // The parameters come from the server; in "custom" mode the app asks for the base screen.
        waitFor("parameters") { manager.isPolicyReady.takeIf { it } }
        // single() also fails if parameters were requested more than once.
        assertTrue(requests.single().contains("lang=EN"))
        assertTrue(manager.isBasePolicyRequired)
        manager.showPolicyContent()
        // The screen is started from the application, so the intent is read from the application's
        // shadow, not an activity's.
        val baseIntent = waitFor("base screen") { shadowOf(app).nextStartedActivity }
        assertEquals(GDPRBaseActivity::class.java.name, baseIntent.component!!.className)
        val base = Robolectric.buildActivity(GDPRBaseActivity::class.java, baseIntent).setup().get()
        base.findViewById<Button>(R.id.policy_agree_button)!!.performClick()
        waitFor("base accepted") { events.takeIf { "accepted:base" in it } }
        assertTrue(base.isFinishing)
        // The stored flag can lag the listener event, so it is polled on its own; once it is set,
        // the base policy is no longer required.
        waitFor("base stored") { manager.isBasePolicyAccepted.takeIf { it } }
        assertFalse(manager.isBasePolicyRequired)

        // The register screen shows the privacy page and its Agree accepts the register policy.
        assertTrue(manager.isRegisterPolicyRequired)
        manager.showRegisterPolicyContent()
        val registerIntent = waitFor("register screen") { shadowOf(app).nextStartedActivity }
        val register = Robolectric.buildActivity(GDPRRegisterActivity::class.java, registerIntent).setup().get()
        val webView = register.findViewById<android.webkit.WebView>(R.id.gdpr_webview)
        // The URL must be the privacy_url from the server's response.
        assertEquals("http://127.0.0.1:${server.address.port}/privacy.html", shadowOf(webView).lastLoadedUrl)
        register.findViewById<Button>(R.id.policy_agree_button)!!.performClick()
        waitFor("register accepted") { events.takeIf { "accepted:register" in it } }
        assertTrue(manager.isRegisterPolicyAccepted)
        // containsAll ignores order and repeats, so "ready" and "shown" only need to have happened
        // at some point.
        assertTrue(events.containsAll(listOf("ready", "shown")))
        // The default of false makes a missing key fail the check.
        assertTrue(app.getSharedPreferences("eco_gdpr", Context.MODE_PRIVATE).getBoolean("register_policy_accepted", false))
    }
}
