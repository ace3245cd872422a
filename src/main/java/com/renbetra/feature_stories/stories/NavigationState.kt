package com.renbetra.feature_stories.stories

/**
 * Screens the list can ask the host to open; Detail carries the tapped story's id.
 */
sealed class NavigationState {
    data class Detail(val id: String) : NavigationState()
}
