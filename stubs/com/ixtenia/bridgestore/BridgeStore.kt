// Stand-in for the store SDK's entry point (no billing service here): it opens the stand-in client over the app's product listing.
package com.ixtenia.bridgestore

import android.app.Application
import android.util.Log

object BridgeStore {

    private const val TAG = "BridgeStore"

    private var client: BridgeStoreClient? = null

    /** The source and place that the next purchase flow is reported with. */
    var iapSource: String = ""
        private set
    var iapPlace: String = ""
        private set

    /**
     * Reads the product listing from the app's assets and connects; the connection is Ready once
     * the main looper runs.
     */
    fun init(application: Application) {
        client = BridgeStoreClient(BridgeStoreCatalog.read(application)).also { it.connect() }
        Log.i(TAG, "initialised")
    }

    /** Throws IllegalStateException before init, as the store is not ready then. */
    fun getInstance(): BridgeStoreClient =
        client ?: throw IllegalStateException("BridgeStore.init was not called")

    fun setIapSource(source: String) {
        iapSource = source
    }

    fun setIapPlace(place: String) {
        iapPlace = place
    }
}
