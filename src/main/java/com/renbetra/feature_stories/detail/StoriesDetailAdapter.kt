/*
 * Shows a list of Stories in a RecyclerView, with StoriesDetailDiffCallback deciding how each list
 * update is applied. A full bind fills in the name, the avatar, the preview of the visible work,
 * one read-only SeekBar per work and the like state. It also wires the click targets to the
 * callbacks the host passed in. When the diff supplies a payload, only the SeekBar progress and
 * the like state are refreshed. This relies on an earlier full bind having added one SeekBar per
 * work. The two preview-loading callbacks fire only for the story whose isNowShowing flag is set.
 */
package com.renbetra.feature_stories.detail

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.get
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbetra.feature_stories.R
import com.renbetra.feature_stories.databinding.ItemStoriesDetailBinding
import com.renbetra.feature_stories.domain.Stories
import com.renbetra.feature_stories.utils.loadImageByPath
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.lang.Exception

/**
 * An adapter for stories detail recyclerView items
 * */
class StoriesDetailAdapter(
    private val onLikeClicked: (String) -> Unit,
    private val onCrossClicked: () -> Unit,
    private val onPreviousClicked: () -> Unit,
    private val onNextClicked: () -> Unit,
    private val onCenterClicked: () -> Unit,
    private val onStoryPreviewLoadingStarted: () -> Unit,
    private val onStoryPreviewLoadingFinished: () -> Unit
) : ListAdapter<Stories, StoriesDetailAdapter.StoriesDetailViewHolder>(
    StoriesDetailDiffCallback()
) {

    /**
     * The holder is inflated without attaching to the parent, since RecyclerView attaches it, and
     * it receives the loading callbacks because bind calls them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesDetailViewHolder {
        val itemStoriesDetailBinding = ItemStoriesDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return StoriesDetailViewHolder(
            itemStoriesDetailBinding, onStoryPreviewLoadingStarted, onStoryPreviewLoadingFinished
        )
    }

    /**
     * This is the full bind. The like listener looks up the item at the bound position when it is
     * clicked and passes that item's id.
     */
    override fun onBindViewHolder(holder: StoriesDetailViewHolder, position: Int) {
        // get current item
        val currentItem = getItem(position)
        // bind it
        holder.bind(currentItem)
        // set like click listener
        holder.binding.likeImage.setOnClickListener { onLikeClicked(getItem(position).id) }
        // set partial click listeners
        holder.binding.cross.setOnClickListener { onCrossClicked() }
        // The tap zones pass no position or story, so the host callbacks have to track the current
        // story themselves.
        holder.binding.previousItem.setOnClickListener { onPreviousClicked() }
        holder.binding.nextItem.setOnClickListener { onNextClicked() }
        holder.binding.centerItem.setOnClickListener { onCenterClicked() }
    }

    /**
     * Payloads come from StoriesDetailDiffCallback.getChangePayload. An empty list means a full
     * change.
     */
    override fun onBindViewHolder(
        holder: StoriesDetailViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // if payloads is empty
        if (payloads.isEmpty()) {
            // The base implementation routes to the two-argument onBindViewHolder above, which
            // does the full bind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // get current item
        val currentItem = getItem(position)
        // bind it only with new data
        holder.onBind(currentItem)
    }

    /**
     * Holds the item binding, which the adapter also uses directly to attach click listeners.
     */
    class StoriesDetailViewHolder(
        val binding: ItemStoriesDetailBinding,
        private val onStoryPreviewLoadingStarted: () -> Unit,
        private val onStoryPreviewLoadingFinished: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This function binds the view with data
         * */
        fun bind(story: Stories) {
            binding.userName.text = story.name

            // Loading is reported only for the story currently on screen. The matching finished
            // call is made in the preview completion lambda below.
            if (story.isNowShowing) {
                onStoryPreviewLoadingStarted()
            }

            // load avatars
            binding.placeholder.show()
            // The avatar URL is rewritten from http to https. The placeholder is hidden only in
            // onSuccess.
            Picasso.get().load(story.path.replace("http://", "https://"))
                .fit()
                .centerCrop(48)
                .into(binding.avatar, object : Callback {
                    override fun onSuccess() {
                        binding.placeholder.hide()
                    }

                    override fun onError(e: Exception) {
                    }
                })

            // start showing progress bar
            binding.workProgress.show()
            // load the story preview
            binding.storyPreview.loadImageByPath(if (story.works.isEmpty()) "" else story.works[story.visibleWork].path.replace("http://", "https://")) {
                // This pairs with onStoryPreviewLoadingStarted and uses the same isNowShowing
                // check, so only the showing story reports both events.
                if (story.isNowShowing) {
                    onStoryPreviewLoadingFinished()
                }

                // The progress indicator is hidden for every story, whether or not it is showing.
                binding.workProgress.hide()
            }

            // add seekbars to the layout
            binding.containerForStories.removeAllViews()
            // The bars are rebuilt from scratch because a recycled holder may still hold bars from
            // a story with a different number of works.
            LayoutInflater.from(itemView.context).let { inflater ->
                for (i in 0 until story.works.size) {
                    inflater.inflate(
                        R.layout.item_progress, binding.containerForStories, false
                    ).let {
                        // add id for block with seekbar
                        it.id = i
                        // The range is 0 to 5000, so a work progress of 2500 draws the bar half
                        // filled.
                        it.findViewById<SeekBar>(R.id.story_seek_bar).apply {
                            max = 5000
                            progress = story.works[i].progress
                            setPadding(0, 0, 0, 0)
                            // Returning true consumes every touch, so the user cannot drag the
                            // bar.
                            setOnTouchListener { _: View, _: MotionEvent ->
                                true
                            }
                        }

                        // The bar is inserted at index i so that onBind can find the bar for work
                        // i by child index.
                        binding.containerForStories.addView(it, i)
                    }
                }
            }

            toggleLikeAlpha(story)
        }

        /**
         * This function binds the view with new data
         * */
        fun onBind(story: Stories) {
            // The container must already hold at least as many children as there are works. A
            // works list longer than at the last full bind would index past the children.
            for (i in 0 until story.works.size) {
                binding.containerForStories[i].findViewById<SeekBar>(R.id.story_seek_bar).apply {
                    max = 5000
                    progress = story.works[i].progress
                }
            }

            toggleLikeAlpha(story)
        }

        /**
         * Shows the like count of the visible work and dims the icon and count to 0.3 alpha when
         * the like is inactive. With no works it returns early and leaves the previous text.
         */
        private fun toggleLikeAlpha(story: Stories) {
            if (story.works.isEmpty()) return

            binding.likeCount.text = story.works[story.visibleWork].numberOfLikes
            // dim the like if it isn't active
            if (story.works[story.visibleWork].isLikeActive) {
                binding.likeImage.alpha = 1f
                binding.likeCount.alpha = 1f
            } else {
                binding.likeImage.alpha = 0.3f
                binding.likeCount.alpha = 0.3f
            }
        }
    }
}
