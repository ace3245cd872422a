/*
 * One page of stories from the list call, with the server's total count.
 */
package com.example.feature_stories.data.remote

data class StoriesResponse(
    val items: List<StoriesDetail>,
    val total_count: Int
)
