/*
 * Builds the stories data stack through the app's DI module but aims it at a local server filled
 * with two stories. The server URL goes in through a system property, so it must be set before the
 * module builds Retrofit. close must close the Room database, stop the server and clear the
 * property.
 */
package com.example.feature_stories

import android.content.Context
import com.example.feature_stories.data.StoriesRepositoryImpl
import com.example.feature_stories.data.database.StoriesRoomDatabase
import com.example.feature_stories.data.local.StoriesPreferences
import com.example.feature_stories.data.remote.RemoteDataSource
import com.example.feature_stories.di.DataHiltModule
import com.example.test.pngImage
import stories.server.StoriesServer

/**
 * The stories graph as DataHiltModule and HiltModule provide it, pointed at a stories server
 * stand-in on loopback that holds two stories: s1 (Anna, works w1 and w2) and the newer s2
 * (Boris, work w3).
 */
class StoriesTestGraph(context: Context, deviceId: String = "device-1") {
    val server = StoriesServer()
    val prefs: StoriesPreferences
    val db: StoriesRoomDatabase
    val repository: StoriesRepositoryImpl

    init {
        // The stories are added before start, so the server holds them from the first request.
        server.addStory(story("s1", "Anna", "2026-01-01", "w1", "w2"))
        server.addStory(story("s2", "Boris", "2026-02-01", "w3"))
        server.start()
        // Set before provideRetrofit is called below, so that the client targets this server.
        System.setProperty(DataHiltModule.STORIES_URL_SETTING, server.baseUrl)
        val module = DataHiltModule()
        prefs = module.provideSharedPrefs(context)
        val client = module.providesOkHttpClient(
            module.provideLoggingInterceptor(),
            module.provideLoginInterceptor(prefs, deviceId)
        )
        val service = module.provideRemoteDataSource(module.provideRetrofit(client))
        db = module.provideDatabase(context)
        repository = StoriesRepositoryImpl(module.provideStoriesDao(db), RemoteDataSource(service), prefs)
    }

    fun close() {
        db.close()
        server.stop()
        System.clearProperty(DataHiltModule.STORIES_URL_SETTING)
    }

    /**
     * Every work gets a generated png and the same creation date; the modified date sets the
     * story's order.
     */
    private fun story(id: String, author: String, modified: String, vararg works: String) = StoriesServer.Story(
        id, author, "2025-12-01", modified,
        works.map { StoriesServer.Work(it, pngImage(), "2025-12-01") }
    )
}
