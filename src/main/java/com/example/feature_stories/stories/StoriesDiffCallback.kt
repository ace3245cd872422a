/*
 * Lets ListAdapter diff Stories lists: rows are matched by id, and a matched row is rebound only
 * when equals reports a change.
 */
package com.example.feature_stories.stories

import androidx.recyclerview.widget.DiffUtil
import com.example.feature_stories.domain.Stories

class StoriesDiffCallback : DiffUtil.ItemCallback<Stories>() {

    override fun areItemsTheSame(oldEntity: Stories, newEntity: Stories) = oldEntity.id == newEntity.id

    override fun areContentsTheSame(oldEntity: Stories, newEntity: Stories) = oldEntity == newEntity
}
