/*
 * Matches stories by id and chooses between a full rebind and a partial update that touches only
 * the works.
 */
package com.example.feature_stories.detail

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_stories.domain.Stories

class StoriesDetailDiffCallback: DiffUtil.ItemCallback<Stories>() {
    override fun areItemsTheSame(oldEntity: Stories, newEntity: Stories): Boolean {
        return oldEntity.id == newEntity.id
    }

    override fun areContentsTheSame(oldEntity: Stories, newEntity: Stories): Boolean {
        return oldEntity == newEntity
    }

    override fun getChangePayload(oldItem: Stories, newItem: Stories): Any? {
        // A changed visibleWork gets the default null payload, which forces a full bind. A
        // works-only change passes the new list as the payload.
        if (oldItem.visibleWork != newItem.visibleWork) return super.getChangePayload(
            oldItem,
            newItem
        )
        return if (oldItem.works != newItem.works) {
            newItem.works
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
