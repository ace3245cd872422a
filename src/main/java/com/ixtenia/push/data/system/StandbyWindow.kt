/*
 * Turns the standby bucket the system reports for the app into a time window for the background
 * job, and into a readable name. Both go through currentBucket, which gives null when the
 * UsageStatsManager service or the bucket cannot be read.
 */
package com.ixtenia.push.data.system

import android.app.usage.UsageStatsManager
import android.content.Context
import java.time.Duration

/**
 * Интервал для фоновой задачи в зависимости от корзины режима ожидания,
 * в которую система поместила приложение: чем реже корзина, тем он больше.
 */
internal object StandbyWindow {
    private val MINIMUM_WINDOW = Duration.ofMinutes(10)
    private val FREQUENT_WINDOW = Duration.ofMinutes(30)
    private val RARE_WINDOW = Duration.ofHours(1)
    private val RESTRICTED_WINDOW = Duration.ofHours(2)

    fun forCurrentBucket(context: Context): Duration {
        // An unreadable bucket is treated as the working set, so it gets the 10-minute window.
        val bucket = currentBucket(context) ?: UsageStatsManager.STANDBY_BUCKET_WORKING_SET
        // The bucket constants grow as the app is used less, so <= sorts them into ranges: ACTIVE
        // falls under WORKING_SET and gets 10 minutes, and RESTRICTED passes every check and gets
        // 2 hours.
        return when {
            bucket <= UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> MINIMUM_WINDOW
            bucket <= UsageStatsManager.STANDBY_BUCKET_FREQUENT -> FREQUENT_WINDOW
            bucket <= UsageStatsManager.STANDBY_BUCKET_RARE -> RARE_WINDOW
            else -> RESTRICTED_WINDOW
        }
    }

    /**
     * Текущая корзина приложения строкой.
     */
    fun bucketName(context: Context): String =
        when (currentBucket(context)) {
            // Unlike forCurrentBucket, an unreadable bucket is named "unknown" here rather than
            // counted as the working set.
            UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "active"
            UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "working_set"
            UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "frequent"
            UsageStatsManager.STANDBY_BUCKET_RARE -> "rare"
            UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> "restricted"
            else -> "unknown"
        }

    /** Корзина текущего приложения; null, если узнать её не удалось. */
    private fun currentBucket(context: Context): Int? {
        val usageStats = context.getSystemService(UsageStatsManager::class.java) ?: return null

        return try {
            usageStats.appStandbyBucket
        } catch (error: SecurityException) {
            null
        }
    }
}
