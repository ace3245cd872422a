package com.ixtenia.push.data.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.usecase.ShowOutcome
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

/**
 * Будильник показа от [RacingNotificationScheduler]: тот же сценарий показа из
 * [SystemEntryPoints], что у [ShowWorker], и те же данные в интенте; картинка — только из кэша
 * (её заранее качает [PrefetchWorker]).
 */
internal class ShowReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getStringExtra(ShowWorker.KEY_NOTIFICATION_ID) ?: return
        val showKey = intent.getStringExtra(ShowWorker.KEY_SHOW_KEY) ?: return
        val planned = PlannedNotificationShow(
            notificationId = notificationId,
            showAt = Instant.ofEpochMilli(intent.getLongExtra(ShowWorker.KEY_PLANNED_AT, System.currentTimeMillis())),
            key = showKey,
        )
        val showNotification = SystemEntryPoints.showNotification
        if (showNotification == null) {
            // The worker of the same show stays queued and gets its own chance.
            Log.w(TAG, "будильник сработал, но модуль не настроен: $showKey")
            return
        }
        // The show may wait for storage, so the broadcast is kept alive until it ends.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                logShowOutcome(showNotification(planned, false), planned, "будильник")
            } finally {
                pending.finish()
            }
        }
    }
}
