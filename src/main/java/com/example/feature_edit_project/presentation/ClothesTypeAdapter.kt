/*
 * Shows clothing-type entries in a RecyclerView, where each row has a title looked up from a
 * string resource name and two highlight images set from the item's selected and active flags.
 * ListAdapter diffs each submitted list with ClothesTypeDiffCallback. onCreateViewHolder inflates
 * a row, and onBindViewHolder fills it and sets a click that vibrates and passes the bound index
 * to the caller's callback.
 */
package com.example.feature_edit_project.presentation

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class ClothesTypeAdapter(private val onItemClicked: (Int) -> Unit) :
    ListAdapter<ClotheTypeUi, ClothesTypeAdapter.ClothesTypeViewHolder>(ClothesTypeDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClothesTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_clothe_type, parent, false)
        return ClothesTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClothesTypeViewHolder, position: Int) {
        val clotheType = getItem(position)
        holder.bind(clotheType)
        holder.itemView.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // The index is the position at bind time, so the callback gets an adapter index rather
            // than the item itself.
            onItemClicked(position)
        }
    }

    class ClothesTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById<TextView>(R.id.title_type)!!
        private val activeLine: ImageView = view.findViewById<ImageView>(R.id.active_line)!!
        private val activeBackground: ImageView = view.findViewById<ImageView>(R.id.active_background)!!
        fun bind(clotheType: ClotheTypeUi) {
            title.text = getString(clotheType.title)

            // Active runs after selected, so an active but unselected item still shows the
            // background; only the line depends on active alone.
            if (clotheType.isSelected) activeBackground.show() else activeBackground.hide()
            if (clotheType.isActive) {
                activeLine.show()
                activeBackground.show()
            } else {
                activeLine.hide()
            }
        }

        // Looks up a string resource by name; falls back to the name itself if none exists
        private fun getString(stringName: String): String {
            val packageName = itemView.context.packageName
            // getIdentifier returns 0 when no string has that name, so an unknown name such as a
            // raw label is shown unchanged.
            val identifier = itemView.resources.getIdentifier(stringName, "string", packageName)
            return if (identifier != 0) {
                itemView.resources.getString(identifier)
            } else {
                stringName
            }
        }
    }
}
