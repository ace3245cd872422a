/*
 * Rows are matched by id and are rebound only when equals reports that the old and new values
 * differ.
 */
package com.renbetra.feature_stories.stories

import androidx.recyclerview.widget.DiffUtil
import com.renbetra.feature_stories.domain.Stories

class StoriesDiffCallback : DiffUtil.ItemCallback<Stories>() {
        override fun areItemsTheSame(oldEntity: Stories, newEntity: Stories): Boolean =
            oldEntity.id == newEntity.id

        override fun areContentsTheSame(oldEntity: Stories, newEntity: Stories): Boolean =
            oldEntity == newEntity
}
