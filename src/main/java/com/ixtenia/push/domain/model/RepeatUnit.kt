package com.ixtenia.push.domain.model

/** Frequency unit for an every-N-periods cadence. */
enum class RepeatUnit { DAYS, WEEKS, MONTHS }
