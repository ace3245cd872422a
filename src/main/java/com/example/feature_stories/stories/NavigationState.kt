package com.example.feature_stories.stories

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class NavigationState
