// Stand-in for the SDK maker's utils colour helper (not served by any registry).
package com.obrinex.utils

object Color {
    /** "#RRGGBBAA" (the config's form) to "#AARRGGBB" (Android's); "#RRGGBB" is kept. */
    @JvmStatic
    fun rgbaToArgb(rgba: String): String {
        val hex = rgba.removePrefix("#")
        return if (hex.length == 8) "#" + hex.substring(6) + hex.substring(0, 6) else "#$hex"
    }
}
