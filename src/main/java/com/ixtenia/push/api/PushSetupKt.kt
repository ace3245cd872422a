/*
 * Top-level DSL constants for weekdays and volume keys, the shared log tag, and a check that turns
 * an hour count into a Duration no longer than MAX_SHOW_DELAY.
 */
@file:JvmName("PushSetupKt")

package com.ixtenia.push.api

import android.util.Log
import com.ixtenia.push.api.cheat.VolumeKey
import com.ixtenia.push.domain.model.MAX_SHOW_DELAY
import java.time.DayOfWeek
import java.time.Duration

internal const val TAG = "PushSetup"

/** Дни недели. */
val MON = DayOfWeek.MONDAY
val TUE = DayOfWeek.TUESDAY
val WED = DayOfWeek.WEDNESDAY
val THU = DayOfWeek.THURSDAY
val FRI = DayOfWeek.FRIDAY
val SAT = DayOfWeek.SATURDAY
val SUN = DayOfWeek.SUNDAY

/** Клавиши громкости. */
val VOL_UP = VolumeKey.UP
val VOL_DOWN = VolumeKey.DOWN

/**
 * Часы промежутка в [Duration]; вне допустимого диапазона — запись в лог и `null`.
 */
internal fun gapOrNull(hours: Long): Duration? = when {
    // Both ends of the range are inclusive: 0 hours yields a zero Duration, while -1 is logged and
    // returns null.
    hours in 0..MAX_SHOW_DELAY.toHours() -> Duration.ofHours(hours)
    else -> {
        Log.e(TAG, "промежуток между показами $hours ч вне 0..${MAX_SHOW_DELAY.toHours()}, настройка пропущена")
        null
    }
}
