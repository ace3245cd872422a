/*
 * Retrofit endpoint definitions for the stories feature, with paths resolved relative to the base
 * URL's path. Each method suspends and returns a Response, so a non-2xx status comes back as a
 * value instead of being thrown. Retrofit URL-encodes @Path values before putting them into the
 * path.
 */
package com.example.feature_stories.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface StoriesService {
    @GET("api/v1/stories")
    suspend fun requestListOfStories(): Response<StoriesResponse>

    @POST("profile/auth/api/login")
    suspend fun login(@Body dummy: Any): Response<TokenInfo>

    @PUT("profile/api/profiles/my")
    suspend fun auth(@Body dummy: AuthRequest): Response<AuthResponse>

    @GET("api/v1/stories/{story_id}")
    suspend fun fetchStoryById(@Path(value = "story_id") id: String): Response<StoriesDetail>

    @PUT("api/v1/stories/{story_id}/works/{work_id}/like")
    suspend fun putLikeToStoryWorkById(
        @Path(value = "story_id") storyId: String,
        @Path(value = "work_id") workId: String): Response<StoriesWork>

    @DELETE("api/v1/stories/{story_id}/works/{work_id}/like")
    suspend fun deleteLikeToStoryWorkById(
        @Path(value = "story_id") storyId: String,
        @Path(value = "work_id") workId: String): Response<StoriesWork>
}
