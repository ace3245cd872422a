/*
 * Binds a list of Stories into recycled item views: each row loads the story image with Picasso,
 * shows the story name and dims the contour once the story is viewed. Clicks hand the story id to
 * the constructor callback, and list updates are diffed by StoriesDiffCallback.
 */
package com.example.feature_stories.stories

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_stories.databinding.ItemStoriesBinding
import com.example.feature_stories.domain.Stories
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class StoriesAdapter(
    private val onItemClicked: (id: String) -> Unit
) : ListAdapter<Stories, StoriesAdapter.StoriesViewHolder>(StoriesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesViewHolder {
        val binding = ItemStoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoriesViewHolder(binding)
    }

    /**
     * The click reads the id through the holder's position when clicked, not the item fetched here.
     */
    override fun onBindViewHolder(holder: StoriesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // The position is NO_POSITION while the item is being removed or the list is
            // mid-update, so the click is dropped instead of reading a stale index.
            if (pos != RecyclerView.NO_POSITION) onItemClicked(getItem(pos).id)
        }
    }

    class StoriesViewHolder(private val binding: ItemStoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(story: Stories) {
            // The placeholder is reset on every bind because holders are reused. It is hidden only
            // in onSuccess, so a failed load leaves it visible.
            binding.placeholder.show()
            val path = story.path
            Picasso.get().load(path).fit().centerCrop(Gravity.TOP).into(binding.avatar, object : Callback {
                override fun onSuccess() {
                    binding.placeholder.hide()
                }

                override fun onError(e: Exception?) {}
            })
            binding.avatarName.text = story.name

            Log.d("VIEWED", "${story.id} = ${story.isViewed}")
            // Viewed stories draw the contour at 0.3 alpha and unviewed ones at full opacity.
            when (story.isViewed) {
                true -> binding.contour.alpha = 0.3f
                false -> binding.contour.alpha = 1f
            }
        }
    }
}
