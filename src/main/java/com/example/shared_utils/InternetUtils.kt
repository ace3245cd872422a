package com.example.shared_utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/*
* Checks if the device has any active internet connection
* -- returns true if there is one, otherwise returns false */

fun isInternetAvailable(context: Context): Boolean {
    return getConnectionType(context) != 0
}

/*
* Returns connection type value
* 0: Not connected
* 1: Connected via Mobile Data
* 2: Connected via WiFi
* 3: Connected via VPN */

fun getConnectionType(context: Context): Int {
    var result = 0
    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
    if (connectivityManager != null) {
        // activeNetwork may be null; then no capabilities are returned and the result stays 0.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            // Wi-Fi is checked first, so a network with both Wi-Fi and VPN transports reports 2,
            // not 3.
            result = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                2
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                1
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                3
            } else {
                // Networks with other transports, such as Ethernet or Bluetooth, count as not
                // connected.
                0
            }
        }
    }
    return result
}
