/*
 * Shows ClotheTypeUi entries as RecyclerView rows built from item_clothe_type and reports taps by
 * adapter position. ListAdapter compares updates through ClothesTypeDiffCallback. Each view holder
 * finds its title and two indicator images once, then bind sets them from the item's flags. The
 * title field holds a string resource name, which is turned into text when the row is bound.
 */
package com.renbetra.feature_edit_project.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbetra.feature_edit_project.R
import com.renbetra.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show

class ClothesTypeAdapter(
    private val onItemClicked: (Int) -> Unit,
) : ListAdapter<ClotheTypeUi, ClothesTypeAdapter.ClothesTypeViewHolder>(ClothesTypeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClothesTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_clothe_type, parent, false)

        return ClothesTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClothesTypeViewHolder, position: Int) {

        val item = getItem(position)

        holder.bind(item)

        // The listener captures the position this row had at bind time, so the callback gets that
        // index and not the item.
        holder.itemView.setOnClickListener {
            onItemClicked(position)
        }
    }

    class ClothesTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title = view.findViewById<TextView>(R.id.title_type)
        private val activeLine = view.findViewById<ImageView>(R.id.active_line)
        private val activeBackground = view.findViewById<ImageView>(R.id.active_background)

        fun bind(clotheType: ClotheTypeUi) {
            title.text = clotheType.title.getString()

            // The background follows isSelected, but the isActive branch below also shows it, so
            // an active row always has a background. For example, isSelected false and isActive
            // true still shows both the line and the background.
            if (clotheType.isSelected) {
                activeBackground.show()
            } else {
                activeBackground.hide()
            }

            if (clotheType.isActive) {
                activeLine.show()
                activeBackground.show()
            } else {
                activeLine.hide()
            }
        }

        // Looks up a string resource by its name
        private fun String.getString(): String {
            val resources = itemView.context.packageName
            // If no string resource has this name, getIdentifier returns 0, and getString then
            // throws Resources.NotFoundException.
            val resId = itemView.resources.getIdentifier(this, "string", resources)
            return itemView.resources.getString(resId)
        }
    }
}
