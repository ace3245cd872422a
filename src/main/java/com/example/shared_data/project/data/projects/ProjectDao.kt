/*
 * Declares the Room queries on the projects table: insert with replace, lookup and delete by id,
 * and reading every row either once or as a Flow that emits again after the table changes.
 */
package com.example.shared_data.project.data.projects

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ProjectDao {

    /**
     * Inserting a project whose key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: ProjectEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM projects WHERE id = :id")
    suspend fun getBy(id: String): ProjectEntity?

    @Query("SELECT * FROM projects")
    suspend fun all(): List<ProjectEntity>

    @Query("SELECT * FROM projects")
    fun allAsFlow(): Flow<List<ProjectEntity>>

    @Query("DELETE FROM projects WHERE id = :id")
    suspend fun deleteBy(id: String)
}
