/*
 * Room access to the stories and stories_work tables. Inserts replace rows with the same primary
 * key, while the entity updates and deletes match by primary key. Reads come either once, through
 * suspend calls, or as Flows. Two queries return StoriesWithWorksRelation instead of bare
 * entities.
 */
package com.renbetra.feature_stories.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.renbetra.feature_stories.data.entity.StoriesEntity
import com.renbetra.feature_stories.data.entity.StoriesWithWorksRelation
import com.renbetra.feature_stories.data.entity.StoriesWorkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StoriesDao {

    /**
     * With REPLACE, SQLite deletes any existing row with the same key before inserting, so
     * re-inserting a story overwrites it instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStories(item: StoriesEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStories(items: List<StoriesEntity>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWorks(items: List<StoriesWorkEntity>)

    @Transaction
    @Update
    suspend fun update(story: StoriesEntity)

    @Transaction
    @Update
    suspend fun update(work: StoriesWorkEntity)

    /**
     * Changes only the is_viewed column of the matching story. An unknown id updates no rows and
     * throws nothing.
     */
    @Query("UPDATE stories SET is_viewed=:isViewed WHERE story_id=:storyId")
    suspend fun update(storyId: String, isViewed: Boolean)

    /**
     * The Flow re-emits the whole list each time Room sees a write to the tables it reads.
     */
    @Transaction
    @Query("SELECT * FROM stories")
    fun getAllAsFlow(): Flow<List<StoriesWithWorksRelation>>

    @Transaction
    @Query("SELECT * FROM stories")
    suspend fun getAll(): List<StoriesWithWorksRelation>

    @Transaction
    @Query("SELECT * FROM stories WHERE story_id = :id")
    suspend fun getStoriesBy(id: String): StoriesEntity

    @Transaction
    @Query("SELECT * FROM stories_work WHERE work_id = :id")
    suspend fun getWorkBy(id: String): StoriesWorkEntity

    @Transaction
    @Query("SELECT * FROM stories")
    fun getStoriesAsFlow(): Flow<List<StoriesEntity>>

    @Transaction
    @Query("SELECT * FROM stories_work")
    fun getStoriesWorksAsFlow(): Flow<List<StoriesWorkEntity>>

    /**
     * Removes the row whose primary key matches the given entity; the other fields are ignored.
     */
    @Transaction
    @Delete
    suspend fun delete(story: StoriesEntity)

    /**
     * Same filter as getStoriesBy, but returns one story wrapped as StoriesWithWorksRelation.
     */
    @Transaction
    @Query("SELECT * FROM stories WHERE story_id = :storyId")
    suspend fun getStoryWorks(storyId: String): StoriesWithWorksRelation
}
