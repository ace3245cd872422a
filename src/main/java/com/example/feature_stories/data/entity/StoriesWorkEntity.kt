/*
 * Maps a row of the stories_works table, which belongs to a story through story_id, and converts
 * it into a domain StoriesWork.
 */
package com.example.feature_stories.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.example.feature_stories.domain.StoriesWork

@Entity(tableName = "stories_works")
data class StoriesWorkEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "story_id")
    val storyId: String,
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @ColumnInfo(name = "like_count")
    val likeCount: Int,
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    @ColumnInfo(name = "is_liked")
    val isLiked: Boolean
) {
    /**
     * createdAt is dropped, the fourth argument is fixed at 0, and likeCount is passed as text.
     */
    fun toDomain() = StoriesWork(
        id,
        storyId,
        imageUrl,
        0,
        isLiked,
        likeCount.toString()
    )
}
