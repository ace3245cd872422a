/*
 * Sends a Base64 sketch and a style as a multipart job to the generation service, then polls the
 * job result until its body decodes as a bitmap. The response code picks what happens next. A 200
 * whose body is not an image, or a 202, carries JSON whose status sets the wait. A 409 waits a
 * fixed queue interval, and any other code is logged and yields null. Before each wait a
 * three-minute deadline is checked, and once it has passed, 408 is logged and null is returned.
 */
package com.example.shared_data.project.data.ai

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.example.shared_domain.IAiGenerationRepository
import com.example.shared_domain.entity.AiGeneration
import com.google.gson.Gson
import com.brimetor.bridge.analytics.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Status value that selects the shorter poll interval in pollIntervalFor.
 */
private const val STATUS_RUNNING = "running"

private const val POLL_INTERVAL_RUNNING_MS = 3_000L

private const val POLL_INTERVAL_PENDING_MS = 10_000L

private const val POLL_INTERVAL_QUEUE_MS = 7_000L

private const val API_TOKEN = "YOUR_API_TOKEN"

/**
 * 3 × 60 × 1000 = 180,000 ms, measured from just after the job is created.
 */
private const val POLL_TIMEOUT_MS = 3L * 60L * 1000L

class AiGenerationRepository @Inject constructor(
    private val aiService: AiGenerationService,
    private val analyticsHelper: AnalyticsHelper,
) : IAiGenerationRepository {

    private val gson = Gson()

    /**
     * Returns the decoded image, or null if job creation fails, the job id is missing, an
     * unexpected code arrives or the deadline passes.
     */
    override suspend fun generateSketch(model: AiGeneration): Bitmap? {
        // The sketch is Base64 text, so it is decoded to raw bytes for the "image" part.
        val imageBytes = Base64.decode(model.sketch, Base64.DEFAULT)
        val imagePart = MultipartBody.Part.createFormData(
            "image",
            "sketch.jpg",
            imageBytes.toRequestBody("image/jpg".toMediaType())
        )
        val styleBody = model.style.toRequestBody("text/plain".toMediaType())

        val createResponse = aiService.createGenerationJob(API_TOKEN, imagePart, styleBody)
        if (!createResponse.isSuccessful) {
            logServerError(createResponse.code())
            return null
        }
        // A missing body or job id ends the call without logging anything.
        val jobId = createResponse.body()?.jobId ?: return null

        val deadline = System.currentTimeMillis() + POLL_TIMEOUT_MS
        if (System.currentTimeMillis() >= deadline) {
            logServerError(408).also { return null }
        }

        // Poll the job result until an image arrives, an error occurs or the deadline passes
        delay(POLL_INTERVAL_PENDING_MS)
        // The first poll always waits the pending interval (10 s), whatever the job's status.
        var response = aiService.getGenerationJobResult(jobId)
        while (true) {
            when (response.code()) {
                200 -> {
                    val jobResult = response.body() ?: return null
                    // bytes() reads the whole body once, so the same array is reused for status
                    // parsing if it is not an image.
                    val bytes = jobResult.bytes()
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // decodeByteArray returns null for non-image data such as a JSON status body,
                    // which then falls through to parsing.
                    if (bitmap != null) {
                        return bitmap
                    }
                    val status = parseStatus(bytes)
                    val interval = pollIntervalFor(status)
                    if (System.currentTimeMillis() >= deadline) {
                        logServerError(408).also { return null }
                    }
                    delay(interval)
                    response = aiService.getGenerationJobResult(jobId)
                }
                // The job is treated as queued, with a fixed 7 s wait before the next poll.
                409 -> {
                    if (System.currentTimeMillis() >= deadline) {
                        logServerError(408).also { return null }
                    }
                    delay(POLL_INTERVAL_QUEUE_MS)
                    response = aiService.getGenerationJobResult(jobId)
                }
                202 -> {
                    // A null body makes parseStatus return null, which selects the 10 s pending
                    // interval.
                    val status = parseStatus(response.body()?.bytes())
                    val interval = pollIntervalFor(status)
                    if (System.currentTimeMillis() >= deadline) {
                        logServerError(408).also { return null }
                    }
                    delay(interval)
                    response = aiService.getGenerationJobResult(jobId)
                }
                else -> {
                    logServerError(response.code())
                    return null
                }
            }
        }
    }

    /**
     * Reads the body as CreateJobResponse JSON and returns its status, or null for null bytes or
     * unparsable text.
     */
    private fun parseStatus(bytes: ByteArray?): String? {
        return runCatching {
            gson.fromJson(String(bytes ?: return null), CreateJobResponse::class.java)
        }.getOrNull()?.status
    }

    /**
     * For example, "running" gives 3,000 ms, while any other status, including null, gives 10,000
     * ms.
     */
    private fun pollIntervalFor(status: String?): Long =
        if (status == STATUS_RUNNING) {
            POLL_INTERVAL_RUNNING_MS
        } else {
            POLL_INTERVAL_PENDING_MS
        }

    // Log request error
    private fun logServerError(errorCode: Int) {
        // Reports the code as a string under "name_error", and deadline expiry is reported as 408.
        analyticsHelper.logEvent("Server.error", mapOf("name_error" to errorCode.toString()))
    }
}
