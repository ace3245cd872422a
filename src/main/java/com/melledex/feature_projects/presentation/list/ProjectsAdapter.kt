/*
 * Shows the project list in a RecyclerView with three row kinds chosen by each item's viewType: 0
 * is inactive, 2 is contest, and any other value is active. Active and inactive rows show an
 * editable name and a preview image, and report clicks, long clicks and name edits by position
 * through the constructor callbacks. Contest rows report only clicks. Binding writes each row's
 * EditText and TextWatcher back into its ProjectUi, so clearFocus and removeTextChangeListener can
 * later detach the watchers by walking content.
 */
package com.melledex.feature_projects.presentation.list

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.melledex.feature_projects.R
import com.melledex.shared_domain.entity.ProjectUi
import com.melledex.shared_utils.afterTextChangedReturn
import com.squareup.picasso.Picasso

class ProjectsAdapter(
    private val onItemClickListener: (Int) -> Unit,
    private val onItemTextChanged: (Int, String) -> Unit,
    private val onItemLongClick: (Int) -> Unit,
    private val onClickItemContest: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter writes editText and textWatcher into these items during binding.
     */
    var content: List<ProjectUi> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each watcher is removed before focus is cleared, so no further typing reaches
     * onItemTextChanged. Items whose editText is null are skipped.
     */
    fun clearFocus() {
        for (i in 0 until content.size)
            content[i].editText?.let {
                it.removeTextChangedListener(content[i].textWatcher)
                it.clearFocus()
            }
    }

    /**
     * Same detaching as clearFocus, but focus stays where it is.
     */
    fun removeTextChangeListener() {
        for (i in 0 until content.size)
            content[i].editText?.let {
                it.removeTextChangedListener(content[i].textWatcher)
            }
    }

    override fun getItemViewType(position: Int): Int {
        return content[position].viewType
    }

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // For example, a viewType of 1 or 5 falls to else and gets the active layout.
        return when (viewType) {
            0 -> {
                InactiveViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_project_inactive, parent, false)
                )
            }
            2 -> {
                ContestViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_project_contest, parent, false)
                )
            }
            else -> {
                ActiveViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_project_active, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type the holder was created with, so each cast matches the holder
        // class built in onCreateViewHolder.
        when(holder.itemViewType) {
            0 -> {
                (holder as InactiveViewHolder).apply {
                    selectableButton.setOnClickListener {
                        onItemClickListener.invoke(position)
                    }

                    selectableButton.setOnLongClickListener {
                        onItemLongClick.invoke(position)
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        true
                    }

                    // The watcher of the row's previous bind is removed first, so setting this
                    // project's name does not rename the project the row showed before.
                    this.textWatcher?.let { looksName.removeTextChangedListener(it) }
                    // Runs after the old watcher is removed and before the new one is attached, so
                    // setting the name does not call onItemTextChanged.
                    bind(content[position])
                    // The returned watcher is kept so it can be detached later, both from the item
                    // and from this holder.
                    val textWatcher = looksName.afterTextChangedReturn {
                        onItemTextChanged.invoke(position, it)
                    }
                    content[position].editText = looksName
                    content[position].textWatcher = textWatcher
                    // Stored on the holder so the next bind of this recycled row can remove it
                    // first.
                    this.textWatcher = textWatcher
                }
            }
            2 -> {
                (holder as ContestViewHolder).apply {
                    // Contest rows have no long click and no name editing.
                    selectableButton.setOnClickListener {
                        onClickItemContest.invoke(position)
                    }
                }
            }
            else -> {
                (holder as ActiveViewHolder).apply {
                    selectableButton.setOnClickListener {
                        onItemClickListener.invoke(position)
                    }

                    selectableButton.setOnLongClickListener {
                        onItemLongClick.invoke(position)
                        true
                    }

                    // Same ordering as the inactive branch: detach, set the name, then attach the
                    // new watcher.
                    this.textWatcher?.let { looksName.removeTextChangedListener(it) }
                    bind(content[position])
                    val textWatcher = looksName.afterTextChangedReturn {
                        onItemTextChanged.invoke(position, it)
                    }
                    content[position].editText = looksName
                    content[position].textWatcher = textWatcher
                    this.textWatcher = textWatcher
                }
            }
        }
    }

    /**
     * Its button comes from a different view id than the ones used in the other two row layouts.
     */
    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectableButton: ImageButton = itemView.findViewById(R.id.selectable_animation)
    }

    class ActiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val looksName: EditText = itemView.findViewById(R.id.itemLookName)
        /**
         * Null until the first bind, so the first removal in onBindViewHolder is skipped.
         */
        var textWatcher: TextWatcher? = null
        private val lookImage = itemView.findViewById<ImageButton>(R.id.itemLookImage)
        val selectableButton: ImageButton = itemView.findViewById(R.id.selectable_button)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(look: ProjectUi) {
            looksName.setText(look.name)
            looksName.isClickable = true
            Picasso.get().load("file://${look.previewUri}").into(lookImage)
        }
    }

    /**
     * Has the same fields and binding as ActiveViewHolder but is inflated from the inactive
     * layout.
     */
    class InactiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val looksName: EditText = itemView.findViewById(R.id.itemLookName)
        var textWatcher: TextWatcher? = null
        private val lookImage = itemView.findViewById<ImageButton>(R.id.itemLookImage)
        val selectableButton: ImageButton = itemView.findViewById(R.id.selectable_button)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(look: ProjectUi) {
            looksName.setText(look.name)
            looksName.isClickable = true
            Picasso.get().load("file://${look.previewUri}").into(lookImage)
        }
    }
}
