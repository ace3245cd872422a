/*
 * Navigation targets for the stories screen; Detail carries a story id.
 */
package com.example.feature_stories.stories

sealed class NavigationState

data class Detail(val id: String) : NavigationState()
