package com.ixtenia.push.data.system

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.ixtenia.push.data.store.ModulePreferences
import com.ixtenia.push.domain.model.PlannedNotificationShow
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.port.NotificationScheduler
import java.time.Instant

/**
 * Ставит каждый показ двумя путями сразу: будильником ([ShowReceiver]) к моменту показа и
 * резервной фоновой задачей ([WorkScheduler]). Кто сработает первым, тот и покажет: второй
 * найдёт ключ показа уже занятым.
 *
 * Точный будильник — если система его разрешает; иначе будильник с окном по корзине
 * режима ожидания ([StandbyWindow]). Проверочные показы идут только фоновой задачей.
 */
internal class RacingNotificationScheduler(context: Context) : NotificationScheduler {

    private val context = context.applicationContext
    private val work = WorkScheduler(this.context)
    private val alarms = this.context.getSystemService(AlarmManager::class.java)
    private val preferences = ModulePreferences.of(this.context)

    override fun schedule(planned: PlannedNotificationShow) {
        work.schedule(planned)
        setAlarm(planned)
        rememberAlarmKeys(alarmKeys() + planned.key)
    }

    override fun scheduleCheck(notificationId: String, showAt: Instant, variant: PriceDisplayVariant?) {
        // A check is never claimed, so two racing paths would show it twice.
        work.scheduleCheck(notificationId, showAt, variant)
    }

    override fun replaceAll(planned: List<PlannedNotificationShow>) {
        cancelAlarms()
        planned.forEach(::setAlarm)
        rememberAlarmKeys(planned.map { it.key }.toSet())
        work.replaceAll(planned)
    }

    override fun cancelAll() {
        cancelAlarms()
        work.cancelAll()
    }

    private fun setAlarm(planned: PlannedNotificationShow) {
        val manager = alarms ?: return
        val operation = alarmIntent(planned.key, planned, PendingIntent.FLAG_UPDATE_CURRENT) ?: return
        val at = planned.showAt.toEpochMilli()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, operation)
        } else {
            val window = StandbyWindow.forCurrentBucket(context)
            Log.i(TAG, "точный будильник запрещён, окно $window (${StandbyWindow.bucketName(context)}): ${planned.key}")
            manager.setWindow(AlarmManager.RTC_WAKEUP, at, window.toMillis(), operation)
        }
    }

    private fun cancelAlarms() {
        alarmKeys().forEach { key ->
            alarmIntent(key, null, PendingIntent.FLAG_NO_CREATE)?.let { operation ->
                alarms?.cancel(operation)
                operation.cancel()
            }
        }
        rememberAlarmKeys(emptySet())
    }

    /** One pending intent per show key: the key is the intent's data, so alarms never collide. */
    private fun alarmIntent(key: String, planned: PlannedNotificationShow?, flag: Int): PendingIntent? {
        val intent = Intent(context, ShowReceiver::class.java)
            .setData(Uri.Builder().scheme(SCHEME).appendPath(key).build())
        if (planned != null) {
            intent.putExtra(ShowWorker.KEY_NOTIFICATION_ID, planned.notificationId)
                .putExtra(ShowWorker.KEY_SHOW_KEY, planned.key)
                .putExtra(ShowWorker.KEY_PLANNED_AT, planned.showAt.toEpochMilli())
        }
        return PendingIntent.getBroadcast(context, 0, intent, flag or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun alarmKeys(): Set<String> = preferences.getStringSet(KEY_ALARMS, null).orEmpty()

    private fun rememberAlarmKeys(keys: Set<String>) {
        preferences.edit().putStringSet(KEY_ALARMS, keys).apply()
    }

    private companion object {
        const val TAG = "PushShow"
        const val SCHEME = "push-show"
        const val KEY_ALARMS = "alarm_keys"
    }
}
