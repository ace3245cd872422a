/*
 * Treats the receiving string as a file path and deletes that file when it exists. A missing file
 * prints nothing, and a failed delete is printed rather than thrown.
 */
package com.renbetra.shared_utils

import java.io.File

fun String.delete() {
    val file = File(this)
    if (file.exists()) {
        if (file.delete()) {
            println("file Deleted :")
        } else {
            println("file not Deleted :")
        }
    }
}
