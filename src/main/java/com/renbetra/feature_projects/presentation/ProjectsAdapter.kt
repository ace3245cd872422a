/*
 * Shows project previews in a RecyclerView grid, choosing the inactive, contest or active row
 * layout from each item's viewType. onBindViewHolder wires the click, long-click, options and
 * title-edit callbacks, which report the position passed to that bind, and gives rows near the end
 * a larger bottom margin. Each bind also writes the row's EditText and its TextWatcher back into
 * the content item. That lets clearFocus and removeTextChangeListener later detach the watchers by
 * walking the list. Assigning content replaces the list reference and rebinds every row.
 */
package com.renbetra.feature_projects.presentation

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renbetra.feature_project.R
import com.renbetra.shared_domain.entity.ProjectPreviewUi
import com.renbetra.shared_utils.afterTextChangedReturn
import com.renbetra.shared_utils.dpToPx

class ProjectsAdapter(
    private val onItemClicked: (position: Int) -> Unit,
    private val onTitleChanged: (position: Int, name: String) -> Unit,
    private val onLongClicked: (position: Int) -> Unit,
    private val onContestClicked: (position: Int) -> Unit,
    private val onOptionsClicked: (position: Int) -> Unit,
): RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * Views of an inactive project row. textWatcher keeps the watcher added on the last bind so
     * the next bind of this recycled holder can remove it first.
     */
    class InactiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val options: ImageButton = itemView.findViewById(R.id.options)
        var textWatcher: TextWatcher? = null
        val looksName: EditText = itemView.findViewById(R.id.itemLookName)
        private val lookImage = itemView.findViewById<ImageButton>(R.id.itemLookImage)
        val selectableButton: ImageButton = itemView.findViewById(R.id.selectable_button)

        fun bind(project: ProjectPreviewUi, needShowBigMargin: Boolean) {
            looksName.setText(project.name)
            looksName.isClickable = true
            Glide.with(itemView)
                .load(project.previewUri)
                .into(lookImage)
            (itemView.layoutParams as GridLayoutManager.LayoutParams).bottomMargin = when(needShowBigMargin){
                true -> 70.dpToPx(itemView.resources)
                else -> 8.dpToPx(itemView.resources)
            }.toInt()
        }

    }

    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selectableButton: ImageButton = itemView.findViewById(R.id.selectable_animation)

        /**
         * The contest row has no data to show, so binding only sets its bottom margin by the same
         * 70 dp or 8 dp rule.
         */
        fun bind(needShowBigMargin: Boolean) {
            (itemView.layoutParams as GridLayoutManager.LayoutParams).bottomMargin = when(needShowBigMargin){
                true -> 70.dpToPx(itemView.resources)
                else -> 8.dpToPx(itemView.resources)
            }.toInt()
        }
    }

    class ActiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val looksName: EditText = itemView.findViewById(R.id.itemLookName)
        private val lookImage = itemView.findViewById<ImageButton>(R.id.itemLookImage)
        val selectableButton: ImageButton = itemView.findViewById(R.id.selectable_button)
        private val check: CheckBox = itemView.findViewById(R.id.checkBox)
        var textWatcher: TextWatcher? = null

        fun bind(project: ProjectPreviewUi, needShowBigMargin: Boolean) {
            looksName.setText(project.name)
            looksName.isClickable = true
            // The checkbox mirrors the item's isChecked on every bind, so a recycled row never
            // keeps the previous item's tick.
            check.isChecked = project.isChecked
            Glide.with(itemView)
                .load(project.previewUri)
                .into(lookImage)
            (itemView.layoutParams as GridLayoutManager.LayoutParams).bottomMargin = when(needShowBigMargin){
                true -> 70.dpToPx(itemView.resources)
                else -> 8.dpToPx(itemView.resources)
            }.toInt()
        }
    }

    /**
     * The adapter keeps the caller's list reference, and later binds write editText and
     * textWatcher into its items. The setter calls notifyDataSetChanged, which rebinds everything.
     */
    var content: MutableList<ProjectPreviewUi> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Detaches the stored watcher from each item's stored EditText and drops its focus. Items that
     * were never bound still have a null editText and are skipped.
     */
    fun clearFocus() {
        for (position in content.indices) {
            val editText = content[position].editText
            if (editText != null) {
                editText.removeTextChangedListener(content[position].textWatcher)
                editText.clearFocus()
            }
        }
    }

    /**
     * Same walk as clearFocus, but it only detaches the watchers and leaves focus as it is.
     */
    fun removeTextChangeListener() {
        for (position in content.indices) {
            val editText = content[position].editText
            if (editText != null) {
                editText.removeTextChangedListener(content[position].textWatcher)
            }
        }
    }

    /**
     * The stored viewType picks the holder class in onCreateViewHolder and the branch in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return content[position].viewType
    }


    override fun getItemCount(): Int {
        return content.size
    }

        // View types: 0 is an inactive project, 2 the contest item, anything else an active project
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Layouts are inflated with attachToRoot false because RecyclerView attaches the item
            // views itself.
            return when (viewType) {
                0 -> {
                    val view = inflater.inflate(
                        R.layout.item_project_inactive,
                        parent, false
                    )
                    InactiveViewHolder(view)
                }
                2 -> {
                    val view = inflater.inflate(
                        R.layout.item_project_contest,
                        parent, false
                    )
                    ContestViewHolder(view)
                }
                else -> {
                    val view = inflater.inflate(
                        R.layout.item_project_active,
                        parent, false
                    )
                    ActiveViewHolder(view)
                }
            }
        }


        /**
         * Every listener captures the position passed to this bind, so callbacks report that index
         * until the row is bound again.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder.itemViewType) {
                0 ->  {
                    val holder1 = holder as InactiveViewHolder
                    // The old watcher is removed before bind calls setText. Otherwise filling a
                    // recycled row would fire onTitleChanged with the previous item's position.
                    holder1.textWatcher?.let { holder1.looksName.removeTextChangedListener(it) }
                    holder1.options.setOnClickListener {
                        onOptionsClicked(position)
                    }
                    holder1.selectableButton.setOnClickListener {
                        onItemClicked(position)
                    }
                    holder1.selectableButton.setOnLongClickListener {
                        onLongClicked(position)
                        true
                    }
                    // With exactly two items, every row gets the big margin. Otherwise an even
                    // size marks the last two positions, so size 6 marks 4 and 5, and an odd size
                    // marks only the last, so size 5 marks 4. The position >= 2 test keeps sizes 1
                    // and 4's first two positions at 8 dp.
                    holder1.bind(content[position], needShowBigMargin = (
                        content.size == 2 || when (content.size % 2) {
                            0 -> (position == content.size - 1 || position == content.size - 2) && position >= 2
                            else -> position == content.size - 1 && position >= 2
                        }))
                    // The watcher is added only after bind has set the text, so filling the row
                    // does not report a title change.
                    val textWatcher =
                        holder1.looksName.afterTextChangedReturn { onTitleChanged(position, it) }
                    holder1.textWatcher = textWatcher
                    // Storing the view and watcher on the item is what clearFocus and
                    // removeTextChangeListener read later.
                    content[position].editText = holder1.looksName
                    content[position].textWatcher = textWatcher
                }
                2 -> {
                    val holder1 = holder as ContestViewHolder
                    holder1.selectableButton.setOnClickListener {
                        onContestClicked(position)
                    }
                    // The contest row gets the big margin only when the list holds exactly two
                    // items.
                    holder1.bind(content.size == 2)
                }
                else -> {
                    val holder1 = holder as ActiveViewHolder
                    // Same steps as the inactive branch, except this layout has no options button
                    // and bind also sets the checkbox.
                    holder1.textWatcher?.let { holder1.looksName.removeTextChangedListener(it) }
                    holder1.selectableButton.setOnClickListener {
                        onItemClicked(position)
                    }
                    holder1.selectableButton.setOnLongClickListener {
                        onLongClicked(position)
                        true
                    }
                    // Same margin rule as the inactive branch: size 4 marks positions 2 and 3, and
                    // size 3 marks only position 2.
                    holder1.bind(content[position], needShowBigMargin = (
                            content.size == 2 || when (content.size % 2) {
                            0 -> (position == content.size - 1 || position == content.size - 2) && position >= 2
                            else -> position == content.size - 1 && position >= 2
                        }))
                    val textWatcher =
                        holder1.looksName.afterTextChangedReturn { onTitleChanged(position, it) }
                    holder1.textWatcher = textWatcher
                    content[position].editText = holder1.looksName
                    content[position].textWatcher = textWatcher
                }
            }
        }

}
