/*
 * Returns a new random version 4 UUID as a 36-character hyphenated string.
 */
package com.renbetra.shared_utils

import java.util.UUID

fun getUniqueId(): String {
    return UUID.randomUUID().toString()
}
