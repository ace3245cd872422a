/*
 * Returns a new random UUID as a 36-character string.
 */
package com.example.shared_utils

import java.util.UUID

fun getUniqueId(): String {
    return UUID.randomUUID().toString()
}
