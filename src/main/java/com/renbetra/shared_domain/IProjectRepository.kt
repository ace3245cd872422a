/*
 * Contract for project storage: whole ProjectUi records by id, ProjectPreviewUi lists, renaming
 * and bulk deletion by id lists.
 */
package com.renbetra.shared_domain

import com.renbetra.shared_domain.entity.ProjectPreviewUi
import com.renbetra.shared_domain.entity.ProjectUi
import kotlinx.coroutines.flow.Flow

interface IProjectRepository {
    /**
     * Gives a Flow of preview lists, whereas getAllProjects returns a single list.
     */
    suspend fun allProjects(): Flow<List<ProjectPreviewUi>>

    suspend fun getAllProjects(): List<ProjectPreviewUi>

    suspend fun saveProject(project: ProjectUi)

    suspend fun getProjectBy(id: String): ProjectUi?

    suspend fun updateProjectNameBy(id: String, name: String)

    suspend fun deleteProjectsBy(ids: List<String>)
}
