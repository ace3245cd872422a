/*
 * Dagger module that supplies ProjectRepository wherever IProjectRepository is injected, so
 * ProjectRepository must itself be providable by Dagger.
 */
package com.renbetra.shared_data.project.di

import com.renbetra.shared_data.project.data.projects.ProjectRepository
import com.renbetra.shared_domain.IProjectRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataBindModule {
    @Binds
    abstract fun bindProjectRepository(impl: ProjectRepository): IProjectRepository
}
