package com.example.feature_choice_model.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.feature_choice_model.databinding.FragmentChoiceModelBinding
import com.example.feature_choice_model.navigation.ChoiceModelNavigator
import com.example.shared_resources.R
import com.example.shared_utils.SubscriptionsInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChoiceModelFragment: Hilt_ChoiceModelFragment() {
    private var _binding: FragmentChoiceModelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    val binding get() = _binding!!
    private val viewModel: ChoiceModelViewModel by viewModels()
    @Inject
    lateinit var navigator: ChoiceModelNavigator
    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the Compose content is set, so the view model has its navigator and
        // interactor before any click callback can reach it.
        viewModel.set(navigator, subInteractor)
        _binding = FragmentChoiceModelBinding.inflate(inflater, container, false)
        binding.cv.setContent {
            val sections = viewModel.sections.collectAsStateWithLifecycle()
            val isPurchased = viewModel.isPurchased.collectAsStateWithLifecycle()
            val currentType = viewModel.currentType.collectAsStateWithLifecycle()
            ChoiceModelScreen(
                sections,
                isPurchased,
                currentType,
                { i -> viewModel.onModelSelected(i, requireContext().getString(R.string.model_hint), requireContext()) },
                { type -> viewModel.setModelsType(type) }
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarChoiceModel.back.setOnClickListener { viewModel.onBackClicked() }
        binding.toolbarChoiceModel.premium.setOnClickListener { viewModel.onPremiumClicked() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the premium button is
            // never touched while the view is stopped or destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isShowAds.collect { isShowAds ->
                    binding.toolbarChoiceModel.premium.visibility =
                        if (isShowAds) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the old view hierarchy be collected while the fragment
        // instance lives on the back stack; after this point, reading binding throws.
        _binding = null
    }
}
