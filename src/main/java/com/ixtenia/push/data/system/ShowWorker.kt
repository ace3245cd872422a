/*
 * Runs one planned notification show as a background job once its delay has passed, using the
 * notification id, show key and planned time that WorkScheduler put in the input data. Check jobs
 * go to showForCheck with an optional variant, and all other jobs go to the shared show scenario.
 * Each outcome is written to the log, and the job reports failure only when the id or the key is
 * missing.
 */
package com.ixtenia.push.data.system

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.priceDisplayVariantOf
import java.time.Instant

/**
 * Резервный путь показа: фоновая задача, запускаемая к моменту показа.
 *
 * Использует тот же сценарий показа из [SystemEntryPoints].
 */
internal class ShowWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val notificationId = inputData.getString(KEY_NOTIFICATION_ID) ?: return Result.failure()
        val showKey = inputData.getString(KEY_SHOW_KEY) ?: return Result.failure()
        // With no stored time the current time is used, so the logged lateness comes out near
        // zero.
        val plannedAt = Instant.ofEpochMilli(inputData.getLong(KEY_PLANNED_AT, System.currentTimeMillis()))

        val showNotification = SystemEntryPoints.showNotification
        if (showNotification == null) {
            Log.w(TAG, "фоновая задача сработала, но модуль не настроен: $showKey")
            // Success means WorkManager will not rerun this job, so the show is dropped if the
            // module is still not set up.
            return Result.success()
        }

        val planned = PlannedNotificationShow(
            notificationId = notificationId,
            showAt = plannedAt,
            key = showKey,
        )

        // scheduleCheck sets this flag, and its show key is a fixed string, so here planned only
        // feeds the log line.
        if (inputData.getBoolean(KEY_CHECK, false)) {
            // A missing variant string leaves variant null.
            val variant = inputData.getString(KEY_VARIANT)?.let { priceDisplayVariantOf(it) }
            logShowOutcome(showNotification.showForCheck(notificationId, variant), planned, "проверка")
        } else {
            // The second argument is true on this path and false on the alarm path in
            // ShowReceiver.
            logShowOutcome(showNotification(planned, true), planned, "фоновая задача")
        }

        return Result.success()
    }

    internal companion object {
        const val KEY_NOTIFICATION_ID = "plan_id"
        const val KEY_SHOW_KEY = "occurrence"
        const val KEY_PLANNED_AT = "planned_at"
        const val KEY_CHECK = "debug"
        const val KEY_VARIANT = "variant"

        private const val TAG = "PushShow"
    }
}
