/*
 * Holds the same pair of file-private translation factors, both set to 4 here.
 */
package com.renbetra.shared_utils

private const val FLING_TRANSLATION_MAGNITUDE = 4f
private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 4f
