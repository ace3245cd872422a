/*
 * Receives each entity list from an upstream flow, maps it to previews, and passes the result to
 * the downstream collector within the same emit call.
 */
package com.example.shared_data.project.data.projects

import com.example.shared_domain.entity.ProjectPreviewUi
import kotlinx.coroutines.flow.FlowCollector

class ProjectRepositoryAllProjectsMapCollector(
    private val collector: FlowCollector<List<ProjectPreviewUi>>,
) : FlowCollector<List<ProjectEntity>> {
    override suspend fun emit(value: List<ProjectEntity>) {
        val mapped = value.map { it.toPreview() }
        collector.emit(mapped)
    }
}
