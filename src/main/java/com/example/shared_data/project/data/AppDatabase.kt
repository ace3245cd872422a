/*
 * Room database with one ProjectEntity table at schema version 1; Converters lets its list and
 * DrawLayer fields be stored, and projectDao gives access to them.
 */
package com.example.shared_data.project.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.shared_data.project.data.projects.ProjectDao
import com.example.shared_data.project.data.projects.ProjectEntity

@Database(
    entities = [ProjectEntity::class],
    version = 1
)
@TypeConverters(Converters::class)
abstract class AppDatabase: RoomDatabase(){

    abstract fun projectDao(): ProjectDao
}
