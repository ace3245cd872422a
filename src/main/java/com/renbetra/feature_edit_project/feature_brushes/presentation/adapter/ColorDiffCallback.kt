/*
 * Rows are matched by color string, so toggling isActive for the same color is a content change
 * that rebinds the row fully, since no payload is given.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.renbetra.feature_edit_project.feature_brushes.presentation.ColorUi

class ColorDiffCallback : DiffUtil.ItemCallback<ColorUi>() {
    override fun areItemsTheSame(oldEntity: ColorUi, newEntity: ColorUi): Boolean {
        return (oldEntity.color == newEntity.color)
    }

    override fun areContentsTheSame(
        oldEntity: ColorUi,
        newEntity: ColorUi
    ): Boolean {
        return (oldEntity == newEntity)
    }
}
