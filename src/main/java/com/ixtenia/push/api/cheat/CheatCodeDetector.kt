package com.ixtenia.push.api.cheat

import kotlin.collections.ArrayDeque

/**
 * Принимает сырой факт нажатия громкости и решает, набралась ли комбинация [cheat]. После того как
 * комба сработала, очередь очищается, чтобы лишние нажатия не запустили её второй раз. Класс не
 * создаёт поток и не берёт lock: все вызовы должны идти с одного потока.
 *
 * @param cheat комбинация
 */
internal class CheatCodeDetector(val cheat: CheatCode) {

    private val recent = ArrayDeque<VolumeKey>()
    /**
     * With MIN_VALUE the first press always counts as a fresh start; the subtraction overflows to
     * a negative number, which is never above the gap.
     */
    private var lastPressAt = Long.MIN_VALUE

    /** @return `true`, когда комбинация набралась ровно сейчас. */
    fun onKeyDown(keyCode: Int, atMillis: Long): Boolean {
        val key = volumeKeyOf(keyCode) ?: return false

        // Any pause longer than maxGap throws away the partial combination, so every neighbouring
        // pair of presses must fit within it.
        if (atMillis - lastPressAt > cheat.maxGap.toMillis()) recent.clear()

        lastPressAt = atMillis

        recent.addLast(key)
        // Keeps a sliding window the size of the combination, so extra leading presses don't block
        // a match.
        while (recent.size > cheat.keys.size) recent.removeFirst()

        if (recent.size < cheat.keys.size) return false
        if (recent != cheat.keys) return false

        recent.clear()
        return true
    }
}
