package com.ixtenia.push.data.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * После перезагрузки будильники системы стёрты: расписание пересчитывается заново.
 */
internal class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // The app's start has already run Push.init, which bound the recalculation.
        SystemEntryPoints.requestRecalculation?.invoke()
    }
}
