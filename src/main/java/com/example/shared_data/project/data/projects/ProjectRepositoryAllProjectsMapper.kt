/*
 * Wraps the DAO entity flow; collecting it collects the upstream flow through the mapping
 * collector, so each list arrives as previews, unbuffered.
 */
package com.example.shared_data.project.data.projects

import com.example.shared_domain.entity.ProjectPreviewUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProjectRepositoryAllProjectsMapper(
    private val flow: Flow<List<ProjectEntity>>,
) : Flow<List<ProjectPreviewUi>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectPreviewUi>>) {
        flow.collect(ProjectRepositoryAllProjectsMapCollector(collector))
    }
}
