/*
 * Lists store product IDs for subscription plans, grouped into all known IDs and a smaller current
 * subset.
 */
package com.brimetor.bridge.store

object ProductIds {

    const val MONTH_1_SUBSCRIPTION_WITH_TRIAL = "1msub"
    const val MONTH_3_SUBSCRIPTION_WITH_TRIAL = "3msubtrial"
    const val MONTH_6_SUBSCRIPTION_WITH_TRIAL = "6msubtrial"

    const val MONTH_1_SUBSCRIPTION_WITHOUT_TRIAL = "1monthsub"
    const val MONTH_3_SUBSCRIPTION = "3monthsub"
    const val MONTH_12_SUBSCRIPTION_WITHOUT_TRIAL = "1yearsub"
    const val WEEK_1_SUB_WITHOUT_TRIAL = "1weeksub"

    /**
     * All seven IDs, ordered by period from one month to one year, with the week plan last.
     */
    val allSubs = listOf(
        MONTH_1_SUBSCRIPTION_WITH_TRIAL,
        MONTH_1_SUBSCRIPTION_WITHOUT_TRIAL,

        MONTH_3_SUBSCRIPTION_WITH_TRIAL,
        MONTH_3_SUBSCRIPTION,

        MONTH_6_SUBSCRIPTION_WITH_TRIAL,
        MONTH_12_SUBSCRIPTION_WITHOUT_TRIAL,

        WEEK_1_SUB_WITHOUT_TRIAL
    )

    /**
     * A three-ID subset: the weekly plan and the one-month and three-month trial plans.
     */
    val actualSubs = listOf(
        WEEK_1_SUB_WITHOUT_TRIAL,
        MONTH_1_SUBSCRIPTION_WITH_TRIAL,
        MONTH_3_SUBSCRIPTION_WITH_TRIAL
    )

}
