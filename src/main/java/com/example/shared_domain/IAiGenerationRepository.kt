package com.example.shared_domain

import android.graphics.Bitmap
import com.example.shared_domain.entity.AiGeneration
import java.io.IOException

interface IAiGenerationRepository {
    /**
     * Returns null when the server gives no image; network failures surface as IOException.
     */
    @Throws(IOException::class)
    suspend fun generateSketch(model: AiGeneration): Bitmap?
}
