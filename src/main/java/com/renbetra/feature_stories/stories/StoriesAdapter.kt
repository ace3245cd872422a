/*
 * Binds story items to RecyclerView rows, with list updates diffed by StoriesDiffCallback through
 * ListAdapter. Each row shows a placeholder while Picasso loads the story image into the avatar.
 * It hides the placeholder once the load succeeds, shows the name, and dims the contour for viewed
 * stories. A tap reports the tapped story's id through onItemClicked.
 */
package com.renbetra.feature_stories.stories

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbetra.feature_stories.databinding.ItemStoriesBinding
import com.renbetra.feature_stories.domain.Stories
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class StoriesAdapter(
    private val onItemClicked: (id: String) -> Unit
) : ListAdapter<Stories, StoriesAdapter.StoriesViewHolder>(StoriesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesViewHolder {
        val viewHolder = StoriesViewHolder(
            ItemStoriesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: StoriesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // The position is read again at click time because the row may have moved since it was
            // bound. NO_POSITION means the row was removed or a layout is pending, so the tap is
            // ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val id = getItem(currentPosition).id
            onItemClicked.invoke(id)
        }
    }

    class StoriesViewHolder(
        private val binding: ItemStoriesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(story: Stories) {
            with(binding) {
                // Rows are recycled, and an earlier bind may have hidden the placeholder, so it is
                // shown again before each load.
                binding.placeholder.show()
                Picasso
                    .get()
                    .load(story.path.replace("http://", "https://"))
                    .fit()
                    .centerCrop(Gravity.TOP)
                    .into(
                        binding.avatar,
                        object : Callback {
                            override fun onSuccess() {
                                binding.placeholder.hide()
                            }

                            override fun onError(e: java.lang.Exception?) {
                            }
                        }
                    )
                avatarName.text = story.name
                Log.d("VIEWED", "${story.id} = ${story.isViewed}")

                // Both branches set alpha so that a recycled row never keeps the previous story's
                // dimming. For example, a viewed story gets 0.3 and an unviewed one gets 1.
                when (story.isViewed) {
                    true -> {
                        contour.alpha = 0.3F
                    }
                    false -> {
                        contour.alpha = 1F
                    }
                }
            }
        }
    }
}
