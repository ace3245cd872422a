/*
 * Pairs a story row with all of its work rows in one Room query result and converts the pair into
 * a domain Stories.
 */
package com.example.feature_stories.data.entity

import androidx.room.Embedded
import androidx.room.Relation

import com.example.feature_stories.domain.Stories
import com.example.feature_stories.domain.StoriesWork

/**
 * Room fills works with every stories_works row whose story_id equals the embedded story's id,
 * which may be none.
 */
data class StoriesWithWorksRelation(
    @Embedded val story: StoriesEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "story_id"
    )
    val works: List<StoriesWorkEntity>
) {
    /**
     * Works are mapped inline with the parent story's id as the story reference, and likeCount
     * becomes a String.
     */
    fun toDomain(): Stories {
        val storiesWork = works.map {
            StoriesWork(
                it.id,
                story.id,
                it.imageUrl,
                0,
                it.isLiked,
                it.likeCount.toString()
            )
        }

        // When there are no works the cover falls back to an empty string instead of throwing.
        return Stories(
            story.id,
            works.firstOrNull()?.imageUrl ?: "",
            story.isViewed,
            story.authorName,
            false,
            0,
            storiesWork
        )
    }
}
