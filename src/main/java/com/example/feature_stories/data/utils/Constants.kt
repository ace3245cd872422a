/*
 * Shared constants: a status code for handled network exceptions and a version string.
 */
package com.example.feature_stories.data.utils

const val HANDLED_NETWORK_EXCEPTION_CODE = 499

const val VERSION = "1.0.0"
