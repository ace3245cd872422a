/*
 * Shows a list of Boolean flags as icon rows inflated from item_refresh, with IconDiffCallback
 * comparing updates. Each row is bound from its flag, and a tap on any row calls the same
 * no-argument callback.
 */
package com.renbetra.feature_edit_project.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbetra.feature_edit_project.R

class RefreshAdapter(
    private val onItemClicked: () -> Unit,
) : ListAdapter<Boolean, RefreshAdapter.IconViewHolder>(IconDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_refresh, parent, false)

        return IconViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)

        // No position or value is passed, so the caller cannot tell which row was tapped.
        holder.itemView.setOnClickListener {
            onItemClicked()
        }
    }

    class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val icon = view.findViewById<ImageView>(R.id.icon)

        fun bind(isActive: Boolean) {

            if (isActive) {
                icon.alpha = 1f
            } else {
                icon.alpha = 1f
            }
        }
    }
}
