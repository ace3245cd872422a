/*
 * Declares the Room database over the stories and stories_works tables at schema version 1,
 * exporting its schema, with a single abstract DAO accessor that the concrete subclass implements.
 */
package com.example.feature_stories.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.example.feature_stories.data.dao.StoriesDao
import com.example.feature_stories.data.entity.StoriesEntity
import com.example.feature_stories.data.entity.StoriesWorkEntity

@Database(
    entities = [StoriesEntity::class, StoriesWorkEntity::class],
    version = 1, exportSchema = true
)
abstract class StoriesRoomDatabase : RoomDatabase() {
    abstract fun storiesDao(): StoriesDao
}
