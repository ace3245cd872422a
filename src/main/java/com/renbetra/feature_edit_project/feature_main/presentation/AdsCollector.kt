/*
 * Turns each emitted purchase flag into an ads change on the main fragment.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class AdsCollector(
    private val fragment: MainFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // True hides ads and false shows them.
        if (value) fragment.hideAds() else fragment.showAds()
    }
}
