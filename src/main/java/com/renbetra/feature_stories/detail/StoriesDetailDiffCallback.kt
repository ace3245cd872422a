/*
 * Tells the ListAdapter how to diff Stories: items match by id and contents by equality. The new
 * works list becomes a partial payload only when works changed while visibleWork stayed the same.
 */
package com.renbetra.feature_stories.detail

import androidx.recyclerview.widget.DiffUtil
import com.renbetra.feature_stories.domain.Stories

/**
 * DiffUtil for our stories detail recyclerView
 * */
class StoriesDetailDiffCallback : DiffUtil.ItemCallback<Stories>() {
    override fun areItemsTheSame(oldEntity: Stories, newEntity: Stories): Boolean {
        return oldEntity.id == newEntity.id
    }

    override fun areContentsTheSame(oldEntity: Stories, newEntity: Stories): Boolean {
        return oldEntity == newEntity
    }

    /**
     * The base payload is null, which forces a full rebind. For example, when visibleWork goes
     * from 1 to 2, the preview is reloaded.
     */
    override fun getChangePayload(oldItem: Stories, newItem: Stories): Any? {
        if (oldItem.visibleWork != newItem.visibleWork) return super.getChangePayload(oldItem, newItem)
        if (oldItem.works != newItem.works) return newItem.works

        return super.getChangePayload(oldItem, newItem)
    }
}
