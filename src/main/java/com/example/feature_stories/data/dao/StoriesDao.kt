/*
 * Room data access for stories and their works, which live in the stories and stories_works
 * tables. The Flow queries re-emit whenever the tables they read change, and the suspend functions
 * run once per call.
 */
package com.example.feature_stories.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.feature_stories.data.entity.StoriesEntity
import com.example.feature_stories.data.entity.StoriesWithWorksRelation
import com.example.feature_stories.data.entity.StoriesWorkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StoriesDao {

	@Query("SELECT * FROM stories")
	suspend fun getAll(): List<StoriesWithWorksRelation>

	@Query("SELECT * FROM stories")
	fun getAllAsFlow(): Flow<List<StoriesWithWorksRelation>>

	/**
	 * Fetches one story with a LEFT JOIN, so a story that has no works still matches.
	 */
	@Query("SELECT * FROM stories LEFT JOIN stories_works ON stories_works.story_id = stories.id WHERE stories.id = :storyId")
	suspend fun getStoryWorks(storyId: String): StoriesWithWorksRelation

	/**
	 * Returns null when no story has that id.
	 */
	@Query("SELECT * FROM stories WHERE id = :id")
	suspend fun getStoriesBy(id: String): StoriesEntity?

	@Query("SELECT * FROM stories WHERE is_viewed = 1 ORDER BY created_at DESC")
	suspend fun getViewedStoryIds(): List<String>

	@Query("SELECT * FROM stories")
	fun getStoriesAsFlow(): Flow<List<StoriesEntity>>

	@Query("SELECT * FROM stories_works")
	fun getStoriesWorksAsFlow(): Flow<List<StoriesWorkEntity>>

	@Query("SELECT * FROM stories_works WHERE id = :id")
	suspend fun getWorkBy(id: String): StoriesWorkEntity

	/**
	 * REPLACE overwrites an existing row that has the same primary key instead of failing, so
	 * inserting again refreshes the stored data.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertStories(item: StoriesEntity)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertStories(items: List<StoriesEntity>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertWorks(items: List<StoriesWorkEntity>)

	@Update
	suspend fun update(story: StoriesEntity)

	@Update
	suspend fun update(work: StoriesWorkEntity)

	/**
	 * Sets only the viewed flag, so the caller does not need to load the whole entity first.
	 */
	@Query("UPDATE stories SET is_viewed = :isViewed WHERE id = :storyId")
	suspend fun update(storyId: String, isViewed: Boolean)

	@Delete
	suspend fun delete(story: StoriesEntity)
}
