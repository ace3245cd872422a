package com.example.shared_domain

import android.graphics.Bitmap
import com.example.shared_domain.entity.AiGeneration
import java.io.IOException

interface IAiGenerationRepository {
    /**
     * Failures surface as IOException; callers must catch it.
     */
    @Throws(IOException::class)
    suspend fun generateSketch(model: AiGeneration): Bitmap
}
