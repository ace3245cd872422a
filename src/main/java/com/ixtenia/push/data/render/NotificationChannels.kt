/*
 * Creates an Android notification channel for each distinct channel id used by the given
 * notifications' content variants, taking each channel's display name and importance from a fixed
 * table.
 */
package com.ixtenia.push.data.render

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.ixtenia.push.domain.model.Notification

object NotificationChannels {

    // channel id -> (display name, importance)
    private val KNOWN = mapOf(
        "promo" to ("Special offers" to NotificationManager.IMPORTANCE_HIGH),
        "daily" to ("Daily tips" to NotificationManager.IMPORTANCE_DEFAULT),
        "reminder" to ("Reminders" to NotificationManager.IMPORTANCE_DEFAULT),
    )

    fun register(context: Context, plans: List<Notification>) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val channelIds = plans.flatMap { it.contentByVariant.values }
            .map { it.channelId }
            .toSet()
        channelIds.forEach { id ->
            val (name, importance) = KNOWN[id] ?: (id to NotificationManager.IMPORTANCE_DEFAULT)
            manager?.createNotificationChannel(NotificationChannel(id, name, importance))
        }
    }
}
