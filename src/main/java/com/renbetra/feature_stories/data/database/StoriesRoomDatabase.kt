/*
 * Room database declaring the two stories entities and exposing their DAO. Schema export is off
 * and the version is 1, so any entity change needs a version bump plus a migration or destructive
 * fallback.
 */
package com.renbetra.feature_stories.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renbetra.feature_stories.data.dao.StoriesDao
import com.renbetra.feature_stories.data.entity.StoriesEntity
import com.renbetra.feature_stories.data.entity.StoriesWorkEntity

@Database(
    entities = [StoriesEntity::class, StoriesWorkEntity::class],
    version = 1,
    exportSchema = false
)
abstract class StoriesRoomDatabase : RoomDatabase() {
    abstract fun storiesDao(): StoriesDao
}
