package com.ixtenia.push.domain.port

/**
 * Source of the region for checking [com.ixtenia.push.domain.model.Notification.CriterionKey.REGION].
 */
interface RegionProvider {
    /** The device's current country. */
    fun currentCountry(): String
}
