/*
 * Retrofit interface for two-step generation: a multipart POST with a token header, an image part
 * and a style text part creates a job. A GET by job id then fetches its result.
 */
package com.example.shared_data.project.data.ai

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AiGenerationService {

    @Multipart
    @POST("/api/v1/edit-by-style")
    suspend fun createGenerationJob(
        @Header("x-api-token") apiToken: String,
        @Part image: MultipartBody.Part,
        @Part("style") style: RequestBody,
    ): Response<CreateJobResponse>

    /**
     * Returns the raw body, because it may hold either image bytes or a JSON status.
     */
    @GET("/api/v1/edit-result/{job_id}")
    suspend fun getGenerationJobResult(
        @Path("job_id") jobId: String,
    ): Response<ResponseBody>
}
