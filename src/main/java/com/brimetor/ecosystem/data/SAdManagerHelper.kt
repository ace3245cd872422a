/*
 * Connects the SadManager ad library to the app's UI and analytics. On construction, it registers
 * a single listener that presents standard banners into a LinearLayout supplied later. The same
 * listener turns full-screen and rewarded-video appear and disappear notifications into analytics
 * events and AdsCallback calls. The PurchaseManagerCallback, the AdsCallback and the banner
 * container are all set after construction, and until then the listener skips them through safe
 * calls. valueOfferPlace is shared state that is read whenever content with id "offer" appears or
 * disappears, so it should be set before that content shows.
 */
package com.brimetor.ecosystem.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.obrinex.sadmanager.SAdManagerListener
import com.obrinex.sadmanager.SadManager

class SAdManagerHelper {
    private var viewContainer: LinearLayout? = null
    private var sAdManagerListener: SAdManagerListener? = null
    private var callback: PurchaseManagerCallback? = null
    private var adsCallback: AdsCallback? = null

    /**
     * Sent as KEY_OFFER_PLACE only with events for the "offer" id; other ids never read it.
     */
    var valueOfferPlace = VALUE_START_OFFER

    /**
     * Bound to the main looper, so the delayed banner callback always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs at construction, while callback is still null; the delayed post still reaches a
     * callback that is set within the 5-second delay, because the lambda reads the field when it
     * runs.
     */
    init {
        initSAdManagerListener()
    }

    fun setCallback(callback: PurchaseManagerCallback) {
        this.callback = callback
    }

    private fun initSAdManagerListener() {
        Log.d("ECOSYSTEM", "initSAdManagerListener()")
        callShowBanner()

        sAdManagerListener = object : SAdManagerListener {
            // If no container has been set yet, the ready banner is not presented and is not kept
            // for later.
            override fun standardBannerIsReadyToShow(banner: View, context: Map<String, Any>) {
                Log.d("ECOSYSTEM", "override fun standardBannerIsReadyToShow")
                viewContainer?.let {
                    Log.d("ECOSYSTEM", "SadManager.presentStandardBannerWithParameters")
                    SadManager.presentStandardBannerWithParameters(banner, it, context)
                }
            }

            override fun standardBannerCloseButtonClicked() {
                Log.d("ECOSYSTEM", "standardBannerCloseButtonClicked")
                callback?.logEventAdsCrossCallback()
            }

            // Example: for id "start_offer", this logs offerShow with source=start_offer, calls
            // startOfferOpen, then logs ads_show. For id "offer", it logs offerShow with
            // source=offer and offer_place=valueOfferPlace. Any other id produces only ads_show.
            override fun fullScreenContentWillAppear(id: String) {
                handleAnalyticsEvent(EVENT_SHOW_OFFER, id)

                if (id == VALUE_START_OFFER){
                    adsCallback?.startOfferOpen()
                }
                Log.d("ECOSYSTEM", "fullScreenContentWillAppear" + id)
                logEvent(EVENT_SHOW_ADS)
            }

            // Mirrors fullScreenContentWillAppear with the close events, and calls startOfferClose
            // only for "start_offer".
            override fun fullScreenContentDidDisappear(id: String) {
                handleAnalyticsEvent(EVENT_CLOSE_OFFER, id)

                if (id == VALUE_START_OFFER){
                    adsCallback?.startOfferClose()
                }

                Log.d("ECOSYSTEM", "fullScreenContentDidDisappear" + id)
                logEvent(EVENT_CLOSE_ADS)

            }


            override fun rewardedVideoIsReadyToShow() {
                Log.d("ECOSYSTEM", "rewardedVideoIsReadyToShow")
            }

            override fun rewardedVideoWillAppear() {
                Log.d("ECOSYSTEM", "rewardedVideoWillAppear")
                logEvent(EVENT_SHOW_ADS)
            }

            override fun rewardedVideoDidDisappear(completed: Boolean) {
                Log.d("ECOSYSTEM", "rewardedVideoDidDisappear")
                logEvent(EVENT_CLOSE_ADS)
            }

            override fun nativeContentIsReadyToShow(id: List<String>) {
                Log.d("ECOSYSTEM", "nativeContentIsReadyToShow")
            }

            override fun contentIsReady(content: List<Map<String, Map<String, Any>>>) {
                Log.d("ECOSYSTEM", "contentIsReady")
            }

            override fun contentViewIsFailedToShow(
                content: String,
                error: RuntimeException
            ) {
                Log.d("ECOSYSTEM", "contentViewIsFailedToShow" + content)
            }

            override fun rewardedVideoIsFailedToShow(error: RuntimeException) {
                Log.d("ECOSYSTEM", "rewardedVideoIsFailedToShow")
            }

            override fun nativeContentWillAppear(id: String) {
                Log.d("ECOSYSTEM", "nativeContentWillAppear" + id)
            }

            override fun nativeContentDidDisappear(id: String) {
                Log.d("ECOSYSTEM", "nativeContentDidDisappear" + id)
            }


            override fun nativeContentNeedClose(id: String?) {}
            override fun nativeCloseButtonClicked(id: String) {
                Log.d("ECOSYSTEM", "nativeCloseButtonClicked" + id)
            }
        }

        SadManager.addSAdManagerListener(sAdManagerListener)
    }

    /**
     * Passing null makes later ready banners go unpresented; each call schedules another delayed
     * banner callback, so repeated calls lead to repeated callbacks.
     */
    fun setViewContainerForBanner(linearLayout: LinearLayout?) {
        Log.d("ECOSYSTEM", "setViewContainerForBanner")
        this.viewContainer = linearLayout
        callShowBanner()
    }

    fun setAdsCallback(adsCallback: AdsCallback){
        this.adsCallback = adsCallback
    }

    /**
     * Posts after 5000 ms; earlier posts are not cancelled, so each call adds one more callback
     * invocation.
     */
    private fun callShowBanner(){
        handler.postDelayed({
            callback?.logEventShowBannerCallback()
        }, 5000L)
    }

    /**
     * Only "start_offer" and "offer" are logged; the when has no else branch, so any other id logs
     * nothing here.
     */
    private fun handleAnalyticsEvent(event: String, id: String) {
        when (id) {
            VALUE_START_OFFER -> {
                logEvent(event, KEY_SOURCE, VALUE_START_OFFER)
            }
            VALUE_OFFER -> {
                logEvent(event, KEY_SOURCE, VALUE_OFFER, KEY_OFFER_PLACE, valueOfferPlace)
            }
        }
    }
}
