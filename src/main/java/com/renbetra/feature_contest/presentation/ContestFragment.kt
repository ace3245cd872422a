/*
 * Lets the user view projects in a three-column grid, enter a name and send the selected projects,
 * or go choose a model when the grid is empty. The view model owns the project list: taps on grid
 * items and name edits are forwarded to it, and its listOfProjects flow feeds the adapter and
 * toggles the empty-state view. The hosting activity must implement ContestNavigator, because
 * onCreateView casts it and every navigation call goes through it.
 */
package com.renbetra.feature_contest.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.renbetra.feature_contest.databinding.FragmentContestBinding
import com.renbetra.feature_contest.navigation.ContestNavigator
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.BounceEdgeEffectFactory
import com.renbetra.shared_utils.afterTextChanged
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ContestFragment : Fragment() {

    private val viewModel: ContestViewModel by viewModels()
    private var _binding: FragmentContestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var navigator: ContestNavigator? = null
    private var adapter: ContestAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContestBinding.inflate(inflater, container, false)
        // Throws ClassCastException if the host activity does not implement ContestNavigator.
        navigator = requireActivity() as ContestNavigator
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observers()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is released here, and the flow collection in observers is tied to the
        // view's lifecycle, so it stops with it.
        _binding = null
    }

    private fun initView() {
        binding.cross.setOnClickListener {
            navigator?.goToBackFromContest()
        }
        binding.actionView.setOnClickListener {
            // When no projects are shown, the button opens model choice instead of sending
            // anything.
            if (adapter?.content?.isEmpty() == true) {
                navigator?.goToChoiceModel()
            } else {
                // The view model receives two callbacks. One shows a toast asking the user to
                // select a model. The other passes an IntArray and a user name on to the
                // navigator's list-of-apps screen.
                viewModel.sendProjectsToEmail(
                    onNoSelectedModel = {
                        showToast(resources.getString(R.string.Selected_model))
                    },
                    onNavigateToListOfApps = { value, username ->
                        (requireActivity() as? ContestNavigator)?.goToListOfApps(value, username)
                    }

                )

            }
        }
        binding.nameInputField.afterTextChanged {
            viewModel.setUserName(it)
        }
        // The adapter starts with an empty list and is filled only by the observer, so the grid
        // stays empty until listOfProjects emits.
        adapter = ContestAdapter { position ->
            viewModel.onItemProjectClicked(position)
        }
        binding.projects.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.projects.adapter = adapter
        binding.projects.edgeEffectFactory = BounceEdgeEffectFactory()
    }

    private fun observers() {
        // The collection lives as long as the fragment's view and is cancelled in onDestroyView.
        viewModel.listOfProjects.onEach { projects ->
            if (projects.isNotEmpty()) {
                // Dims the background illustration so it sits behind a non-empty grid.
                binding.backgroundIllustration.alpha = 0.5f
                binding.emptyProjects.hide()
            } else {
                binding.emptyProjects.show()
            }
            adapter?.content = projects
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
