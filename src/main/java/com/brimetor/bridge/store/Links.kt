/*
 * Holds the terms-of-service and privacy-policy URLs as compile-time constants.
 */
package com.brimetor.bridge.store

object Links {
    const val TOS_URL = "https://app.example/tos"
    const val PRIVACY_URL = "https://app.example/privacy"

}
