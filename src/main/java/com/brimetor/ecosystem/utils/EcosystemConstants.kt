/*
 * Holds string keys and identifiers as compile-time constants in a companion object, so callers
 * can use them without creating an instance.
 */
package com.brimetor.ecosystem.utils

class EcosystemConstants {
    companion object {
        /**
         * Names of two stored flags, spelled the same as their constant names.
         */
        const val KEY_SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"
        const val KEY_TRIAL_ACTIVE = "KEY_TRIAL_ACTIVE"

        /**
         * Five ids that differ only in their trailing digit.
         */
        const val INAPP_1 = "inapp1"
        const val INAPP_2 = "inapp2"
        const val INAPP_3 = "inapp3"
        const val INAPP_4 = "inapp4"
        const val INAPP_5 = "inapp5"

        const val KEY_SUBSCRIPTION = "subs"
        const val MONTH_1_SUBSCRIPTION_WITH_TRIAL = "1msub"
        const val MONTH_1_SUBSCRIPTION_WITHOUT_TRIAL = "1monthsub"
        const val MONTH_6_SUBSCRIPTION_WITH_TRIAL = "6msubtrial"
        const val MONTH_12_SUBSCRIPTION_WITHOUT_TRIAL = "1yearsub"

        /**
         * Event names; the last one is upper case, unlike the others, so matches must use it
         * exactly as written.
         */
        const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"
        const val EVENT_ADS_CROSS = "ads.cross"
        const val EVENT_CONTEST = "competition.banner"
        const val EVENT_GO_TO_SCREEN = "go_to_screen"
        const val EVENT_PREMIUM = "PREMIUM"
    }
}
