@file:JvmName("SafelyKt")

package com.ixtenia.push.api

import android.util.Log

/**
 * Выполнить блок; исключение пишется в лог и не выходит наружу.
 */
internal
/**
 * Catches Exception only, so Errors still propagate; being inline, a return inside block returns
 * from the caller.
 */
inline fun safely(what: String, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("Push", "$what — сбой проглочен", e)
    }
}
