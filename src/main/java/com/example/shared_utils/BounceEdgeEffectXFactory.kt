/*
 * Declares two private float constants, both 4, visible only within this file.
 */
package com.example.shared_utils

private const val OVERSCROLL_TRANSLATION_MAGNITUDE = 4f
private const val FLING_TRANSLATION_MAGNITUDE = 4f
