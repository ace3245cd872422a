/*
 * Tests the settings presenter with a recording view, navigator and subscriptions interactor that
 * append tags to one list. After attach and start, the ads state arrives later, so the test waits
 * for it. Premium, the two links and back must then produce their calls in order, and starting
 * again after paying must hide the ads.
 */
package com.example.feature_settings

import android.net.Uri
import com.example.feature_settings.navigation.SettingsNavigator
import com.example.feature_settings.presentation.SettingsPresenter
import com.example.feature_settings.presentation.SettingsView
import com.example.shared_utils.SubscriptionsInteractor
import com.example.test.Storage
import com.example.test.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {

    private val storage = Storage()
    private val calls = mutableListOf<String>()

    private val view = object : SettingsView {
        override fun openSiteByUri(uri: Uri) { calls += "open:$uri" }
        override fun showOpenPrivacyPolicyFail() { calls += "fail" }
        override fun showAds() { calls += "ads" }
        override fun hideAds() { calls += "noAds" }
    }
    private val navigator = object : SettingsNavigator {
        override fun goToBackFromSettings() { calls += "back" }
    }
    private val subscriptions = object : SubscriptionsInteractor {
        override fun onPremium(place: String) { calls += "premium:$place" }
        override fun onContest() { calls += "contest" }
    }

    @After
    fun tearDown() = storage.close()

    @Test
    fun settingsOpenTheOfferTheLinksAndGoBackWithAdsByPurchase() {
        val presenter = SettingsPresenter(storage.store)
        presenter.onViewAttached(view, navigator, subscriptions)
        presenter.onViewStarted()
        // Ads are shown only once the purchase check finishes and finds no purchase.
        waitUntil { "ads" in calls }

        // These handlers act at once, so their calls follow "ads" in order with no wait.
        presenter.onPremiumClicked()
        presenter.onTikTokClicked()
        presenter.onPrivacyPolicyClicked()
        presenter.onBackClicked()
        assertEquals(
            listOf(
                "ads", "premium:settings", "open:https://vm.tiktok.com/EXAMPLE/",
                "open:https://company.example/privacy", "back"
            ),
            calls
        )

        calls.clear()
        storage.pay()
        // The purchase is read again on start, so paying takes effect only on the next
        // onViewStarted.
        presenter.onViewStarted()
        waitUntil { "noAds" in calls }
    }
}
