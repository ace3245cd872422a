// Stand-in for the SDK maker's utils asset reader (not served by any registry).
package com.obrinex.utils

import android.content.Context

object AssetsHelper {
    @JvmStatic
    fun getStringFromAssets(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
