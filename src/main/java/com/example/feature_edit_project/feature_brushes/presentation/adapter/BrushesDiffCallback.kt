/*
 * Tells the ListAdapter's diff how two lists of BrushPreviewUi differ and supplies a color payload
 * for edits that change only the color.
 */
package com.example.feature_edit_project.feature_brushes.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi

class BrushesDiffCallback : DiffUtil.ItemCallback<BrushPreviewUi>() {

    override fun areItemsTheSame(
        oldEntity: BrushPreviewUi,
        newEntity: BrushPreviewUi
    ): Boolean {

        // Items match by active image path alone, so two previews with the same path count as one
        // item.
        return oldEntity.pathActive == newEntity.pathActive
    }

    override fun areContentsTheSame(
        oldEntity: BrushPreviewUi,
        newEntity: BrushPreviewUi
    ): Boolean {

        return oldEntity == newEntity
    }

    // A color-only change is sent as a payload so the item is recolored without a full rebind
    override fun getChangePayload(oldItem: BrushPreviewUi, newItem: BrushPreviewUi): Any? {

        val oldColor = oldItem.color
        val newColor = newItem.color

        // Example: old and new differ only in color, say red to blue. The copy with blue then
        // equals the new item, so the payload is blue. If the lock also changed, the copy differs,
        // and the default null payload forces a full rebind.
        return if (oldColor != newColor && oldItem.copy(color = newColor) == newItem) {

            newColor
        } else {

            super.getChangePayload(oldItem, newItem)
        }
    }
}
