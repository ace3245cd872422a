/*
 * Supplies ViewPager pages from a list of Model entries. Each page is inflated from item_model and
 * gets its image alpha, novelty label visibility and a Glide-loaded picture from its Model, and it
 * reports clicks by position. Each page view is itself the key object: it is added in
 * instantiateItem and removed in destroyItem.
 */
package com.melledex.feature_choice_model.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.melledex.feature_choice_model.R
import com.melledex.shared_data.data.image_data_source.model.Model
import com.melledex.shared_utils.setVisible

class ChoiceModelAdapter(
    private val context: Context,
    private var models: List<Model>,
    private var onItemClick: (position: Int) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int {
        return models.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This works because instantiateItem returns the inflated layout itself as the page key.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the pager adds it below.
        val layout: View = inflater.inflate(R.layout.item_model, null)

        setImageByPosition(layout, position)

        (container as ViewPager).addView(layout, 0)
        return layout
    }

    private fun setImageByPosition(layout: View, position: Int) {
        val image: ImageView = layout.findViewById(R.id.imageViewPagePersonage)
        image.alpha = models[position].alpha
        // The index is fixed when the page is built, and it is what the callback receives.
        image.setOnClickListener {
            onItemClick(position)
        }

        val noveltyLabel: ImageView = layout.findViewById(R.id.imageView_label_new_model)
        noveltyLabel.setVisible(models[position].isNewLabelVisible)

        // modelImageName is handed to Glide as the load source as it stands.
        val url = models[position].modelImageName

        Glide.with(context)
            .load(url)
            .into(image)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    // Pages are always rebuilt when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
