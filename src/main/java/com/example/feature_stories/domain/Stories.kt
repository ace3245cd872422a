/*
 * Domain model of one story, holding its works and viewing state.
 */
package com.example.feature_stories.domain

data class Stories(
    val id: String,
    val path: String,
    val isViewed: Boolean,
    val name: String,
    val isNowShowing: Boolean,
    val visibleWork: Int,
    val works: List<StoriesWork>
)
