/*
 * Declares two top-level constants for the stories feature: a version string and an integer code.
 */
package com.renbetra.feature_stories.data.utils

const val VERSION = "1.0.0"

const val HANDLED_NETWORK_EXCEPTION_CODE = 499
