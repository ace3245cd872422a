/*
 * Treats the receiver string as a file path and deletes that file, printing the outcome.
 */
package com.example.shared_utils

import java.io.File

fun String.delete() {
    val fileDel = File(this)
    // A missing path prints nothing.
    if (fileDel.exists())
        if (fileDel.delete()) {
            println("file Deleted :")
        } else {
            println("file not Deleted :")
        }
}
