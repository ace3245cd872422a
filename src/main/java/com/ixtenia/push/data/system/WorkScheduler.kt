/*
 * Turns planned notification shows into WorkManager jobs for ShowWorker, each delayed until its
 * show time and carrying the input keys ShowWorker reads. Regular shows and the image prefetch
 * share TAG_ALL, so replaceAll and cancelAll remove them together. Check shows get their own tag
 * and name prefix, so those calls leave them in place. Unique names with REPLACE keep at most one
 * job per show key, one per checked notification and one prefetch.
 */
package com.ixtenia.push.data.system

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.PriceDisplayVariant
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * Планирует фоновые задачи показа для рассчитанных уведомлений.
 */
internal class WorkScheduler(context: Context) {
    private val workManager = WorkManager.getInstance(context)

    /**
     * Заменяет все прошлые задания модуля набором из свежего расчёта.
     */
    fun replaceAll(planned: List<PlannedNotificationShow>) {
        // Cancelling by tag first removes jobs for shows missing from the new list, which
        // replacing by name alone would leave queued. This also drops a pending prefetch, which is
        // queued again below.
        workManager.cancelAllWorkByTag(TAG_ALL)

        // An empty list leaves no show jobs, but the prefetch is still queued.
        planned.forEach(::schedule)

        // Заодно ставим в очередь подкачку изображений.
        prefetchImages()
    }

    /**
     * Расписывает одно срабатывание. Заменяет запланированное с тем же ключом,
     * не трогая разовую проверку.
     */
    fun schedule(planned: PlannedNotificationShow) {
        // The unique name is the prefix plus the show key, so a second call with the same key
        // cancels the queued job and puts this one in its place.
        workManager.enqueueUniqueWork(
            "$PREFIX_SCHEDULED${planned.key}",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<ShowWorker>()
                .setInitialDelay(delayUntil(planned.showAt), TimeUnit.MILLISECONDS)
                .setInputData(
                    Data.Builder()
                        .put(ShowWorker.KEY_NOTIFICATION_ID, planned.notificationId)
                        .put(ShowWorker.KEY_SHOW_KEY, planned.key)
                        .put(ShowWorker.KEY_PLANNED_AT, planned.showAt.toEpochMilli())
                        .build(),
                )
                .addTag(TAG_ALL)
                .build(),
        )
    }

    /**
     * Планирует отдельный проверочный показ уведомления с заданным вариантом.
     */
    fun scheduleCheck(notificationId: String, showAt: Instant, variant: PriceDisplayVariant?) {
        // Only one check per notification id: a new check replaces the earlier one whatever its
        // time, and a null variant is stored as a missing value.
        workManager.enqueueUniqueWork(
            "$PREFIX_CHECK$notificationId",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<ShowWorker>()
                .setInitialDelay(delayUntil(showAt), TimeUnit.MILLISECONDS)
                .setInputData(
                    Data.Builder()
                        .put(ShowWorker.KEY_NOTIFICATION_ID, notificationId)
                        .put(ShowWorker.KEY_SHOW_KEY, "debug")
                        .put(ShowWorker.KEY_CHECK, true)
                        .put(ShowWorker.KEY_VARIANT, variant?.jsonValue)
                        .put(ShowWorker.KEY_PLANNED_AT, showAt.toEpochMilli())
                        .build(),
                )
                .addTag(TAG_CHECK)
                .build(),
        )
    }

    /** Отменяет задания модуля с общим тегом; проверки не затрагиваются. */
    fun cancelAll() {
        // The prefetch job carries TAG_ALL too, so it is cancelled as well.
        workManager.cancelAllWorkByTag(TAG_ALL)
    }

    /**
     * Ставит в очередь фоновую подкачку изображений.
     * Запускается только при наличии сети.
     */
    private fun prefetchImages() {
        // REPLACE restarts the prefetch on each replaceAll, and it waits until a network
        // connection is available.
        workManager.enqueueUniqueWork(
            NAME_PREFETCH,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<PrefetchWorker>()
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .addTag(TAG_ALL)
                .build(),
        )
    }

    /**
     * For a moment 5 minutes ahead this gives 300000 ms, and a moment already past gives 0, so the
     * job is ready to run at once.
     */
    private fun delayUntil(moment: Instant): Long =
        Duration.between(Instant.now(), moment)
            .coerceAtLeast(Duration.ZERO)
            .toMillis()

    /**
     * The two name prefixes differ, so a show key can never take the unique name of a check job.
     */
    private companion object {
        const val TAG_ALL = "push_module"
        const val TAG_CHECK = "push_module_debug"
        const val PREFIX_SCHEDULED = "fallback:"
        const val PREFIX_CHECK = "debug:"
        const val NAME_PREFETCH = "prefetch"
    }
}
