/*
 * Stores each project as a database entity that holds the names of separately written layer files,
 * and rebuilds the full project from both when loading. Save, rename, load and delete all run
 * under one mutex, so these four never interleave their entity and layer-file steps. The two
 * listing methods skip the lock and read only entities, mapping them to previews.
 */
package com.example.shared_data.project.data.projects

import android.net.Uri
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_domain.IProjectRepository
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_domain.entity.ProjectUi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProjectRepository @Inject constructor(
    private val dao: ProjectDao,
    private val layersFilesManager: LayersFilesManager,
) : IProjectRepository {

    /**
     * Shared by saveProject, updateProjectNameBy, getProjectBy and deleteProjectsBy;
     * getAllProjects and allProjects do not take it.
     */
    private val mutex = Mutex()

    override suspend fun saveProject(project: ProjectUi) {
        mutex.withLock {

            // Layers are written before the entity so the stored entity can record the returned
            // file names.
            val layersFileNames = layersFilesManager.setLayers(project)
            val projectEntity = ProjectEntity.from(project, layersFileNames)
            dao.insert(projectEntity)
        }
    }

    override suspend fun updateProjectNameBy(id: String, name: String) {
        mutex.withLock {
            // An unknown id leaves everything unchanged.
            val entity = dao.getBy(id) ?: return@withLock
            val updatedEntity = entity.copy(name = name) ?: return@withLock
            dao.insert(updatedEntity)
        }
    }

    override suspend fun getProjectBy(id: String): ProjectUi? {
        return mutex.withLock {
            val projectEntity = dao.getBy(id)
            // With no entity, getLayersBy is still called with an empty list, but the method then
            // returns null.
            val layersFileNames = projectEntity?.clotsLayersFileNames ?: emptyList()
            val layers = layersFilesManager.getLayersBy(layersFileNames)

            projectEntity?.toDomain(layers)
        }
    }

    override suspend fun getAllProjects(): List<ProjectPreviewUi> {
        // Runs without the mutex, so it may read while a save or delete is in progress.
        return dao.all().map { projectEntity ->
            projectEntity.toPreview()
        }
    }

    override suspend fun allProjects(): Flow<List<ProjectPreviewUi>> {
        // The DAO flow's lists are turned into previews only as they are collected.
        return ProjectRepositoryAllProjectsMapper(dao.allAsFlow())
    }

    override suspend fun deleteProjectsBy(ids: List<String>) {
        mutex.withLock {
            ids.forEach { id ->
                val projectEntity = dao.getBy(id) ?: return@forEach

                // Any exception from file deletion is printed and swallowed, so the database row
                // is still removed afterwards.
                try {
                    // Delete preview file
                    val uri = Uri.parse(projectEntity.previewPath)
                    val filePath = uri.path
                    if (filePath != null) {
                        val file = File(filePath)
                        file.delete()
                    }

                    // Delete layers files
                    layersFilesManager.deleteStorageData(projectEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Delete project entity
                dao.deleteBy(id)
            }
        }
    }
}
