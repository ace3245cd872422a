package com.ixtenia.push.domain.usecase

/**
 * Callbacks for checking the app's current state.
 *
 * * [isSubscribed] — whether the user is currently subscribed; called on every check,
 *   not captured once.
 * * [skips] — the application's prohibition on a concrete show. Off by default.
 */
class AppChecks(
    val isSubscribed: () -> Boolean,
    val skips: (key: String) -> Boolean = { false },
)
