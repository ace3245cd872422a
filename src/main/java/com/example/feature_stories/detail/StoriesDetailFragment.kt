/*
 * Shows a swipeable pager of stories for the id passed in the fragment arguments. Page changes and
 * each item action go to the view model, and the fragment renders what the view model publishes.
 * The id is handed to init during view creation; once the adapter and observers are set up,
 * loadPosition is asked for the starting page. Observed values replace the adapter's list, set the
 * pager's page, navigate back and switch the banner container. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.example.feature_stories.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.example.feature_stories.databinding.FragmentStoriesDetailBinding
import com.example.feature_stories.stories.navigator.StoriesNavigator
import com.example.shared_utils.hideBanner
import com.example.shared_utils.show
import com.example.shared_utils.showBanner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class StoriesDetailFragment : Hilt_StoriesDetailFragment() {

    private val viewModel by viewModels<StoriesDetailViewModel>()

    @Inject
    lateinit var navigator: StoriesNavigator

    private var _binding: FragmentStoriesDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentStoriesDetailBinding
        get() = _binding!!
    private var adapter: StoriesDetailAdapter? = null

    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Reports the pager's currentItem instead of the position argument.
            viewModel.onPageSelected(binding.viewpager.currentItem)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, before inflation; if the argument is missing, init is
        // skipped.
        arguments?.getString("KEY_STORIES_DETAIL_ID")?.let { viewModel.init(it) }
        _binding = FragmentStoriesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeObservers()
        // Comes after subscribeObservers, so the position this request produces is observed. A
        // missing argument is passed on as null.
        viewModel.loadPosition(arguments?.getString("KEY_STORIES_DETAIL_ID"))
    }

    override fun onStart() {
        super.onStart()
        viewModel.onViewStarted()
    }

    private fun initView() {
        adapter = StoriesDetailAdapter(
            onLikeClicked = viewModel::onItemLikeClicked,
            onCrossClicked = viewModel::onItemCrossClicked,
            onPreviousClicked = viewModel::onItemStoryPreviousClicked,
            onNextClicked = viewModel::onItemStoryNextClicked,
            onCenterClicked = viewModel::onItemCenterClicked,
            onStoryPreviewLoadingStarted = viewModel::onStoryPreviewLoadingStarted,
            onStoryPreviewLoadingFinished = viewModel::onStoryPreviewLoadingFinished,
        )
        binding.viewpager.adapter = adapter
        binding.viewpager.registerOnPageChangeCallback(onPageChangedCallback)
        binding.viewpager.clearAnimation()
        binding.viewpager.animation = null
    }

    private fun subscribeObservers() {
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and do not
        // outlive the binding they use.
        viewModel.listOfStories.observe(viewLifecycleOwner) { storyList -> adapter?.submitList(storyList) }
        viewModel.showStoriesByPosition.observe(viewLifecycleOwner) { currentItem ->
            binding.viewpager.setCurrentItem(currentItem, false)
            binding.viewpager.show()
        }
        viewModel.goToBack.observe(viewLifecycleOwner) { navigator.goToBackFromStories() }
        viewModel.isProductPurchased.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.containerForBanner.hideBanner()
                false -> binding.containerForBanner.showBanner(resources)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, since the binding getter throws once it is null.
        binding.viewpager.unregisterOnPageChangeCallback(onPageChangedCallback)
        _binding = null
    }
}
