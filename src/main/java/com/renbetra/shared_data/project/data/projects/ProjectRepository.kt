/*
 * Stores projects as dao records paired with layer files kept by LayersFilesManager. Saving writes
 * the layer files first, then inserts a record that holds the returned file names. Reading turns
 * those names back into layers. Deletion removes each project's preview file and stored layer data
 * before deleting its record.
 */
package com.renbetra.shared_data.project.data.projects

import com.renbetra.shared_data.project.data.LayersFilesManager
import com.renbetra.shared_domain.IProjectRepository
import com.renbetra.shared_domain.entity.ProjectPreviewUi
import com.renbetra.shared_domain.entity.ProjectUi
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProjectRepository @Inject constructor(
    private val dao: ProjectDao,
    private val layersFilesManager: LayersFilesManager
) : IProjectRepository {

    /**
     * Lets only one save run at a time, so file writes and inserts from concurrent saves cannot
     * interleave; no other method takes this lock.
     */
    private val mutex = Mutex()

    override suspend fun saveProject(project: ProjectUi) {
        mutex.withLock {
            val fileNames = layersFilesManager.setLayers(project)
            dao.insert(ProjectEntity.from(project = project, clotsLayersFileNames = fileNames))
        }
    }

    override suspend fun updateProjectNameBy(id: String, name: String) {
        // An unknown id changes nothing; the rename is written by inserting a copy of the record.
        dao.getBy(id)?.let { record ->
            dao.insert(
                record.copy(
                    name = name
                )
            )
        }
    }

    override suspend fun getProjectBy(id: String): ProjectUi? {
        // For an unknown id, getLayersBy still receives an empty list and the method returns null.
        val clots = dao.getBy(id)?.clotsLayersFileNames ?: emptyList()
        val layers = layersFilesManager.getLayersBy(clots)
        return dao.getBy(id)?.toDomain(layers)
    }

    override suspend fun getAllProjects(): List<ProjectPreviewUi> {
        return dao.all().map { it.toPreview() }
    }

    override suspend fun allProjects(): Flow<List<ProjectPreviewUi>> {
        return dao.allAsFlow().map { projectEntityList ->
            projectEntityList.map { it.toPreview() }
        }
    }

    override suspend fun deleteProjectsBy(ids: List<String>) {
        ids.forEach { id -> dao.getBy(id)?.run {
            try {
                val uri = previewPath.substring(startIndex = "file://".length)
                File(uri).delete()
                layersFilesManager.deleteStorageData(entity = this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dao.deleteBy(id)
        } }
    }


}
