/*
 * Shows palettes in a RecyclerView, one row per PaletteUi, and reports taps to a callback.
 * Assigning content replaces the whole list and redraws every row. onCreateViewHolder inflates a
 * row view, and onBindViewHolder fills it through PalettesViewHolder.bind. It also attaches a
 * click listener that passes the row position and that palette's color list to onItemClicked.
 */
package com.renbetra.feature_edit_project.feature_palettes.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.renbetra.feature_edit_project.R
import com.renbetra.feature_edit_project.feature_palettes.domain.PaletteUi
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show

internal class PalettesAdapter(
    private val onItemClicked: (Int, MutableList<String>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only a new assignment runs this setter and calls notifyDataSetChanged, so every visible row
     * is rebound; changing the current list in place sends no notification.
     */
    var content: MutableList<PaletteUi> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PalettesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_palette_new, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PalettesViewHolder).apply {
            bind(content[position])
            itemView.setOnClickListener {
                // The position is the one captured when this row was bound, while the colors are
                // read from content at the moment of the click.
                onItemClicked(position, content[position].colors)
            }
        }
    }

    class PalettesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val check: ImageView = itemView.findViewById(R.id.check)
        private val title: TextView = itemView.findViewById(R.id.title)
        private var firstColor: ImageView = itemView.findViewById(R.id.first_color)
        private var secondColor: ImageView = itemView.findViewById(R.id.second_color)
        private var thirdColor: ImageView = itemView.findViewById(R.id.third_color)
        private var fourthColor: ImageView = itemView.findViewById(R.id.fourth_color)
        private var fifthColor: ImageView = itemView.findViewById(R.id.fifth_color)

        fun bind(palette: PaletteUi) {

            // Both branches set visibility because a holder is reused for other rows and may still
            // show the previous row's state.
            if (palette.isChecked) {
                check.show()
            } else {
                check.hide()
            }

            // The palette name is used as a string resource name in the app package; getIdentifier
            // returns 0 when no such resource exists, and getString then throws.
            title.text = itemView.resources.getString(
                itemView.resources.getIdentifier(
                    palette.name, "string", itemView.context.packageName
                )
            )

            // Requires at least five entries in colors, each a string Color.parseColor accepts,
            // such as "#FF0000". Fewer entries or an unparseable string throws while binding.
            firstColor.setBackgroundColor(Color.parseColor(palette.colors[0]))
            secondColor.setBackgroundColor(Color.parseColor(palette.colors[1]))
            thirdColor.setBackgroundColor(Color.parseColor(palette.colors[2]))
            fourthColor.setBackgroundColor(Color.parseColor(palette.colors[3]))
            fifthColor.setBackgroundColor(Color.parseColor(palette.colors[4]))
            // The lock icon is drawn over the first swatch only; the transparent foreground
            // otherwise clears an icon left from a recycled row.
            if (palette.isLockVisible) {
                firstColor.foreground =
                    ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_lock, null)
            } else {
                firstColor.foreground = ColorDrawable(Color.TRANSPARENT)
            }
        }
    }
}
