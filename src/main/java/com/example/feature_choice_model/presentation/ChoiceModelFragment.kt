/*
 * A Hilt fragment shows a Compose model-picker screen inside a view-binding layout. onCreateView
 * hands the injected navigator and subscriptions interactor to the view model, then composes
 * ChoiceModelScreen from three view-model flows collected as lifecycle-aware state, and sends
 * model selections and type changes back to the view model. onViewCreated wires the toolbar back
 * and premium buttons and shows or hides the premium button from the isShowAds flow. The binding
 * exists only between onCreateView and onDestroyView.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.example.feature_choice_model.presentation.components.ModelSection
import com.example.feature_choice_model.presentation.components.ModelsGrid
import com.example.feature_choice_model.presentation.components.ModelsTypeSelector

@AndroidEntryPoint
class ChoiceModelFragment: Hilt_ChoiceModelFragment() {
    private var _binding: FragmentChoiceModelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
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
        // Runs on every view creation, before the screen is composed and before any of its
        // callbacks can reach the view model.
        viewModel.set(navigator, subInteractor)
        _binding = FragmentChoiceModelBinding.inflate(inflater, container, false)
        binding.cv.setContent {
            val sections = viewModel.sections.collectAsStateWithLifecycle()
            val isPurchased = viewModel.isPurchased.collectAsStateWithLifecycle()
            val currentType = viewModel.currentType.collectAsStateWithLifecycle()
            // The selection callback reads the hint string through requireContext when a model is
            // tapped, so it throws if the fragment is no longer attached then.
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
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Because it is launched in the view lifecycle's scope, it also ends with the view.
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
        // The fragment can outlive its view, so the binding reference is dropped here to release
        // the old view hierarchy.
        _binding = null
    }
}

/**
 * Renders the screen with only its default arguments.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    ChoiceModelScreen()
}

/**
 * The defaults are an empty list, not purchased and type "template", so the screen can be called
 * with no arguments. Sections and purchase state are passed on as State objects, so their values
 * are read inside ModelsGrid. The current type is unwrapped here instead.
 */
@Composable
fun ChoiceModelScreen(
    sections: State<List<ModelSection>> = remember { mutableStateOf(listOf()) },
    isPurchased: State<Boolean> = remember { mutableStateOf(false) },
    currentType: State<String> = remember { mutableStateOf<String>("template") },
    onModelSelected: (Int) -> Unit = {},
    onModelTypeSelected: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ModelsTypeSelector(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .padding(vertical = 8.dp),
            currentType = currentType.value,
            onModelTypeSelected = onModelTypeSelected
        )
        ModelsGrid(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            sections = sections,
            isPurchased = isPurchased,
            onModelSelected = onModelSelected
        )
    }
}
