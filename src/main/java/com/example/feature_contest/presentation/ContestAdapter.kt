/*
 * Shows project previews in a RecyclerView with one item layout each. Glide loads each preview
 * image, and a checkbox is ticked when the item's viewType is 1. Replacing content redraws the
 * whole list. Tapping an item's selectable button passes that item's current adapter position to
 * the callback given at construction.
 */
package com.example.feature_contest.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.feature_contest.R
import com.example.shared_domain.entity.ProjectPreviewUi

class ContestAdapter(private val onItemClickListener: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var content: List<ProjectPreviewUi> = arrayListOf()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when only one item changed.
            notifyDataSetChanged()
        }


    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val preview = itemView.findViewById<ImageView>(R.id.contest_preview)!!
        val selectableButton: ImageButton = itemView.findViewById(R.id.contest_selectable_button)!!
        private val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)!!


        fun bind(look: ProjectPreviewUi) {
            Glide.with(itemView.context).load(look.previewUri).into(preview)
            // Any viewType other than 1 clears the box, so a recycled row never keeps an earlier
            // item's tick.
            checkBox.isChecked = look.viewType == 1
        }
    }

    override fun getItemCount(): Int = content.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_contest,
            parent, false
        )
        return ContestViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ContestViewHolder.
        holder as ContestViewHolder
        holder.bind(content[position])
        // The position is read at click time, so it stays right after items move.
        holder.selectableButton.setOnClickListener {
            onItemClickListener(holder.bindingAdapterPosition)
        }
    }
}
