/*
 * Exposes the main fragment's onPremium as a no-argument callback.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

internal class PremiumAction(
    private val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onPremium()
    }
}
