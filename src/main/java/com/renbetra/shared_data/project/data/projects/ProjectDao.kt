/*
 * Room DAO for the projects table, with lookups and deletes by id. Inserts replace a conflicting
 * row, getBy returns null when nothing matches, and allAsFlow emits the full list again after the
 * table changes.
 */
package com.renbetra.shared_data.project.data.projects

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ProjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ProjectEntity)

    @Query("SELECT * FROM projects WHERE id = :id")
    suspend fun getBy(id: String): ProjectEntity?

    @Query("SELECT * FROM projects")
    suspend fun all(): List<ProjectEntity>

    @Query("SELECT * FROM projects")
    fun allAsFlow(): Flow<List<ProjectEntity>>

    @Query("DELETE FROM projects WHERE id = :id")
    suspend fun deleteBy(id: String)
}
