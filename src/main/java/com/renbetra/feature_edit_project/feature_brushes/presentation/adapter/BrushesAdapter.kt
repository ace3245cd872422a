/*
 * Shows brush previews in a RecyclerView list and sends taps to one of two callbacks, depending on
 * whether the row shows a lock. A full bind sets the lock's visibility, tints the icon and loads
 * the active or inactive image with Glide. When BrushesDiffCallback supplies a color payload, only
 * the tint is updated and the image is not reloaded. Items arrive through ListAdapter.submitList,
 * so that callback decides which rows rebind and whether a payload comes with them.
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
import com.bumptech.glide.Glide
import com.renbetra.feature_edit_project.R
import com.renbetra.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show

class BrushesAdapter(
    private val onItemClicked: (position: Int) -> Unit,
    private val onLockedItemClicked: (position: Int) -> Unit
) : ListAdapter<BrushPreviewUi, BrushesAdapter.BrushesViewHolder>(BrushesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrushesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brush, parent, false)
        return BrushesViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrushesViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The target callback is chosen at bind time from isLockVisible, so a locked row reaches
        // only onLockedItemClicked; the listener is reset on every full bind because recycled
        // views keep the previous one.
        if (getItem(position).isLockVisible) {
            holder.itemView.setOnClickListener {
                onLockedItemClicked.invoke(position)
            }
        } else {
            holder.itemView.setOnClickListener {
                onItemClicked.invoke(position)
            }
        }
    }

    override fun onBindViewHolder(holder: BrushesViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, and the super call routes to the two-argument
        // onBindViewHolder above; a partial bind keeps the lock, image and listener from the last
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.onBind(getItem(position), payloads)
        }
    }

    class BrushesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.icon)
        private val lock: ImageView = view.findViewById(R.id.lock)

        fun bind(brushPreview: BrushPreviewUi) {

            if (brushPreview.isLockVisible) show(lock)
            else hide(lock)

            // MULTIPLY by the brush color tints the active image, while MULTIPLY by white leaves
            // the inactive image's colors unchanged.
            if (brushPreview.isBrushActive) {
                icon.setColorFilter(brushPreview.color, PorterDuff.Mode.MULTIPLY)
                Glide.with(itemView).load(brushPreview.pathActive).into(icon)
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
                Glide.with(itemView).load(brushPreview.pathInactive).into(icon)
            }
        }

        // The latest payload holds the new brush color
        fun onBind(brushPreview: BrushPreviewUi, payloads: MutableList<Any>) {
            // The cast relies on every payload being the Int color that getChangePayload returns.
            val color = payloads.last() as Int
            if (brushPreview.isBrushActive) {
                icon.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            }
        }
    }
}
