/*
 * Copies a generation model's sketch and style into a request object through the companion factory
 * from.
 */
package com.example.shared_data.project.data.ai

import com.example.shared_domain.entity.AiGeneration

data class AiGenerationRequest(
    val image: String,
    val style: String,
) {
    companion object {
        fun from(model: AiGeneration) = AiGenerationRequest(
            image = model.sketch,
            style = model.style,
        )
    }
}
