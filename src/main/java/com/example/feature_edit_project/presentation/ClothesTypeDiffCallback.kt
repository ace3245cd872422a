/*
 * Tells DiffUtil how to match clothing types between lists: entries pair up by title, then
 * whole-object equality decides whether a row needs rebinding.
 */
package com.example.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi

class ClothesTypeDiffCallback : DiffUtil.ItemCallback<ClotheTypeUi>() {
    override fun areItemsTheSame(oldEntity: ClotheTypeUi, newEntity: ClotheTypeUi): Boolean {
        // Two entries with equal titles count as one item, so a flag change at that title is
        // treated as an update, not a removal and insertion.
        return oldEntity.title == newEntity.title
    }

    override fun areContentsTheSame(oldEntity: ClotheTypeUi, newEntity: ClotheTypeUi): Boolean {
        return oldEntity == newEntity
    }
}
