/*
 * Launches a coroutine on the given scope and dispatcher that waits durationInMillis and then runs
 * block, once or, when onRepeat is true, forever. Only cancelling the returned Job or the scope
 * stops the loop.
 */
package com.example.feature_stories.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun delay(
    coroutineScope: CoroutineScope,
    durationInMillis: Long = 500,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    onRepeat: Boolean = true,
    block: suspend () -> Unit
): Job =
    coroutineScope.launch(dispatcher) {
        if (onRepeat) {
            while (true) {
                // This resolves to kotlinx delay because the argument is a Long, so the first run
                // happens one interval after launch.
                delay(durationInMillis)
                block()
            }
        } else {
            delay(durationInMillis)
            block()
        }
    }
