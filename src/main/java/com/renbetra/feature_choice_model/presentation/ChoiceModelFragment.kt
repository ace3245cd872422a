package com.renbetra.feature_choice_model.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renbetra.feature_choice_model.databinding.FragmentChoiceModelBinding
import com.renbetra.feature_choice_model.navigation.ChoiceModelNavigator
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.SubscriptionsInteractor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChoiceModelFragment : Fragment() {
    private var _binding: FragmentChoiceModelBinding? = null
    /**
     * Valid only between onCreateView and view destruction; access outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!
    private val viewModel: ChoiceModelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The hosting activity must implement both ChoiceModelNavigator and
        // SubscriptionsInteractor; otherwise these casts throw ClassCastException when the view is
        // created.
        viewModel.set(requireActivity() as ChoiceModelNavigator, requireActivity() as SubscriptionsInteractor)
        _binding = FragmentChoiceModelBinding.inflate(inflater, container, false)
        binding.cv.setContent {
            val list = viewModel.listOfModels.collectAsStateWithLifecycle()
            ChoiceModelScreen(
                list, { index -> viewModel.onModelSelected(index, requireContext().getString(R.string.model_hint), requireContext()) },
                { viewModel.setModelsType(it) }
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbarChoiceModel) {
            back.setOnClickListener { viewModel.onBackClicked() }
            premium.setOnClickListener { viewModel.onPremiumClicked() }
        }
        // The premium button is only shown while ads are enabled
        lifecycleScope.launch{
        // Collection runs in the fragment's lifecycle scope, not the view's, so it can outlive the
        // view and touch a null binding.
        viewModel.isShowAds().collect{ binding.toolbarChoiceModel.premium.isVisible = it} }
    }
}
