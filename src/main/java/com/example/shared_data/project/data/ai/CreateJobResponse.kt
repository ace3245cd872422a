/*
 * Gson model for the job-creation reply, also used to read status from poll bodies.
 */
package com.example.shared_data.project.data.ai

import com.google.gson.annotations.SerializedName

data class CreateJobResponse(
    @SerializedName("job_id") val jobId: String,
    val status: String,
)
