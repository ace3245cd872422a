/*
 * Shows project cards in a RecyclerView with three layouts, chosen by each item's viewType: 0 is
 * an inactive card with an options button, 2 is a contest card, and any other value is an active
 * card with a checkbox. Clicks, long clicks and title edits go to the constructor callbacks with
 * the holder's current adapter position, so callers look the item up by index. Binding stores each
 * row's EditText and TextWatcher back into its item, and clearFocus and removeTextChangeListener
 * later walk those to detach listeners. In a grid, each card is sized at inflation to fill one
 * column.
 */
package com.example.feature_projects.presentation

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.example.feature_projects.R
import com.example.feature_projects.utils.TopCropTransformation
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_utils.afterTextChangedReturn
import com.example.shared_utils.hide
import com.example.shared_utils.show

internal class ProjectsAdapter(
    private val onItemClicked: (Int) -> Unit,
    private val onTitleChanged: (Int, String) -> Unit,
    private val onLongClicked: (Int) -> Unit,
    private val onContestClicked: (Int) -> Unit,
    private val onOptionsClicked: (Int) -> Unit,
    private val isAutumnContest: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment redraws every row without diffing, so all visible holders are rebound and
     * get fresh watchers.
     */
    var content: List<ProjectPreviewUi> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Removes each bound row's stored watcher first, then clears focus from its EditText. Items
     * never bound have a null editText and are skipped. Watchers come back only when a row is
     * rebound.
     */
    fun clearFocus() {
        for (i in content.indices) {
            val editText = content[i].editText
            if (editText != null) {
                editText.removeTextChangedListener(content[i].textWatcher)
                editText.clearFocus()
            }
        }
    }

    /**
     * Same walk as clearFocus but focus is left alone. Until a row is rebound, its title edits no
     * longer reach onTitleChanged.
     */
    fun removeTextChangeListener() {
        for (i in content.indices) {
            val editText = content[i].editText
            if (editText != null)
                editText.removeTextChangedListener(content[i].textWatcher)
        }
    }

    /**
     * The item's viewType drives both onCreateViewHolder and onBindViewHolder, so the numbers in
     * their two when blocks must match.
     */
    override fun getItemViewType(position: Int) = content[position].viewType

    override fun getItemCount() = content.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val lay = LayoutInflater.from(parent.context)

        // Any type other than 0 or 2, including an unknown one, gets the active layout.
        return when (viewType) {

            0 -> {
                val view = inflateCard(lay, parent, R.layout.item_project_inactive)
                InactiveViewHolder(view)
            }

            2 -> {
                val view = inflateCard(lay, parent, R.layout.item_project_contest)
                ContestViewHolder(view)
            }

            else -> {
                val view = inflateCard(lay, parent, R.layout.item_project_active)
                ActiveViewHolder(view)
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Drops a bind whose position lies outside the current list.
        if (position < 0 || position >= content.size) return

        val editText: EditText
        val textWatch: TextWatcher

        when (holder.itemViewType) {

            0 -> {
                holder as InactiveViewHolder

                holder.options.setOnClickListener {
                    // The position is read when the click happens, not captured at bind time,
                    // because the row may have moved since. NO_POSITION means the row is gone or
                    // awaiting layout, so the click is ignored.
                    holder.bindingAdapterPosition
                        .takeIf { pos -> pos != RecyclerView.NO_POSITION }
                        ?.let(onOptionsClicked)
                }
                holder.selectableButton.setOnClickListener {
                    holder.bindingAdapterPosition
                        .takeIf { pos -> pos != RecyclerView.NO_POSITION }
                        ?.let(onItemClicked)
                }
                holder.selectableButton.setOnLongClickListener { view ->
                    holder.bindingAdapterPosition
                        .takeIf { pos -> pos != RecyclerView.NO_POSITION }
                        ?.let {
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            onLongClicked(it)
                        }
                    // The long press is consumed even when the position is invalid, so no ordinary
                    // click follows it.
                    true
                }

                // A recycled holder still carries the watcher from its previous row. It is removed
                // before bind calls setText, so the new name is not reported as an edit and
                // watchers do not pile up on the view.
                holder.textWatcher?.let { holder.looksName.removeTextChangedListener(it) }
                holder.bind(content[position])

                editText = holder.looksName
                // The watcher is created only after bind has set the name, so only user edits
                // reach onTitleChanged.
                textWatch =
                    editText.afterTextChangedReturn {
                        holder.bindingAdapterPosition.takeIf { pos ->
                            pos != RecyclerView.NO_POSITION
                        }?.let { it1 -> onTitleChanged(it1, it) }
                    }

                // This writes view references into the item object held in content. After
                // recycling, an old item can still point at a view that now shows another row.
                content[position].editText = editText
                content[position].textWatcher = textWatch
                holder.textWatcher = textWatch
            }

            2 -> {
                holder as ContestViewHolder
                // The contest card reads only the adapter-wide flag, never the item.
                holder.bind(isAutumnContest)
                holder.selectableButton.setOnClickListener {
                   holder.bindingAdapterPosition
                       .takeIf { pos -> pos != RecyclerView.NO_POSITION }
                       ?.let(onContestClicked)
                }
            }

            else -> {
                holder as ActiveViewHolder

                holder.selectableButton.setOnClickListener {
                    holder.bindingAdapterPosition
                        .takeIf { pos -> pos != RecyclerView.NO_POSITION }
                        ?.let(onItemClicked)
                }
                holder.selectableButton.setOnLongClickListener { view ->
                    holder.bindingAdapterPosition
                        .takeIf { pos -> pos != RecyclerView.NO_POSITION }
                        ?.let {
                            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            onLongClicked(it)
                        }
                    true
                }

                holder.textWatcher?.let { holder.looksName.removeTextChangedListener(it) }
                holder.bind(content[position])
                editText = holder.looksName
                textWatch =
                    editText.afterTextChangedReturn {
                        holder.bindingAdapterPosition.takeIf { pos ->
                            pos != RecyclerView.NO_POSITION
                        }?.let { it1 -> onTitleChanged(it1, it) }
                    }

                content[position].editText = editText
                content[position].textWatcher = textWatch
                holder.textWatcher = textWatch
            }
        }
    }

    private companion object {
        /**
         * A single transformation instance is shared by every preview load in all holders.
         */
        private val previewTransformation =
            TopCropTransformation(xOffset = 0.05f, yOffset = 0.75f)
    }

    private fun inflateCard(
        inflater: LayoutInflater,
        parent: ViewGroup,
        @androidx.annotation.LayoutRes layoutRes: Int
    ): View {
        // attachToRoot is false, so the view receives layout params from the parent without being
        // added to it; RecyclerView adds it itself.
        val view = inflater.inflate(layoutRes, parent, false)
        // Outside a GridLayoutManager, the size from the XML is kept.
        val manager =
            (parent as? RecyclerView)?.layoutManager as? GridLayoutManager ?: return view
        val columns = manager.spanCount
        // The layout root must produce MarginLayoutParams, or this cast throws.
        val params = view.layoutParams as MarginLayoutParams
        // Example: width 1080, padding 24 and 24, 2 columns, margins 12 and 12 give an inner width
        // of 1032, then 1032/2 − 24 = 492 wide and 492*220/156 = 693 high, since integer division
        // truncates.
        val innerWidth = parent.width - parent.paddingStart - parent.paddingEnd
        val cardWidth =
            innerWidth / columns - params.marginStart - params.marginEnd
        // Before the parent's first layout its width is 0, so the result is not positive and the
        // XML size stays.
        if (cardWidth <= 0) return view
        params.width = cardWidth
        // Height keeps the card at a 156:220 width-to-height ratio.
        params.height = cardWidth * 220 / 156
        view.layoutParams = params
        return view
    }

    class InactiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val looksName: EditText = ViewCompat.requireViewById(itemView, R.id.itemLookName)
        private val lookImage = ViewCompat.requireViewById<ImageButton>(itemView, R.id.itemLookImage)
        val options: ImageButton = ViewCompat.requireViewById(itemView, R.id.options)
        /**
         * The watcher last attached by onBindViewHolder, kept here so the next bind can remove it.
         */
        var textWatcher: TextWatcher? = null
        val selectableButton: ImageButton = ViewCompat.requireViewById(itemView, R.id.selectable_button)

        fun bind(project: ProjectPreviewUi) {
            looksName.setText(project.name)
            looksName.isClickable = true

            // Glide ties the load to the view's lifecycle, and into() cancels any earlier request
            // on lookImage, so a fast rebind cannot show another row's preview.
            Glide.with(itemView)
                .load(project.previewUri)
                .transform(previewTransformation)
                .transition(withCrossFade())
                .into(lookImage)
        }
    }

    class ActiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val check: CheckBox = ViewCompat.requireViewById(itemView, R.id.checkBox)
        var textWatcher: TextWatcher? = null
        private val lookImage = ViewCompat.requireViewById<ImageButton>(itemView, R.id.itemLookImage)
        val looksName: EditText = ViewCompat.requireViewById(itemView, R.id.itemLookName)
        val selectableButton: ImageButton = ViewCompat.requireViewById(itemView, R.id.selectable_button)

        fun bind(project: ProjectPreviewUi) {
            looksName.setText(project.name)
            looksName.isClickable = true
            // The checkbox only mirrors the item's isChecked on each bind. This adapter attaches
            // no listener to it.
            check.isChecked = project.isChecked
            Glide.with(itemView)
                .load(project.previewUri)
                .transform(previewTransformation)
                .transition(withCrossFade())
                .into(lookImage)
        }
    }

    class ContestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val autumnBanner: ImageView = ViewCompat.requireViewById(itemView, R.id.autumn_banner)
        private val defaultContent: View = ViewCompat.requireViewById(itemView, R.id.default_content)
        val selectableButton: ImageButton = ViewCompat.requireViewById(itemView, R.id.selectable_animation)

        fun bind(isAutumnContest: Boolean) {
            val card = itemView as CardView
            // isAutumnContest is fixed for the adapter's lifetime, so every contest card takes the
            // same branch.
            if (isAutumnContest) {
                defaultContent.hide()
                autumnBanner.show()
                card.setCardBackgroundColor(Color.TRANSPARENT)
                card.setCardElevation(0f)
            } else {
                autumnBanner.hide()
                defaultContent.show()
            }
        }
    }
}
