// Stand-in for the SDK maker's utils string helpers (not served by any registry).
package com.obrinex.utils

object Strings {
    @JvmStatic fun isStringEmptyOrNull(value: String?): Boolean = value == null || value.isEmpty()
}
