/*
 * Shows palettes in a RecyclerView, one row per palette, with a check mark, a localized title, a
 * new badge and five colour swatches. Assigning content redraws every row. Each bind attaches a
 * click listener that passes the row position and palette to the callback given at construction. A
 * lock icon over the first swatch marks palettes whose isLockVisible flag is set.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class PalettesAdapter(
    private val onItemClicked: (Int, PaletteUi) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var content: List<PaletteUi> = mutableListOf()
        set(value) {
            field = value
            // Every assignment rebinds all rows, so the positions held by click listeners stay
            // matched to the new list.
            notifyDataSetChanged()
        }

    override fun getItemCount() = content.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PalettesViewHolder(inflater.inflate(R.layout.item_palette_new, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PalettesViewHolder).bind(content[position])
        // The listener is replaced on each bind and reads content again when clicked, using the
        // position captured here.
        holder.itemView.setOnClickListener {
            onItemClicked(position, content[position])
        }
    }

    class PalettesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The !! makes a layout that lacks any of these ids fail when the holder is created, not
         * later in bind.
         */
        private val check: ImageView = itemView.findViewById<ImageView>(R.id.check)!!
        private val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        private val newBadge: ImageView = itemView.findViewById<ImageView>(R.id.new_badge)!!
        private var firstColor: ImageView = itemView.findViewById<ImageView>(R.id.first_color)!!
        private var secondColor: ImageView = itemView.findViewById<ImageView>(R.id.second_color)!!
        private var thirdColor: ImageView = itemView.findViewById<ImageView>(R.id.third_color)!!
        private var fourthColor: ImageView = itemView.findViewById<ImageView>(R.id.fourth_color)!!
        private var fifthColor: ImageView = itemView.findViewById<ImageView>(R.id.fifth_color)!!

        fun bind(palette: PaletteUi) {

            // Every visual is set on both branches because holders are reused for other palettes.
            if (palette.isChecked) {
                check.show()
            } else {
                check.hide()
            }

            // The palette name is the key of its string resource
            val resId = itemView.resources.getIdentifier(
                palette.name, "string", itemView.context.packageName
            )
            // An unknown name falls back to the raw name, as the clothes types do.
            title.text = if (resId != 0) itemView.resources.getString(resId) else palette.name
            if (palette.isNew) newBadge.show() else newBadge.hide()
            // Each palette needs at least five colours in a form Color.parseColor accepts, such as
            // #RRGGBB. Fewer entries throw IndexOutOfBoundsException, an unparsable entry throws
            // IllegalArgumentException, and extra entries are ignored.
            firstColor.setBackgroundColor(Color.parseColor(palette.colors[0]))
            secondColor.setBackgroundColor(Color.parseColor(palette.colors[1]))
            thirdColor.setBackgroundColor(Color.parseColor(palette.colors[2]))
            fourthColor.setBackgroundColor(Color.parseColor(palette.colors[3]))
            fifthColor.setBackgroundColor(Color.parseColor(palette.colors[4]))
            if (palette.isLockVisible) {
                val lock = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.ic_lock,
                    null
                )
                firstColor.foreground = lock
            } else {
                // A transparent foreground clears a lock left by a palette previously bound to
                // this reused holder.
                firstColor.foreground = ColorDrawable(Color.TRANSPARENT)
            }
        }
    }
}
