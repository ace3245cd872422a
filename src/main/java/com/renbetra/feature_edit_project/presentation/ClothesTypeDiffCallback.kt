/*
 * Tells DiffUtil how to match ClotheTypeUi entries when the clothes-type list is updated.
 */
package com.renbetra.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil
import com.renbetra.feature_edit_project.feature_main.domain.ClotheTypeUi

class ClothesTypeDiffCallback : DiffUtil.ItemCallback<ClotheTypeUi>() {

    override fun areItemsTheSame(oldEntity: ClotheTypeUi, newEntity: ClotheTypeUi): Boolean {
        // Title is the identity, so two entries with equal titles count as the same item, and a
        // changed flag is then found through the full equality check below.
        return oldEntity.title == newEntity.title
    }

    override fun areContentsTheSame(oldEntity: ClotheTypeUi, newEntity: ClotheTypeUi): Boolean {
        return oldEntity == newEntity
    }
}
