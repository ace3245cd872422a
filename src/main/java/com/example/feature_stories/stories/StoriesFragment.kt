/*
 * Shows the stories list and forwards item clicks to the activity-scoped StoriesViewModel, which
 * answers with list content and navigation events. The contentUi flow feeds the adapter, and
 * Detail values from navigationState are passed to the injected navigator. The binding and the
 * adapter exist only between onCreateView and onDestroyView.
 */
package com.example.feature_stories.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.feature_stories.databinding.FragmentStoriesBinding
import com.example.feature_stories.stories.navigator.StoriesNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoriesFragment : Hilt_StoriesFragment() {

    private var _binding: FragmentStoriesBinding? = null
    private val binding get() = _binding!!

    private val viewModel: StoriesViewModel by activityViewModels()

    @Inject
    lateinit var navigator: StoriesNavigator

    private var adapter: StoriesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeViewModel()
    }

    private fun initView() {
        adapter = StoriesAdapter {
            viewModel.onStoriesItemClicked(it)
        }
        binding.stories.adapter = adapter
    }

    private fun observeViewModel() {
        // Collection is tied to the fragment's lifecycle, not the view's, so it keeps running
        // after onDestroyView. The adapter is null by then, so submitList is skipped.
        lifecycleScope.launch {
            viewModel.contentUi.collect {
                adapter?.submitList(it)
            }
        }
        viewModel.navigationState.observe(viewLifecycleOwner) {
            when (it) {
                is Detail -> {
                    navigator.goToStoriesDetailById(it.id)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the references are dropped, so the
        // old view hierarchy can be released.
        binding.stories.adapter = null
        adapter = null
        _binding = null
        super.onDestroyView()
    }
}
