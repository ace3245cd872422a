/*
 * Pairs a string resource id for a group title with its models.
 */
package com.example.feature_choice_model.presentation.components

import com.example.shared_domain.entity.ModelUi

data class ModelSection(
    val nameRes: Int,
    val models: List<ModelUi>
)
