/*
 * Domain model of one work inside a story, with likes.
 */
package com.example.feature_stories.domain

data class StoriesWork(
    val id: String,
    val storyId: String,
    val path: String,
    val progress: Int,
    val isLikeActive: Boolean,
    val numberOfLikes: String
)
