/*
 * Shows brush color swatches in a RecyclerView and marks the selected one with a check. Setting
 * colors replaces the whole list and redraws every row. Binding a row loads the swatch image named
 * by the color from the app's assets, samples one pixel, and uses that color to tint the row image
 * and to pick the check mark color. A tap reports the row position to the constructor callback.
 */
package com.melledex.feature_edit_project.presentation.adapter

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melledex.feature_edit_project.R
import com.melledex.shared_data.data.image_data_source.model.Color
import com.melledex.shared_utils.hide
import com.melledex.shared_utils.show

class BrushColorAdapter(
    private val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<BrushColorAdapter.BrushColorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brush_color, parent, false)
            .run {
                BrushColorViewHolder(this)
            }

    override fun onBindViewHolder(holder: BrushColorViewHolder, position: Int) {
        holder.bind(colors[position])
        // The position is captured at bind time; this holds because the only way to change the
        // data is to set colors, which rebinds every row.
        holder.itemView.setOnClickListener { onClickListener(position) }
    }

    override fun getItemCount() = colors.size

    var colors: List<Color> = mutableListOf()
        get() = field
        set(data) {
            field = data
            // Redraws all rows with no diffing, so each assignment rebinds every visible swatch.
            notifyDataSetChanged()
        }

    class BrushColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.imageView_item_paint_color_foreground)
        private val check = itemView.findViewById<ImageView>(R.id.check)
        private val checkBackground = itemView.findViewById<ImageView>(R.id.check_background)

        /**
         * If the asset cannot be opened, bind returns early and leaves the tint and check views as
         * they were.
         */
        fun bind(color: Color) {
            val colorImageName = color.colorImageName

            val bitmap = try {
                val stream = itemView.context.assets.open("colors/$colorImageName")
                BitmapFactory.decodeStream(stream)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // Color is sampled from the center pixel of the swatch image
            val averageColor = bitmap?.getPixel(bitmap.width / 2, bitmap.height / 2)
            // Only one pixel is needed, so the bitmap is released right after sampling and is not
            // used again.
            bitmap?.recycle()
            averageColor?.let {
                // MULTIPLY multiplies each image pixel by the sampled color, so the row image
                // takes on the swatch color.
                image.setColorFilter(it, PorterDuff.Mode.MULTIPLY)
            }

            if(color.isChecked) {
                show(check)
                show(checkBackground)
                // Near-white swatches get a black check mark, all others a white one
                if(averageColor in -197221..-197021) {
                    check.setColorFilter(android.graphics.Color.BLACK)
                }
                else {
                    check.setColorFilter(android.graphics.Color.WHITE)
                }
            }
            else {
                hide(check)
                hide(checkBackground)
            }
        }
    }
}
