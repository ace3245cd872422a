/*
 * Items match by their color string, and contents are compared with equals. A change to isActive
 * alone rebinds that swatch in place and does not remove and re-insert it.
 */
package com.example.feature_edit_project.feature_brushes.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi

class ColorDiffCallback : DiffUtil.ItemCallback<ColorUi>() {

    override fun areItemsTheSame(
        oldEntity: ColorUi,
        newEntity: ColorUi
    ): Boolean {

        return oldEntity.color == newEntity.color
    }

    override fun areContentsTheSame(
        oldEntity: ColorUi,
        newEntity: ColorUi
    ): Boolean {

        return oldEntity == newEntity
    }
}
