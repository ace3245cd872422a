/*
 * Reports the active network's transport as a numeric code, and treats any nonzero code as a
 * usable connection.
 */
package com.renbetra.shared_utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Only the transport type is checked, not whether the network actually reaches the internet, and
 * transports other than the three listed give 0.
 */
fun isInternetAvailable(context: Context): Boolean {
    return getConnectionType(context) != 0
}

/**
 * Codes: 0 none, 1 cellular, 2 WiFi, 3 Ethernet.
 */
fun getConnectionType(context: Context): Int {
    var result = 0 // Default to nothing
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (cm != null) {
        // When capabilities are null, for instance with no active network, the result stays 0.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        if (capabilities != null) {
            // Transports are checked in order, so a network reporting both WiFi and cellular gives
            // 2.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = 2 // WiFi
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                result = 1 // Cellular
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                result = 3 // Ethernet
            }
        }
    }
    return result
}
