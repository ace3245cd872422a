package com.ixtenia.push.api.cheat

import java.time.Duration

/**
 * Комбинация нажатий клавиш громкости, по которой срабатывает [onTriggered].
 */
public data class CheatCode(
    /** Последовательность нажатий; не короче трёх. */
    public val keys: List<VolumeKey> = DEFAULT_KEYS,
    /** Максимум паузы между соседними нажатиями. */
    public val maxGap: Duration = DEFAULT_MAX_GAP,
    /** Идентификатор плана уведомления. */
    public val planId: String? = null,
    /** Вызывается при наборе комбинации. */
    public val onTriggered: ((planId: String) -> Unit)? = null,
) {
    /** `null` — можно использовать; иначе строка для лога с причиной отказа. */
    internal fun problemOrNull(): String? = when {
        // Length is checked before the gap, so a short combination is reported even if the gap is
        // also invalid.
        keys.size < MIN_LENGTH -> "комбинация короче ${MIN_LENGTH} нажатий: ${keys.symbols()}"
        maxGap.isZero || maxGap.isNegative -> "промежуток между нажатиями не больше нуля: $maxGap"
        else -> null
    }

    public companion object {
        // Минимальная длина комбинации.
        private const val MIN_LENGTH = 3

        public val DEFAULT_KEYS: List<VolumeKey> = listOf(
            VolumeKey.UP, VolumeKey.UP,
            VolumeKey.DOWN, VolumeKey.DOWN,
            VolumeKey.UP, VolumeKey.DOWN,
        )

        public val DEFAULT_MAX_GAP: Duration = Duration.ofSeconds(2)
        /**
         * Zero means the debug plan fires with no extra delay.
         */
        public val DEFAULT_DEBUG_DELAY: Duration = Duration.ZERO

        /**
         * Из строки символов `+` и `-`, например `of("++--+-")`; любой другой символ даёт `null`.
         */
        @JvmStatic
        public fun of(combination: String, planId: String? = null): CheatCode? {
            // Unknown characters are dropped by mapNotNull, so a length mismatch means at least
            // one symbol was invalid; "++x" gives null. The length check in problemOrNull still
            // applies later.
            val keys = combination.mapNotNull { volumeKeyOf(it) }
            return if (keys.size == combination.length) CheatCode(keys, planId = planId) else null
        }

        /** Комбинация в виде строки символов, например `++--+-`. */
        internal fun List<VolumeKey>.symbols(): String = joinToString("") { it.symbol.toString() }
    }
}
