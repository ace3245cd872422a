// Stand-in for the SDK maker's utils file reader (not served by any registry).
package com.obrinex.utils

import java.io.File

object FileHelper {
    @JvmStatic
    fun readFileAsString(path: String): String = File(path).readText()
}
