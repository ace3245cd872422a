/*
 * Hosts the model choice screen and acts as the ChoiceModelView that the presenter drives.
 * onViewCreated builds the presenter first and then hands control to it with the activity's
 * assets. The view callbacks below look up widgets, wire clicks back to the presenter, and set up
 * the pager with its dots indicator. Widget lookups go through the nullable view, so calls made
 * without a view quietly do nothing.
 */
package com.melledex.feature_choice_model.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.melledex.feature_choice_model.R
import com.melledex.feature_choice_model.di.ChoiceModelDependencyFactory
import com.melledex.shared_data.data.image_data_source.model.Model
import com.melledex.shared_utils.hide
import com.melledex.shared_utils.onPageSelected
import com.melledex.shared_utils.show
import com.melledex.shared_utils.toggleVisibilityBanner
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class ChoiceModelFragment : Fragment(R.layout.fragment_choice_model), ChoiceModelView {

    private lateinit var presenter: ChoiceModelPresenter
    private var containerForBanner: LinearLayout? = null
    private var premiumButton: ImageView? = null

    private lateinit var adapter: ChoiceModelAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before presenter.onViewCreated, because initView and the pager click handlers
        // read this lateinit presenter and would throw if it were unset.
        presenter = ChoiceModelDependencyFactory().provideChoiceModelPresenter(this, requireActivity())
        presenter.onViewCreated(requireActivity().assets)
    }

    override fun initView() {
        containerForBanner = view?.findViewById(R.id.constraint_layout)
        presenter.containerForBannerReady(containerForBanner)

        premiumButton = view?.findViewById(R.id.image_premium)
        premiumButton?.setOnClickListener {
            presenter.onClickPremiumButton()
        }
        view?.findViewById<View>(R.id.toolbar_choice_model)
            ?.findViewById<ImageView>(R.id.back)?.setOnClickListener {
                presenter.onClickBackButton()
            }

        view
            ?.findViewById<Button>(R.id.btnNameModel)
            ?.setOnClickListener {
                presenter.selectModel(requireContext())
            }
    }

    /**
     * Returns null when the premium button was not found or initView has not run.
     */
    override fun showAds(): Unit? {
        return premiumButton?.show()
    }

    override fun hideAds(): Unit? {
        return premiumButton?.hide()
    }

    override fun toggleVisibilityBannerContainer(visible: Boolean): Unit? {
        return containerForBanner?.toggleVisibilityBanner(visible, resources)
    }

    override fun viewPagerInit(models: List<Model>) {
        val viewPager = view?.findViewById<ViewPager>(R.id.view_pager)
        // Built with the application context, so Glide loads in the adapter are not tied to this
        // fragment's lifecycle.
        adapter = ChoiceModelAdapter(
            context = requireActivity().applicationContext,
            models = models,
            onItemClick = { position ->
                presenter.onClickItemModel(position, requireContext())
            }
        )
        viewPager?.adapter = adapter
        // With clipping turned off, the 200-pixel side padding leaves room for neighbouring pages
        // to show beside the current one.
        viewPager?.clipToPadding = false
        viewPager?.setPadding(200, 0, 200, 0)
        viewPager?.pageMargin = 0
        viewPager?.onPageSelected { position ->
            presenter.onModelSelected(position)
        }

        viewPager?.run {
            val indicator = view?.findViewById<DotsIndicator>(R.id.dots_indicator)
            // Binds the dots to the same pager, so their count follows the adapter.
            indicator?.setViewPager(this)
        }
    }
}
