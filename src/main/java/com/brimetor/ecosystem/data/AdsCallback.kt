/*
 * Given to the ad manager through EcosystemRepository.setAdsCallback, which forwards it unchanged.
 */
package com.brimetor.ecosystem.data

/**
 * The start offer (the full-screen offer with id "start_offer") opened or closed.
 */
interface AdsCallback {
    fun startOfferOpen()

    fun startOfferClose()
}
