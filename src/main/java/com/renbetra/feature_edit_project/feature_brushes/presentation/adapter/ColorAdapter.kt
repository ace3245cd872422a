/*
 * Shows color swatches in a RecyclerView list. Each row parses the ColorUi color string, tints its
 * icon with it, and shows a check mark over a background for the active color. Taps report the
 * adapter position to onItemClicked, and ColorDiffCallback matches rows by their color string.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbetra.feature_edit_project.R
import com.renbetra.feature_edit_project.feature_brushes.presentation.ColorUi
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show

class ColorAdapter(
    private val onItemClicked: (position: Int) -> Unit
) : ListAdapter<ColorUi, ColorAdapter.ColorViewHolder>(ColorDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brush_color, parent, false)
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener { onItemClicked.invoke(position) }
    }

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.icon)
        private val check: ImageView = view.findViewById(R.id.check)
        private val checkBackground: ImageView = view.findViewById(R.id.check_background)

        fun bind(color: ColorUi) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            val iconColor = Color.parseColor(color.color)
            icon.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY)
            // The check mark and its background are always shown or hidden together.
            if (color.isActive) {
                show(check)
                show(checkBackground)
            } else {
                hide(check)
                hide(checkBackground)
            }
            // Keep the check mark visible on a white swatch
            if (iconColor == Color.WHITE) {
                check.setColorFilter(Color.BLACK)
            } else {
                check.setColorFilter(Color.WHITE)
            }
        }
    }
}
