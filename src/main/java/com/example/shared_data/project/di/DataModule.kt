/*
 * Provides the app-wide data objects: a Retrofit for the AI service, the AiGenerationService made
 * from it, the AssetManager, and the Room AppDatabase with its ProjectDao. The Retrofit and the
 * database are singletons, so aiBaseUrl is read only once, when the AI Retrofit is first injected;
 * later changes do not reach it. The service, assets and DAO are unscoped, but each comes from the
 * same singleton.
 */
package com.example.shared_data.project.di

import android.content.Context
import android.content.res.AssetManager
import androidx.room.Room
import com.example.shared_data.project.data.AppDatabase
import com.example.shared_data.project.data.ai.AiGenerationService
import com.example.shared_data.project.data.projects.ProjectDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    /**
     * Base URL of the AI generation server; Retrofit needs it to end with "/". A test points it
     * at a server of its own before the Retrofit is built.
     */
    @Volatile
    var aiBaseUrl: String = "https://ai.example/"

    /**
     * Named, since the stories module provides a Retrofit of its own.
     */
    @Provides
    @Singleton
    @Named(AI_RETROFIT)
    fun provideAiRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(aiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Unscoped: each injection calls create again, making a new proxy backed by the one AI
     * Retrofit.
     */
    @Provides
    fun provideAiService(@Named(AI_RETROFIT) retrofit: Retrofit): AiGenerationService =
        retrofit.create(AiGenerationService::class.java)

    /**
     * Uses the application context's assets, so the AssetManager is not tied to any activity.
     */
    @Provides
    fun providesAssetManager(@ApplicationContext context: Context): AssetManager = context.assets

    /**
     * Room opens the file named by DATABASE_NAME when it is first used, not when it is built.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()

    /**
     * Cheap to call repeatedly, because projectDao returns the DAO that the single database built
     * on first use.
     */
    @Provides
    fun provideProjectDao(db: AppDatabase): ProjectDao = db.projectDao()

    /**
     * Shared by the provider and its consumer, so both name the same binding.
     */
    private const val AI_RETROFIT = "ai"
    private const val DATABASE_NAME = "projects_db"
}
