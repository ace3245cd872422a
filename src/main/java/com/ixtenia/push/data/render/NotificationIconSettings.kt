/*
 * Holds an optional silhouette id or name and an accent color, each defaulting to null.
 */
package com.ixtenia.push.data.render

data class NotificationIconSettings(
    val silhouetteId: Int? = null,
    val silhouetteName: String? = null,
    val accentColor: Int? = null,
)
