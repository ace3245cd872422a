/*
 * Decides when the splash screen moves on to the projects screen. A subscriber goes on at once.
 * Anyone else waits until the ecosystem reports that its start offer opened, or until a 10-second
 * timeout, whichever comes first. The timeout is cancelled on pause and stop and posted again on
 * start, and leaving clears the handler and runnable so no later timer fires.
 */
package com.melledex.feature_splash.presentation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.brimetor.ecosystem.data.AdsCallback
import com.brimetor.ecosystem.data.EcosystemRepository
import com.melledex.feature_splash.navigation.SplashNavigator

class SplashPresenter(
    private val navigator: SplashNavigator,
    private val ecosystemRepository: EcosystemRepository?
) {

    /**
     * Set once the offer opens; the runnable and decideRunnable both check it so the timeout does
     * not navigate after the offer has taken over.
     */
    private var startOfferOpened = false
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var timerRunnable: Runnable? = object : Runnable {
        override fun run() {
            if (!startOfferOpened) {
                decideRunnable()
            }
        }
    }

    fun onStart(context: Context) {
        Log.d(TAG, "onStart()")
        initEcosystem(context)
    }

    fun onPause() {
        Log.d(TAG, "onPause()")
        timerRunnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    fun onStop() {
        Log.d(TAG, "onStop()")
        try {
            timerRunnable?.let {
                handler?.removeCallbacks(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initEcosystem(context: Context) {
        val isSubscriptionPurchased = ecosystemRepository?.subscriptionPurchased
        Log.d(
            TAG,
            "initEcosystem subscriptionPurchased = $isSubscriptionPurchased"
        )
        if (isSubscriptionPurchased == true) {
            goToNextScreen()
            return
        }
        Log.d(TAG, "ecosystemRepository?.setOfferVisibilityCallback")
        // Opening the offer cancels the pending timeout before navigating, so the screen does not
        // move on a second time after 10 seconds.
        ecosystemRepository?.setAdsCallback(object : AdsCallback {
            override fun startOfferOpen() {
                Log.d(TAG, "startOfferOpen()")
                startOfferOpened = true
                timerRunnable?.let {
                    handler?.removeCallbacks(it)
                }
                goToNextScreen()
            }

            override fun startOfferClose() {
                Log.d(TAG, "startOfferClose()")
            }
        })
        // onPause and onStop remove the callback, so the timeout is posted again on every start
        // until the offer has opened.
        if (!startOfferOpened) {
            timerRunnable?.let {
                handler?.removeCallbacks(it)
                // 10000 ms gives the offer 10 seconds. Removing the callback first keeps only one
                // copy queued if onStart runs twice without a pause in between.
                handler?.postDelayed(it, 10000)
            }
        }
    }

    private fun decideRunnable() {
        Log.d(TAG, "private fun decideRunnable() {")
        if (startOfferOpened) {
            return
        }
        goToNextScreen()
    }

    private fun goToNextScreen() {
        try {
            timerRunnable?.let {
                handler?.removeCallbacks(it)
            }
            // With both set to null, the let blocks in onPause, onStop and initEcosystem are
            // skipped, so no timeout can be posted again.
            handler = null
            timerRunnable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        navigator.goToProjectsScreen()
    }

    companion object {
        const val TAG = "SplashPresenter"
    }
}
