/*
 * Logs the choose_Type_Clothes analytics event at most once per distinct title for this tracker's
 * lifetime, keeping the sent titles in a synchronized set so the check-and-add is atomic across
 * threads.
 */
package com.example.feature_edit_project.feature_main.utils

import com.brimetor.bridge.analytics.AnalyticsHelper

import java.util.Collections
import java.util.HashSet

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClothesTypeEventTracker @Inject constructor(
    private val analyticsHelper: AnalyticsHelper
) {
    private val sentClotheTypes = Collections.synchronizedSet(HashSet<String>())

    fun onClotheTypeChosen(title: String) {
        // add returns false for a title already recorded; titles match by exact string, so a
        // difference in case counts as new.
        val isNew = sentClotheTypes.add(title)
        if (!isNew) return
        analyticsHelper.logEvent("choose_Type_Clothes", mapOf("name" to title))
    }
}
