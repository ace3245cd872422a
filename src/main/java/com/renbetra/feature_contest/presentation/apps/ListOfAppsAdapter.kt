/*
 * RecyclerView adapter that lists apps, with each row showing an icon and a label from an
 * AppEntity. Assigning content refreshes every row, and tapping a row reports its position to the
 * callback passed in at construction.
 */
package com.renbetra.feature_contest.presentation.apps

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbetra.feature_contest.R
import com.renbetra.feature_contest.domain.AppEntity

@SuppressLint("NotifyDataSetChanged")
class ListOfAppsAdapter(private val onItemClickListener: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, even of the same list, redraws all rows through notifyDataSetChanged,
     * since old and new items are never compared.
     */
    var content: List<AppEntity> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_app, parent, false)
        return ContestViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates ContestViewHolder. The listener is
     * set on every bind, so a reused view reports the position it was last bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContestViewHolder).bind(look = content[position])
        holder.itemView.setOnClickListener {
            onItemClickListener(position)
        }
    }

    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val preview: ImageView = itemView.findViewById(R.id.preview)
        private val label: TextView = itemView.findViewById(R.id.label)

        fun bind(look: AppEntity) {
            preview.setImageDrawable(look.icon)
            label.text = look.label
        }
    }
}
