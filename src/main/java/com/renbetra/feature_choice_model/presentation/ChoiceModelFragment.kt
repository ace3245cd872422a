/*
 * Shows a view-based fragment whose content is a Compose screen where the user pages through
 * models, filters them by type and confirms one. The fragment passes the host activity to the view
 * model before anything else, then hands the observed model list to the composable. Model
 * selections and type changes come back through callbacks to the view model. Toolbar clicks and
 * the premium button's visibility are wired in onViewCreated.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbetra.feature_choice_model.presentation.components.ModelsList
import com.renbetra.feature_choice_model.presentation.components.ModelsTypeSelector
import com.renbetra.feature_choice_model.presentation.components.SelectedModelButton
import com.renbetra.shared_domain.entity.ModelUi

@AndroidEntryPoint
class ChoiceModelFragment : Fragment() {
    private var _binding: FragmentChoiceModelBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!
    private val viewModel: ChoiceModelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The host activity must implement both interfaces, or the cast throws ClassCastException.
        viewModel.set(requireActivity() as ChoiceModelNavigator, requireActivity() as SubscriptionsInteractor)
        _binding = FragmentChoiceModelBinding.inflate(inflater, container, false)
        binding.cv.setContent {
            // Collected with lifecycle awareness, so the screen recomposes whenever the view model
            // emits a new list.
            val list = viewModel.listOfModels.collectAsStateWithLifecycle()
            // Despite the lambda's parameter name, the bottom button passes the model's id rather
            // than its page index.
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
        // Collection runs in the fragment's lifecycleScope and updates visibility on each emitted
        // value.
        viewModel.isShowAds().collect{ binding.toolbarChoiceModel.premium.isVisible = it} }
    }
}

/**
 * Stateless screen whose defaults (empty list, no-op callbacks) let it render without a view
 * model, as the preview does.
 */
@Composable
private fun ChoiceModelScreen(
    models: State<List<ModelUi>> = remember { mutableStateOf(emptyList()) },
    onModelSelected: (Int) -> Unit = {},
    onModelTypeSelected: (String) -> Unit = {},
) {
    Surface {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The page count is read from the current list, so three models give three pages and
            // an empty list gives none.
            val pagerState = rememberPagerState {
                models.value.size
            }
            // The type selector takes 4% of the column's available height.
            val typeSelectorModifier = Modifier.fillMaxHeight(0.04F)
            ModelsTypeSelector(typeSelectorModifier, models, onModelTypeSelected)
            ModelsList(models, onModelSelected, pagerState)
            val buttonModifier = Modifier
                .fillMaxWidth(0.9f)
                .padding(top = 12.dp, bottom = 16.dp)
            SelectedModelButton(buttonModifier) {
                // getOrNull covers an empty list: page 0 has no model, so nothing is selected.
                models.value.getOrNull(pagerState.currentPage)?.let { onModelSelected(it.id) }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders with the default empty list.
    ChoiceModelScreen()
}
