/*
 * Shows AppEntity items as rows with an icon and a label, inflating item_app for each holder and
 * binding the entry at the requested position. Assigning content replaces the whole list and
 * redraws the rows, and a tap reports that row's position to the constructor callback.
 */
package com.example.feature_contest.presentation.apps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_contest.R
import com.example.feature_contest.domain.AppEntity

class ListOfAppsAdapter(
    private val onItemClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter keeps the given list by reference and calls notifyDataSetChanged, so every
     * visible row is rebound; getItemCount and onBindViewHolder both read this field directly.
     */
    var content: List<AppEntity> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = content.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        return ContestViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContestViewHolder).bind(content[position])
        // The callback receives the adapter position at click time, which the presenter uses as an
        // index into the same list assigned to content.
        holder.itemView.setOnClickListener { onItemClickListener(holder.bindingAdapterPosition) }
    }

    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The preview and label views are looked up once per holder, and the !! makes a layout
         * missing either id fail when the holder is built instead of later at bind.
         */
        private val preview = itemView.findViewById<ImageView>(R.id.preview)!!
        private val label = itemView.findViewById<TextView>(R.id.label)!!

        fun bind(look: AppEntity) {
            preview.setImageDrawable(look.icon)
            label.text = look.label
        }
    }
}
