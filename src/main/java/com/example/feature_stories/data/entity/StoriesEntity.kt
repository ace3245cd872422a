/*
 * Maps a row of the stories table and, given that story's work rows, converts it into a domain
 * Stories whose cover comes from the first work.
 */
package com.example.feature_stories.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.example.feature_stories.domain.Stories

@Entity(tableName = "stories")
data class StoriesEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "author_name")
    val authorName: String,
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @ColumnInfo(name = "modified_ad")
    val modifiedAt: String,
    @ColumnInfo(name = "like_count")
    val likeCount: Int,
    @ColumnInfo(name = "views_total")
    val viewsTotal: Int,
    @ColumnInfo(name = "views_unique")
    val viewsUnique: Int,
    @ColumnInfo(name = "is_viewed")
    val isViewed: Boolean
) {

    /**
     * The works list must be non-empty, because first() throws NoSuchElementException on an empty
     * list. Its likeCount, view counts and timestamps are not passed to Stories, and the fixed
     * false and 0 are supplied in their place.
     */
    fun toDomain(works: List<StoriesWorkEntity>): Stories {
        val storiesWorks = works.map { entity -> entity.toDomain() }

        return Stories(
            id,
            storiesWorks.first().path,
            isViewed,
            authorName,
            false,
            0,
            storiesWorks
        )
    }

}
