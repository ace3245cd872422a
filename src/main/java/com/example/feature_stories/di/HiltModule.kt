/*
 * Binds the StoriesRepository interface to StoriesRepositoryImpl app-wide, so every injection of
 * the interface receives one shared instance.
 */
package com.example.feature_stories.di

import com.example.feature_stories.data.StoriesRepositoryImpl
import com.example.feature_stories.domain.StoriesRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class HiltModule {
    @Binds
    @Singleton
    abstract fun bindStoriesRepository(
        storiesRepositoryImpl: StoriesRepositoryImpl
    ): StoriesRepository
}
