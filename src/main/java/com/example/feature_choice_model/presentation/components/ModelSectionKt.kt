/*
 * Groups models into woman, man and other sections by looking up fixed, ordered id lists.
 */
@file:JvmName("ModelSectionKt")

package com.example.feature_choice_model.presentation.components

import com.example.shared_domain.entity.ModelUi
import com.example.shared_resources.R

fun groupModelsBySections(
    allModels: List<ModelUi>,
    isFreeDrawingTab: Boolean
): List<ModelSection> {
    // If two models share an id, the later one wins.
    val modelsById = allModels.associateBy { it.id }

    // On the free drawing tab the extra ids follow the template ids, e.g. 2, 13, 14, 1, 0, 15, 8,
    // 9.
    val woman = pick(
        modelsById,
        if (isFreeDrawingTab) WOMAN_TEMPLATE + WOMAN_FREE_EXTRA else WOMAN_TEMPLATE
    )
    val man = pick(
        modelsById,
        if (isFreeDrawingTab) MAN_TEMPLATE + MAN_FREE_EXTRA else MAN_TEMPLATE
    )
    val other = pick(modelsById, OTHER)

    // Sections with no matching models are left out, so the result may be empty.
    return buildList {
        if (woman.isNotEmpty()) add(ModelSection(R.string.model_category_woman, woman))
        if (man.isNotEmpty()) add(ModelSection(R.string.model_category_man, man))
        if (other.isNotEmpty()) add(ModelSection(R.string.model_category_other, other))
    }
}

private val WOMAN_TEMPLATE = listOf(2, 13, 14, 1, 0, 15)
private val WOMAN_FREE_EXTRA = listOf(8, 9)
private val MAN_TEMPLATE = listOf(3, 5)
private val MAN_FREE_EXTRA = listOf(10)
private val OTHER = listOf(12, 4, 6, 7)

private fun pick(byId: Map<Int, ModelUi>, order: List<Int>): List<ModelUi> =
    order.mapNotNull { byId[it] }
