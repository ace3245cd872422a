/*
 * Hilt module in the singleton component that lets callers inject the two domain repository
 * interfaces. Because it only uses @Binds, each implementation class must be constructible by
 * Dagger itself.
 */
package com.example.shared_data.project.di

import com.example.shared_data.project.data.ai.AiGenerationRepository
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_domain.IAiGenerationRepository
import com.example.shared_domain.IProjectRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the domain repository interfaces to their data-layer implementations,
 * so Dagger resolves [IProjectRepository] → [ProjectRepository] etc.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataBindModule {

    /**
     * Each IProjectRepository request gets ProjectRepository under its own scope.
     */
    @Binds
    abstract fun bindProjectRepository(impl: ProjectRepository): IProjectRepository

    @Binds
    abstract fun bindAiGenerationRepository(impl: AiGenerationRepository): IAiGenerationRepository
}
