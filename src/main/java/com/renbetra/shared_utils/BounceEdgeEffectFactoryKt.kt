/*
 * Holds file-private scale factors for fling and overscroll translation, set to 0.5 and 0.2.
 */
package com.renbetra.shared_utils

private const val FLING_TRANSLATION_MAGNITUDE = 0.5f
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f
