/*
 * Shows brush previews in a RecyclerView and diffs each new list with BrushesDiffCallback. A full
 * bind loads the active or inactive preview image with Glide and tints it with MULTIPLY. A change
 * to the color alone arrives as an Int payload from the diff callback and only retints the icon,
 * with no new image load. A click reports the adapter position to one of two callbacks, chosen by
 * whether the item's lock is visible.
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
import com.bumptech.glide.Glide
import com.example.feature_edit_project.R
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.example.shared_utils.hide
import com.example.shared_utils.show

class BrushesAdapter(
    private val onItemClicked: (Int) -> Unit,
    private val onLockedItemClicked: (Int) -> Unit
) : ListAdapter<BrushPreviewUi, BrushesAdapter.BrushesViewHolder>(BrushesDiffCallback()) {

    class BrushesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!

        private val lock: ImageView = view.findViewById<ImageView>(R.id.lock)!!

        fun bind(brushPreview: BrushPreviewUi) {

            if (brushPreview.isLockVisible) {
                lock.show()
            } else {
                lock.hide()
            }

            // An active brush is tinted with its own color. An inactive one is tinted white, which
            // under MULTIPLY leaves the image's pixels unchanged.
            if (brushPreview.isBrushActive) {

                icon.setColorFilter(brushPreview.color, PorterDuff.Mode.MULTIPLY)

                Glide.with(itemView)
                    .load(brushPreview.pathActive)
                    .into(icon)
            } else {

                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)

                Glide.with(itemView)
                    .load(brushPreview.pathInactive)
                    .into(icon)
            }
        }

        // The last payload holds the new brush color
        fun onBind(brushPreview: BrushPreviewUi, payloads: MutableList<Any>) {

            // Payloads for one item can be merged into a single list, so the last entry is the
            // newest color.
            val newColor = payloads.last() as Int

            // Only the tint is updated here. The preview image stays as it was last loaded, and
            // the lock state is not touched.
            if (brushPreview.isBrushActive) {

                icon.setColorFilter(newColor, PorterDuff.Mode.MULTIPLY)
            } else {

                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrushesViewHolder {

        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_brush, parent, false)

        return BrushesViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: BrushesViewHolder,
        position: Int
    ) {

        val item = getItem(position)

        holder.bind(item)

        // A view has only one click listener, so setting one on each bind replaces the listener
        // left from the holder's earlier item.
        if (getItem(position).isLockVisible) {

            holder.itemView.setOnClickListener {

                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                onLockedItemClicked(position)
            }
        } else {

            holder.itemView.setOnClickListener {

                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

                onItemClicked(position)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BrushesViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // With no payload, the super call falls through to the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) {

            super.onBindViewHolder(holder, position, payloads)
        } else {

            val item = getItem(position)

            holder.onBind(item, payloads)
        }
    }
}
