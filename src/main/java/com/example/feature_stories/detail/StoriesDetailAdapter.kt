/*
 * Binds each story to one item view with its author avatar, the visible work's preview, one
 * progress bar per work and the like state, and forwards taps to the constructor callbacks.
 * StoriesDetailDiffCallback decides between a full bind and a partial one. When only the works
 * list changed, the payload path refreshes bar progress and like state without reloading images.
 * The two preview-loading callbacks go to each holder and fire only for the story flagged as now
 * showing.
 */
package com.example.feature_stories.detail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.get
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_stories.R
import com.example.feature_stories.databinding.ItemStoriesDetailBinding
import com.example.feature_stories.domain.Stories
import com.example.feature_stories.utils.loadImageByPath
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * The adapter holds no playback state of its own; it only forwards taps and loading events to
 * these lambdas.
 */
class StoriesDetailAdapter(
    private val onLikeClicked: (id: String) -> Unit,
    private val onCrossClicked: () -> Unit,
    private val onPreviousClicked: () -> Unit,
    private val onNextClicked: () -> Unit,
    private val onCenterClicked: () -> Unit,
    private val onStoryPreviewLoadingStarted: () -> Unit,
    private val onStoryPreviewLoadingFinished: () -> Unit,
) : ListAdapter<Stories, StoriesDetailAdapter.StoriesDetailViewHolder>(StoriesDetailDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemStoriesDetailBinding.inflate(inflater, parent, false)
        // Holders get only the loading callbacks; tap callbacks are attached on each full bind in
        // onBindViewHolder.
        return StoriesDetailViewHolder(
            binding,
            onStoryPreviewLoadingStarted,
            onStoryPreviewLoadingFinished
        )
    }

    override fun onBindViewHolder(holder: StoriesDetailViewHolder, position: Int) {
        val story = getItem(position)
        holder.bind(story)
        with(holder.binding) {
            // The id is looked up at click time from the holder's current position, so after list
            // changes it names the story now in that slot. Taps made while the holder has no
            // position are dropped.
            likeImage.setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onLikeClicked(getItem(it).id) } }
            cross.setOnClickListener { onCrossClicked() }
            previousItem.setOnClickListener { onPreviousClicked() }
            nextItem.setOnClickListener { onNextClicked() }
            centerItem.setOnClickListener { onCenterClicked() }
        }
    }

    override fun onBindViewHolder(
        holder: StoriesDetailViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Empty payloads mean the diff gave no payload, either because visibleWork changed or
        // there was no works change, so super runs the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // The payload object is not read; the current item supplies the new works.
            val item = getItem(position)
            holder.onBind(item)
        }
    }

    /**
     * The binding is public so the adapter can attach click listeners to its views.
     */
    class StoriesDetailViewHolder(
        val binding: ItemStoriesDetailBinding,
        private val onStoryPreviewLoadingStarted: () -> Unit,
        private val onStoryPreviewLoadingFinished: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(story: Stories) {
            with(binding) {
                userName.text = story.name
                if (story.isNowShowing) {
                    // This pairs with onStoryPreviewLoadingFinished in the preview lambda below,
                    // and both are gated by isNowShowing.
                    onStoryPreviewLoadingStarted()
                }
                // The placeholder stays visible until the avatar loads; onError leaves it shown.
                placeholder.show()
                Picasso.get().load(story.path.replace("http://", "https://")).fit().centerCrop(Gravity.TOP)
                    .into(avatar, object : Callback {
                        override fun onSuccess() {
                            placeholder.hide()
                        }

                        override fun onError(e: Exception?) {}
                    })
                workProgress.show()
                val storyPreviewPath =
                    if (story.works.isEmpty()) "" else story.works[story.visibleWork].path
                storyPreview.loadImageByPath(storyPreviewPath) {
                    if (story.isNowShowing) onStoryPreviewLoadingFinished()
                    workProgress.hide()
                }
                // Recycled holders may still carry bars from an earlier story, so clearing first
                // keeps exactly one bar per work.
                containerForStories.removeAllViews()
                val inflater = LayoutInflater.from(root.context)
                for (progress in story.works.indices) {
                    val layout =
                        inflater.inflate(R.layout.item_progress, containerForStories, false)
                    // Bar ids and positions match work indices, so three works give bars 0, 1 and
                    // 2, which onBind relies on.
                    layout.id = progress
                    val progressBar = layout.findViewById<SeekBar>(R.id.story_seek_bar)!!
                    // With a maximum of 5000, a work progress of 2500 fills half a bar.
                    progressBar.max = 5000
                    progressBar.progress = story.works[progress].progress
                    progressBar.setPadding(0, 0, 0, 0)
                    // Progress bars only display progress and ignore touches
                    progressBar.setOnTouchListener { _, _ -> true }
                    containerForStories.addView(layout, progress)
                }
                toggleLikeAlpha(story)
            }
        }

        /**
         * Partial update for payload binds. It assumes bind already added one bar per work in the
         * same order, so containerForStories[i] matches works[i].
         */
        fun onBind(story: Stories) {
            with(binding) {
                for (i in 0 until story.works.size) {
                    val layout = containerForStories[i]
                    val progressBar = layout.findViewById<SeekBar>(R.id.story_seek_bar)!!
                    progressBar.max = 5000
                    progressBar.progress = story.works[i].progress
                }
                toggleLikeAlpha(story)
            }
        }

        private fun toggleLikeAlpha(story: Stories) {
            // With no works there is no visible work, so the like text and alpha keep their
            // previous values.
            if (story.works.isEmpty()) return
            binding.likeCount.text = story.works[story.visibleWork].numberOfLikes
            // Active likes are fully opaque; inactive ones are dimmed to 0.3.
            if (story.works[story.visibleWork].isLikeActive) {
                binding.likeImage.alpha = 1F
                binding.likeCount.alpha = 1F
            } else {
                binding.likeImage.alpha = 0.3F
                binding.likeCount.alpha = 0.3F
            }
        }
    }
}
