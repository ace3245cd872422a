/*
 * One story with its counters and works, returned alone by fetch-by-id and as each item of the
 * list response.
 */
package com.example.feature_stories.data.remote

data class StoriesDetail(
    val author_name: String,
    val id: String,
    val created_at: String,
    val modified_at: String,
    val like_count: Int,
    val views_total: Int,
    val views_unique: Int,
    val is_viewed: Boolean,
    val works: List<StoriesWork>
)
