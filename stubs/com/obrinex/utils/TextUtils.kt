// Stand-in for the SDK maker's utils text templating (not served by any registry).
package com.obrinex.utils

import java.util.concurrent.ConcurrentHashMap

/** Fills "%name%" tokens of a template with the values [define]d for them. */
object TextUtils {
    private val values = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun define(token: String, value: String) {
        values[token] = value
    }

    /** Replaces each of the tokens that has a value; one without is kept, or dropped when [dropUnknown]. */
    @JvmStatic
    fun replace(template: CharSequence, tokens: Array<String>, dropUnknown: Boolean): CharSequence {
        var text = template.toString()
        for (token in tokens) {
            val value = values[token]
            if (value != null) text = text.replace(token, value) else if (dropUnknown) text = text.replace(token, "")
        }
        return text
    }
}
