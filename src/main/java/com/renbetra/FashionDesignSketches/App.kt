/*
 * Sets up the process at startup: starts the analytics and store libraries, configures OneSignal
 * on a background thread, configures the Push library and forwards subscription state to it.
 * onCreate runs these steps in a fixed order, and onConfigurationChanged runs the Push setup again
 * when the locale list changes. Every store read goes through storeOrNull, so a store that is not
 * ready gives null instead of a crash. isOfferShowing and lastOfferClosedAt are the OfferWatcher
 * state, kept on the application object.
 */
package com.renbetra.FashionDesignSketches

import android.content.res.Configuration
import android.os.LocaleList
import android.util.Log
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.push.api.Push
import com.altenia.feature_offers.OfferWatcher
import com.altenia.feature_offers.ui.DefaultOfferActivity
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.store.StoreInteractor
import com.onesignal.OSPermissionObserver
import com.onesignal.OneSignal
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltAndroidApp
class App : Hilt_App(), OfferWatcher {
    override var isOfferShowing = false
    override var lastOfferClosedAt = 0L

    /**
     * SupervisorJob keeps one failing collector from cancelling the others; the scope is never
     * cancelled, so it lives as long as the process.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Locale list recorded by the last initPush, used to detect a real locale change.
     */
    private var pushLocales: LocaleList? = null

    /**
     * Lazy, so StoreInteractor is only built on the first get() inside storeOrNull.
     */
    @Inject
    lateinit var storeInteractor: Lazy<StoreInteractor>

    /**
     * Reacts only when notifications become enabled; turning them off triggers nothing.
     */
    private val notificationPermissionObserver = OSPermissionObserver { changes ->
        if (changes.to.areNotificationsEnabled()) Push.replan()
    }

    override fun onCreate() {
        super.onCreate()

        // Each library init is wrapped on its own, so one failure is logged and the other init and
        // the rest of onCreate still run.
        try {
            BridgeAnalytics.init(this)
        } catch (e: Exception) {
            Log.e(TAG, "BridgeAnalytics init failed", e)
        }

        try {
            BridgeStore.init(this)
        } catch (e: Exception) {
            Log.e(TAG, "BridgeStore init failed", e)
        }

        // Runs in parallel with initPush below, so nothing guarantees OneSignal is ready before
        // Push starts.
        Executors.newSingleThreadExecutor().execute {
            // Verbose logcat output, with no on-screen alerts.
            OneSignal.setLogLevel(
                OneSignal.LOG_LEVEL.VERBOSE,
                OneSignal.LOG_LEVEL.NONE
            )
            OneSignal.initWithContext(this)
            OneSignal.setAppId(ONESIGNAL_ID)
            OneSignal.addPermissionObserver(notificationPermissionObserver)
        }

        // Push is set up before subscription changes are forwarded to it.
        initPush()
        observeSubscription()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // LocaleList equality compares contents, so a rotation with the same locales does not
        // re-run initPush.
        if (newConfig.locales != pushLocales) {
            initPush()
        }
    }

    private fun initPush() {
        // Recorded first, so the next configuration change compares against the locales this setup
        // used.
        pushLocales = resources.configuration.locales
        Push.init(this) {
            notifications(NOTIFICATIONS_CONFIG)
            offerActivity(DefaultOfferActivity::class.java)
            disableCheatCode()
            // True only when the store is ready and reports a purchase; a missing store counts as
            // not subscribed.
            subscriptionGate { storeOrNull()?.isPurchasedNow() == true }
            // Empty text while the store is not ready.
            priceText { storeOrNull()?.monthlyPrice() ?: "" }
            // Every event except push_open is forwarded to Analytics.
            analytics { event, params ->
                if (event != "push_open") Analytics.getInstance().logEvent(event, params)
            }
            userProperties { k, v -> Analytics.getInstance().setUserProperty(k, v) }
        }
    }

    private fun observeSubscription() {
        // If the store is not ready now, subscription changes are not observed for the rest of the
        // process.
        val interactor = storeOrNull() ?: return
        // Yields null until the store is enabled and has products, and filterNotNull drops those
        // nulls; distinctUntilChanged then collapses repeats, so a stream true, true, false
        // reaches Push as true, false.
        combine(
            interactor.storeEnable,
            interactor.products,
            interactor.isPurchased
        ) { enabled, products, subscribed ->
            if (enabled && products.isNotEmpty()) subscribed else null
        }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { Push.onSubscriptionChanged(it) }
            .launchIn(appScope)
    }

    /**
     * Only IllegalStateException is caught; any other failure from get() propagates to the caller.
     */
    private fun storeOrNull(): StoreInteractor? = try {
        storeInteractor.get()
    } catch (e: IllegalStateException) {
        Log.e(TAG, "store is not ready", e)
        null
    }

    companion object {
        private const val TAG = "App"
        private const val ONESIGNAL_ID = "YOUR_ONESIGNAL_APP_ID"
        private const val NOTIFICATIONS_CONFIG = "notifications.json"
    }
}
