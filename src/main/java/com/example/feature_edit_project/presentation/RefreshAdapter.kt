/*
 * Shows a list of booleans as refresh icons, fully opaque for true and dimmed for false, diffed
 * with IconDiffCallback. Every row's click calls the same no-argument callback, so the caller is
 * not told which row was tapped.
 */
package com.example.feature_edit_project.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R

class RefreshAdapter(private val onItemClicked: () -> Unit) :
    ListAdapter<Boolean, RefreshAdapter.IconViewHolder>(IconDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_refresh, parent, false)
        return IconViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val isActive = getItem(position)
        holder.bind(isActive)
        holder.itemView.setOnClickListener {
            onItemClicked()
        }
    }

    class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        /**
         * The alpha values are 1 for true and 0.3 for false, so an inactive icon stays visible but
         * faded rather than being hidden.
         */
        fun bind(isActive: Boolean) {
            if (isActive) {
                icon.alpha = 1F
            } else {
                icon.alpha = 0.3F
            }
        }
    }
}
