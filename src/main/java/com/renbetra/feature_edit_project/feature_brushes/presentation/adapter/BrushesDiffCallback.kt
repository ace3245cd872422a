/*
 * Tells the ListAdapter which brush rows persist across updates, matching them by active image
 * path, and whether a change can be applied as a color-only partial bind.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renbetra.feature_edit_project.feature_brushes.domain.BrushPreviewUi

class BrushesDiffCallback : DiffUtil.ItemCallback<BrushPreviewUi>() {
    override fun areItemsTheSame(oldEntity: BrushPreviewUi, newEntity: BrushPreviewUi): Boolean {
        return (oldEntity.pathActive == newEntity.pathActive)
    }

    override fun areContentsTheSame(
        oldEntity: BrushPreviewUi,
        newEntity: BrushPreviewUi
    ): Boolean {
        return (oldEntity == newEntity)
    }

    override fun getChangePayload(oldItem: BrushPreviewUi, newItem: BrushPreviewUi): Any? {
        // Copying the old item with the new color and comparing it to the new item checks that
        // color is the only field that differs; if the lock also changed, the result is null and
        // the row gets a full rebind.
        if (oldItem.color != newItem.color && oldItem.copy(color = newItem.color) == newItem) {
            return newItem.color
        }
        return super.getChangePayload(oldItem, newItem)
    }
}
