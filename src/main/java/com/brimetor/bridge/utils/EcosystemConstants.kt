/*
 * Holds one compile-time string constant, EVENT_CONTEST, for shared use.
 */
package com.brimetor.bridge.utils

const val EVENT_CONTEST = "CONTEST"
