/*
 * Tells DiffUtil how to compare Boolean list entries, using plain equality for both identity and
 * contents, so a true that becomes false counts as a different item rather than a changed one.
 */
package com.renbetra.feature_edit_project.presentation

import androidx.recyclerview.widget.DiffUtil

class IconDiffCallback : DiffUtil.ItemCallback<Boolean>() {

    override fun areItemsTheSame(oldEntity: Boolean, newEntity: Boolean): Boolean {
        return oldEntity == newEntity
    }

    override fun areContentsTheSame(oldEntity: Boolean, newEntity: Boolean): Boolean {
        return oldEntity == newEntity
    }
}
