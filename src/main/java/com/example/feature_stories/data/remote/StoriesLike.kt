/*
 * One like on a work: when it was made and by which author.
 */
package com.example.feature_stories.data.remote

data class StoriesLike(
    val created_at: String,
    val author_id: String
)
