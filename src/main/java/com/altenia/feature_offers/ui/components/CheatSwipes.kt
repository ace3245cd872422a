package com.altenia.feature_offers.ui.components

import android.os.SystemClock
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sign

private val CHEAT_SWIPE_DISTANCE = 64.dp

private const val CHEAT_AREA_FRACTION = 0.38f // centre band (38 % of the element's height)

private const val CHEAT_SWIPES = 3 // swipes needed in each direction

private const val CHEAT_WINDOW_MS = 3_000L // max gap between consecutive swipes

/**
 * Cheat gesture: six quick horizontal swipes that start in the middle band
 * of the element — three to the right, then three back to the left, each
 * within [CHEAT_WINDOW_MS] of the previous one — call [onTriggered].
 * Pointer events are observed on the Initial pass and never consumed, so
 * everything else flows through untouched.
 */
@Composable
fun Modifier.cheatSwipes(
    onTriggered: () -> Unit,
): Modifier {
    // The handler below is remembered once, so it reads the newest onTriggered through this State
    // instead of capturing the first lambda.
    val currentOnTriggered = rememberUpdatedState(onTriggered)
    // The State object stays the same across recompositions, so the handler and its streak survive
    // them.
    val handler = remember(currentOnTriggered) {
        val block: (suspend PointerInputScope.() -> Unit) = {
            var streak = 0 // horizontal swipes in the pending run
            var lastAt = 0L
            awaitEachGesture {
                // Initial pass with requireUnconsumed = false sees downs before children do, even
                // ones they consume.
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                // Example: height 1000 px gives a 380 px band from 310 to 690; downs outside it
                // leave the streak unchanged.
                val bandHeight = size.height * CHEAT_AREA_FRACTION
                val bandTop = (size.height - bandHeight) / 2f
                if (down.position.y < bandTop || down.position.y > bandTop + bandHeight) return@awaitEachGesture

                while (true) {
                    val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                    // If the tracked pointer drops out of the event, the gesture ends without
                    // touching the streak.
                    val change = event.changes.firstOrNull { it.id == down.id } ?: return@awaitEachGesture
                    if (!change.pressed) {
                        val dx = change.position.x - down.position.x
                        val dy = change.position.y - down.position.y
                        // Diagonals at exactly 45° count as horizontal; short or vertical releases
                        // change neither streak nor lastAt.
                        val horizontal = abs(dx) >= CHEAT_SWIPE_DISTANCE.toPx() && abs(dx) >= abs(dy)
                        if (horizontal) {
                            val now = SystemClock.elapsedRealtime()
                            // The gap is measured from the previous horizontal swipe; over 3000 ms
                            // starts a fresh run.
                            if (now - lastAt > CHEAT_WINDOW_MS) streak = 0
                            lastAt = now
                            // Three swipes to the right, then three back to the left.
                            val expect = if (streak < CHEAT_SWIPES) 1f else -1f
                            // A wrong-direction swipe resets to 0 and does not itself start a new
                            // run.
                            streak = if (sign(dx) == expect) streak + 1 else 0
                            // Reset after six swipes so the next run needs all six again.
                            if (streak == CHEAT_SWIPES * 2) {
                                streak = 0
                                currentOnTriggered.value()
                            }
                        }
                        return@awaitEachGesture
                    }
                }
            }
        }
        PointerInputEventHandler(block)
    }
    return this.pointerInput(Unit, handler)
}
