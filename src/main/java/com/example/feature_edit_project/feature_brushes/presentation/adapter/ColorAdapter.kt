/*
 * Shows a palette of ColorUi swatches in a RecyclerView. Each bind parses the color string, tints
 * the swatch with it, and shows the check mark only on the active color. A click reports the
 * adapter position to onItemClicked. There is no payload path, so any content change found by
 * ColorDiffCallback leads to a full bind.
 */
package com.example.feature_edit_project.feature_brushes.presentation.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class ColorAdapter(
    private val onItemClicked: (Int) -> Unit,
) : ListAdapter<ColorUi, ColorAdapter.ColorViewHolder>(ColorDiffCallback()) {

    class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!

        private val check: ImageView = view.findViewById<ImageView>(R.id.check)!!

        private val checkBackground: ImageView = view.findViewById<ImageView>(R.id.check_background)!!

        fun bind(color: ColorUi) {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each ColorUi string must be a valid color.
            val parseColor = Color.parseColor(color.color)

            icon.setColorFilter(parseColor, PorterDuff.Mode.MULTIPLY)

            // The check mark and its background are shown or hidden together.
            if (color.isActive) {
                check.show()
                checkBackground.show()
            } else {
                check.hide()
                checkBackground.hide()
            }

            // Keep the check mark visible on a white swatch
            if (parseColor == Color.WHITE) {

                // The match is on the full ARGB value, so only opaque pure white gets a black
                // check. A near-white swatch keeps the white check.
                check.setColorFilter(Color.BLACK)
            } else {

                check.setColorFilter(Color.WHITE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {

        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_brush_color, parent, false)

        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ColorViewHolder,
        position: Int
    ) {

        val item = getItem(position)

        holder.bind(item)

        // The position is read when the holder is bound.
        holder.itemView.setOnClickListener {

            it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

            onItemClicked(position)
        }
    }
}
