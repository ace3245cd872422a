/*
 * Shows the contest screen: a three-column grid of project previews from ContestViewModel, a name
 * field, and one action button whose meaning depends on whether any projects exist. The view model
 * loads the list and exposes it as a StateFlow. The observer pushes each emitted list into
 * ContestAdapter and sets the illustration, empty message and button state. Item taps and name
 * edits go back to the view model, so the adapter only displays what the flow emits. The binding
 * and adapter exist only between onCreateView and onDestroyView.
 */
package com.example.feature_contest.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.feature_contest.R
import com.example.feature_contest.databinding.FragmentContestBinding
import com.example.feature_contest.navigation.ContestNavigator
import com.example.shared_domain.ContestPeriod
import com.example.shared_resources.R as sharedR
import com.example.shared_utils.afterTextChanged
import com.example.shared_utils.hide
import com.example.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@AndroidEntryPoint
class ContestFragment : Hilt_ContestFragment() {

    @Inject
    lateinit var navigator: ContestNavigator

    private var _binding: FragmentContestBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    private var adapter: ContestAdapter? = null

    private val viewModel: ContestViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentContestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observers()
    }

    override fun onDestroyView() {
        // Detaches the adapter and drops both references, because the fragment can outlive its
        // view while on the back stack.
        binding.projects.adapter = null
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initView() {
        binding.cross.setOnClickListener { navigator.goToBackFromContest() }
        // ContestPeriod.isFree() picks both the terms text and, below, the autumn background.
        binding.contestTerms.setText(
            if (ContestPeriod.isFree())
                sharedR.string.contest_terms_free else sharedR.string.contest_terms
        )
        if (ContestPeriod.isFree()) {
            binding.backgroundIllustration
                .setImageResource(R.mipmap.contest_background_autumn)
        }
        binding.actionView.setOnClickListener {
            // True only when the adapter exists and its content is empty, which sends the user off
            // to pick a model; a null adapter falls through to sending.
            if (adapter?.content?.isEmpty() == true) {
                navigator.goToChoiceModel()
            } else {
                // The view model checks the selection and either asks for a toast or passes the
                // selected positions and stored name to navigation.
                viewModel.sendProjectsToEmail(
                    onNoSelectedModel = {
                        showToast(resources.getString(sharedR.string.Selected_model))
                    },
                    onNavigateToListOfApps = { selectedIds, userName ->
                        navigator.goToListOfApps(selectedIds, userName)
                    }
                )
            }
        }
        // The name lives only in the view model and is never written back into the field.
        binding.nameInputField.afterTextChanged { text ->
            viewModel.setUserName(text)
        }

        // The adapter only reports the tapped position; the toggled list returns through the
        // observer.
        adapter = ContestAdapter { position ->
            viewModel.onItemProjectClicked(position)
        }
        binding.projects.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.projects.adapter = adapter
    }

    private fun observers() {
        // Collected in the view lifecycle's scope, so collection stops at onDestroyView before the
        // binding used inside is dropped.
        viewModel.listOfProjects.onEach { list ->
            if (list.isNotEmpty()) {
                binding.backgroundIllustration.hide()
                binding.emptyProjects.hide()

                binding.actionButton.setText(sharedR.string.submit)

                // Items with viewType 1 count as selected. For example, four projects with none
                // selected leave the button disabled at alpha 0.5.
                val selectedItemsCount = list.filter { it.viewType == 1 }
                binding.actionView.isEnabled = selectedItemsCount.isNotEmpty()
                binding.actionView.alpha = if (selectedItemsCount.isEmpty()) 0.5f
                else 1f

            } else {
                binding.backgroundIllustration.show()
                binding.emptyProjects.show()

                binding.actionButton.setText(sharedR.string.start)

                // With no projects the button says start and stays enabled, so a tap reaches
                // goToChoiceModel.
                binding.actionView.isEnabled = true
                binding.actionView.alpha = 1f
            }
            adapter?.content = list
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

}
