package com.ixtenia.push.data.system

import android.util.Log
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.usecase.ShowOutcome

private const val TAG = "PushShow"

/**
 * Пишет в журнал устройства, что произошло с очередным показом.
 */
internal fun logShowOutcome(outcome: ShowOutcome, show: PlannedNotificationShow, mechanism: String) {
    // Lateness in whole seconds, never negative: a show planned for 10:00:00 and run at 10:00:07.9
    // logs 7; one run early logs 0.
    val delayed = ((System.currentTimeMillis() - show.showAt.toEpochMilli()) / 1000).coerceAtLeast(0)

    when (outcome) {
        is ShowOutcome.Shown -> Log.i(
            TAG,
            "показано ${show.notificationId}, вариант ${outcome.variant.jsonValue}, " +
                "срабатывание ${show.key}, механизм: $mechanism, опоздание $delayed с",
        )

        is ShowOutcome.Skipped -> Log.i(TAG, "уведомление ${show.notificationId} не показано: ${outcome.reason}")
        // This when has no else, so a new ShowOutcome case must be added here or the file stops
        // compiling.
        ShowOutcome.AlreadyShown -> Unit // в журнал не пишется
        ShowOutcome.Deferred -> Log.i(TAG, "уведомление ${show.notificationId} перенесено: приложение открыто")
        ShowOutcome.Superseded -> Log.i(TAG, "показ ${show.key} заменён более поздним вызовом")
        ShowOutcome.Scheduled -> Unit // в журнал не пишется
        ShowOutcome.NotPresented -> Log.w(
            TAG,
            "уведомление ${show.notificationId} нарисовать не удалось, срабатывание возвращено",
        )
        ShowOutcome.UnknownNotification -> Log.w(
            TAG,
            "уведомления ${show.notificationId} нет в настройке модуля",
        )
    }
}
