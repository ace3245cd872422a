package com.example.feature_stories.domain

import kotlinx.coroutines.flow.Flow

interface StoriesRepository {
    /*
    Функция для обновления историй в бд с сервера, туда ничего не передам и ничего не вернёт
     */
    suspend fun updateStoriesFromServer()
    /**
     * One-time snapshot; storiesAsFlow emits again on changes.
     */
    suspend fun getStories(): List<Stories>
    suspend fun storiesAsFlow(): Flow<List<Stories>>
    /*
        тут передаётся только id
         */
    suspend fun switchLike(workId: String)
    /**
     * Takes the story id, not a work id.
     */
    suspend fun setIsViewed(storyId: String)
    suspend fun loginAndAuth(
        deviceId: String,
    )
}
