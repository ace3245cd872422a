package com.ixtenia.push.api

import android.util.Log
import com.ixtenia.push.api.cheat.CheatCode
import com.ixtenia.push.api.cheat.VolumeKey
import java.time.Duration

/**
 * Наполнение блока секретной комбинации клавиш громкости.
 */
@PushDsl
class CheatCodeBuilder {

    /** Нажатия по порядку; по умолчанию — `CheatCode.DEFAULT_KEYS`. */
    private var keys: List<VolumeKey> = CheatCode.DEFAULT_KEYS

    /** Промежуток между соседними нажатиями; по умолчанию — `CheatCode.DEFAULT_MAX_GAP`. */
    var maxGap: Duration = CheatCode.DEFAULT_MAX_GAP

    /** Реакция на срабатывание. По умолчанию не задана. */
    internal var onTriggered: ((String) -> Unit)? = null

    /** План, связанный с комбинацией. */
    var plan: String? = null

    /** false — явно отключить комбинацию. */
    var enabled: Boolean = true

    /** Задать последовательность клавиш. */
    fun keys(vararg keys: VolumeKey) {
        // No check here; an empty or defective list is caught later by problemOrNull in build.
        this.keys = keys.toList()
    }

    /** Задать реакцию на срабатывание. */
    fun onTriggered(action: (plan: String) -> Unit) {
        this.onTriggered = action
    }

    /**
     * null — выключена явно (`enabled = false`) или собрана дефектная последовательность;
     * во втором случае причина уходит в лог.
     */
    internal fun build(): CheatCode? {
        // An explicit disable returns null without logging, unlike a defective sequence.
        if (!enabled) return null
        val candidate = CheatCode(
            keys = keys,
            maxGap = maxGap,
            planId = plan,
            onTriggered = onTriggered,
        )
        // Validation runs on the assembled object, so maxGap and keys are checked together.
        val problem = candidate.problemOrNull()
        if (problem != null) {
            Log.e(
                "PushSetup",
                "комбинация клавиш выключена: $problem",
            )
            // A defective combination is dropped rather than thrown, so setup continues without
            // it.
            return null
        }
        return candidate
    }
}
