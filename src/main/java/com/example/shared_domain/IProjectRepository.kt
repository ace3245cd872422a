/*
 * Storage contract for projects. Previews can be listed as a Flow or as a one-time list. A full
 * project is loaded by id, then saved, and renaming and deleting go by id, with deletes batched.
 */
package com.example.shared_domain

import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_domain.entity.ProjectUi
import kotlinx.coroutines.flow.Flow

interface IProjectRepository {
    suspend fun allProjects(): Flow<List<ProjectPreviewUi>>
    suspend fun getAllProjects(): List<ProjectPreviewUi>
    /**
     * Returns null for an unknown id.
     */
    suspend fun getProjectBy(id: String): ProjectUi?
    suspend fun saveProject(project: ProjectUi)
    suspend fun updateProjectNameBy(id: String, name: String)
    suspend fun deleteProjectsBy(ids: List<String>)
}
