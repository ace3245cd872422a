/*
 * Hosts the stories list. It wires a StoriesAdapter whose taps go to the activity-scoped
 * StoriesViewModel, so other fragments of the same activity share that view model. Lists from the
 * view model's contentUi flow are submitted to the adapter. Navigation state is observed and
 * handed to the host activity as a StoriesNavigator to open a story's detail.
 */
package com.renbetra.feature_stories.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.renbetra.feature_stories.databinding.FragmentStoriesBinding
import com.renbetra.feature_stories.stories.navigator.StoriesNavigator
import com.renbetra.shared_utils.BounceEdgeEffectXFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoriesFragment : Fragment() {

    private var _binding: FragmentStoriesBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    var adapter: StoriesAdapter? = null
    private val viewModel: StoriesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStoriesBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The adapter must exist before collection starts, because adapter?.submitList silently
        // drops lists that arrive while it is null.
        observeViewModel()
    }

    private fun initView() {
        adapter = StoriesAdapter { id ->
            viewModel.onStoriesItemClicked(id)
        }

        binding.stories.adapter = adapter
        binding.stories.edgeEffectFactory = BounceEdgeEffectXFactory()
    }

    private fun observeViewModel() {
        // The coroutine is bound to the fragment's lifecycle, not the view's.
        lifecycleScope.launch {
            viewModel.contentUi.collect { stories ->
                adapter?.submitList(stories)
            }
        }

        // The cast requires the host activity to implement StoriesNavigator; otherwise it throws
        // ClassCastException.
        viewModel.navigationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NavigationState.Detail -> {
                    (requireActivity() as StoriesNavigator).goToStoriesDetailById(state.id)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released because the view is gone while the fragment may live on.
        _binding = null
    }
}
