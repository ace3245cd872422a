// Stand-in for the store SDK's product types (no billing service here): a subscription's plans and its state.
package com.ixtenia.bridgestore.domain.products

sealed interface BridgeStoreProductType {

    data class PricingPhase(val price: String)

    data class Plan(val pricingPhases: List<PricingPhase>)

    data class Sub(val plans: List<Plan>, private val bought: Boolean = false) : BridgeStoreProductType {
        fun isBought(): Boolean = bought

        /** A bought plan that starts with a free phase is in its trial. */
        fun isTrialActive(): Boolean = bought && plans.firstOrNull()?.pricingPhases.orEmpty().size > 1
    }
}
