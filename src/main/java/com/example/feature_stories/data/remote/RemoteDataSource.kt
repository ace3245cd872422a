/*
 * Thin injectable layer over StoriesService: each suspend method passes its arguments to the
 * service call of the same name and returns the Retrofit Response unchanged. Nothing here handles
 * errors, so callers must check isSuccessful and the nullable body themselves. HTTP error statuses
 * arrive as responses, while network failures are thrown.
 */
package com.example.feature_stories.data.remote

import javax.inject.Inject
import retrofit2.Response

class RemoteDataSource @Inject constructor(
    private val service: StoriesService
) {
    suspend fun requestListOfStories(): Response<StoriesResponse> =
        service.requestListOfStories()

    suspend fun login(request: TokenRequest): Response<TokenInfo> =
        service.login(request)

    suspend fun auth(request: AuthRequest): Response<AuthResponse> =
        service.auth(request)

    suspend fun fetchStoryById(storyId: String): Response<StoriesDetail> =
        service.fetchStoryById(storyId)

    suspend fun putLikeToStoryWorkById(storyId: String, workId: String): Response<StoriesWork> =
        service.putLikeToStoryWorkById(storyId, workId)

    suspend fun deleteLikeToStoryWorkById(storyId: String, workId: String): Response<StoriesWork> =
        service.deleteLikeToStoryWorkById(storyId, workId)
}
