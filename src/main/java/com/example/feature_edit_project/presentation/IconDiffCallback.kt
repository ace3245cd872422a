/*
 * Compares booleans by value for both checks, so a value that flips from true to false counts as a
 * different item, not a changed one.
 */
package com.example.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil

class IconDiffCallback : DiffUtil.ItemCallback<Boolean>() {
    override fun areItemsTheSame(oldEntity: Boolean, newEntity: Boolean): Boolean {
        return oldEntity == newEntity
    }

    override fun areContentsTheSame(oldEntity: Boolean, newEntity: Boolean): Boolean {
        return oldEntity == newEntity
    }
}
