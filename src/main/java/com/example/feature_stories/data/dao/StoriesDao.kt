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

	@Query("SELECT * FROM StoriesEntity")
	suspend fun getAll(): List<StoriesWithWorksRelation>

	@Query("SELECT * FROM StoriesEntity")
	fun getAllAsFlow(): Flow<List<StoriesWithWorksRelation>>

	/**
	 * The left join keeps a story with no works; returns non-null, so a missing id fails rather
	 * than yielding null.
	 */
	@Query("SELECT * FROM StoriesEntity LEFT JOIN StoriesWorkEntity ON StoriesWorkEntity.relationStoryId = StoriesEntity.id WHERE StoriesEntity.id = :storyId")
	suspend fun getStoryWorks(storyId: String): StoriesWithWorksRelation

	@Query("SELECT * FROM StoriesEntity WHERE id = :id")
	suspend fun getStoriesBy(id: String): StoriesEntity?

	@Query("SELECT * FROM StoriesEntity WHERE isViewed = 1 ORDER BY createdAt DESC")
	suspend fun getViewedStoryIds(): List<String>

	@Query("SELECT * FROM StoriesEntity")
	fun getStoriesAsFlow(): Flow<List<StoriesEntity>>

	@Query("SELECT * FROM StoriesWorkEntity")
	fun getStoriesWorksAsFlow(): Flow<List<StoriesWorkEntity>>

	/**
	 * Non-null return, so an unknown id fails instead of returning null.
	 */
	@Query("SELECT * FROM StoriesWorkEntity WHERE id = :id")
	suspend fun getWorkBy(id: String): StoriesWorkEntity

	/**
	 * REPLACE overwrites a row with the same primary key instead of failing.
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
	 * Touches only the isViewed column, leaving other fields as stored.
	 */
	@Query("UPDATE StoriesEntity SET isViewed = :isViewed WHERE id = :storyId")
	suspend fun update(storyId: String, isViewed: Boolean)

	@Delete
	suspend fun delete(story: StoriesEntity)
}
