/*
 * Runs the project editing screen. It loads a project from its id argument, hosts a canvas child
 * fragment, and wires the clothes Compose list, the clothe-type and refresh list, the colour list
 * and the toolbar buttons to MainViewModel. View-model flows are collected only while the view is
 * STARTED, and each result is drawn back onto views or passed to the canvas. The top-level
 * extension functions and DrawingModeCollector reach the fragment through its internal members.
 * initViews must run before initObservers, because the observers write into canvasFragment and the
 * adapters, which are null until initViews sets them.
 */
package com.example.feature_edit_project.feature_main.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.example.feature_edit_project.R
import com.example.feature_edit_project.databinding.FragmentMainBinding
import com.example.feature_edit_project.feature_ai_generation.AiGenerationFragment
import com.example.feature_edit_project.feature_ai_generation.AiGenerationViewModel
import com.example.feature_edit_project.feature_brushes.presentation.BrushesFragment
import com.example.feature_edit_project.feature_brushes.presentation.BrushesViewModel
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.feature_edit_project.feature_brushes.presentation.adapter.ColorAdapter
import com.example.feature_edit_project.feature_canvas.CanvasFragment
import com.example.feature_edit_project.feature_main.presentation.compose.ClothesComponent
import com.example.feature_edit_project.feature_main.utils.active
import com.example.feature_edit_project.feature_main.utils.inactive
import com.example.feature_edit_project.navigation.EditProjectNavigator
import com.example.feature_edit_project.presentation.ClothesTypeAdapter
import com.example.feature_edit_project.presentation.RefreshAdapter
import com.example.shared_domain.entity.LayerUi
import com.example.shared_utils.SubscriptionsInteractor
import com.example.shared_utils.hide
import com.example.shared_utils.invisible
import com.example.shared_utils.setVisible
import com.example.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import javax.inject.Inject
import android.util.Log
import com.example.feature_edit_project.feature_main.utils.toEngineLayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    /**
     * Backing field for the view binding, non-null only from onCreateView until the end of
     * onDestroyView.
     */
    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read outside that window, so every caller must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment. brushesViewModel below is activity-scoped, so any fragment in the
     * same activity that uses activityViewModels gets that same instance.
     */
    internal val viewModel: MainViewModel by viewModels()
    internal val brushesViewModel: BrushesViewModel by activityViewModels()
    private val aiGenerationViewModel: AiGenerationViewModel by viewModels()

    /**
     * Taken from the container view in initViews and cleared in onDestroyView; every use goes
     * through a safe call, so calls made without a canvas do nothing.
     */
    internal var canvasFragment: CanvasFragment? = null

    internal var clothesTypeAdapter: ClothesTypeAdapter? = null
    private var refreshAdapter: RefreshAdapter? = null
    private var colorAdapter: ColorAdapter? = null

    /**
     * Holds the running save so a new Save click can cancel it. It is launched in the fragment's
     * lifecycleScope, not the view's, so onDestroyView cancels it by hand.
     */
    private var saveJob: Job? = null

    @Inject
    lateinit var navigator: EditProjectNavigator

    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument loads project "0"; navigateToSaveProject falls back to the same id.
        val stringId = arguments?.getString("KEY_PROJECT_POSITION") ?: "0"
        viewModel.loadProject(requireContext(), stringId)
        // Tied to viewLifecycleOwner, so the callback goes away with the view; a back press opens
        // the exit dialog instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateTo(R.id.exitFragment)
                }
            })
        binding.clothesCv.setContent {
            val listOfClothesC = viewModel.clothItemsC
            // Keyed on the fragment, so the click lambda survives recompositions; a premium-gated
            // item sends the user to onPremium with the place "clothes".
            val onClothesClicked = remember(this@MainFragment) {
                { position: Int ->
                    viewModel.onItemClothesItemClicked(position) { onPremium("clothes") }
                }
            }
            // A size listener kept stable across recompositions so ClothesComponent is not
            // recomposed just because a new lambda was passed.
            val onSelections = remember(viewModel) { ClotheSizeClickListener(viewModel) }
            ClothesComponent(
                clothes = listOfClothesC,
                onClothItemClick = onClothesClicked,
                onClothItemSizeClick = onSelections,
            )
        }
        // Gives the AI view model a function reference that asks the canvas for its rendered image
        // on demand; it returns null while no canvas is attached.
        aiGenerationViewModel.userImageReceiver = ::getResultImageFromCanvas
        // Order matters here: initViews creates canvasFragment and the adapters before
        // bindListeners and initObservers push data into them.
        initViews()
        bindListeners()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first; a resulting ShowTutorial event opens the
        // tutorial destination.
        viewModel.checkForTutorial()
    }

    private fun initViews() {
        // FragmentContainerView.getFragment returns the fragment hosted in that container.
        canvasFragment = binding.fragmentCanvas.getFragment()
        // Each layer the canvas adds is recorded by the view model on its layer stack.
        canvasFragment?.onDrawLayerAdded = {
            viewModel.addDrawLayerToStack()
        }
        clothesTypeAdapter = ClothesTypeAdapter { id ->
            viewModel.onItemClotheTypeClicked(id)
        }
        refreshAdapter = RefreshAdapter {
            viewModel.onRefreshClicked()
        }
        // The refresh row comes first in one shared list, before the clothe types;
        // setRefreshActiveValue always submits a one-element list such as listOf(true), so exactly
        // one refresh row is shown.
        val concatAdapter = ConcatAdapter(refreshAdapter, clothesTypeAdapter)
        binding.clotheType.adapter = concatAdapter
        colorAdapter = ColorAdapter { position ->
            viewModel.onItemColorClicked(position)
        }
        binding.colors.adapter = colorAdapter
    }

    private fun bindListeners() {
        binding.contest.setOnClickListener {
            onContest()
        }
        binding.cross.setOnClickListener {
            navigateTo(R.id.exitFragment)
        }
        binding.paint.setOnClickListener {
            viewModel.onDrawClicked()
        }
        binding.ai.setOnClickListener {
            onAiClicked()
        }
        binding.premium.setOnClickListener {
            onPremium("premium")
        }
        binding.save.setOnClickListener {
            // Cancels a save still in progress, so two quick clicks leave only the second save
            // running, unless the first has already finished.
            saveJob?.cancel()

            saveJob = lifecycleScope.launch {
                saveProject()
            }
        }
        binding.backLayer.setOnClickListener {
            // Any exception thrown by the view model or the canvas undo is printed and swallowed,
            // so a failed step does not crash the click handler.
            try {
                viewModel.onBackLayerClicked {
                    canvasFragment?.undo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.forwardLayer.setOnClickListener {
            try {
                viewModel.onForwardLayerClicked {
                    canvasFragment?.redo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initObservers() {
        // Each flow gets its own coroutine. repeatOnLifecycle cancels the collection when the view
        // drops below STARTED and starts it again when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { observeProject() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { observeLayersState() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { observeColorsState() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { DrawingModeObserver(this@MainFragment).observe() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { ClothTypesObserver(this@MainFragment).observe() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { BrushObserver(this@MainFragment).observe() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops any handling still running when a newer value arrives; the
                // premium button is made invisible rather than removed.
                viewModel.isAdsAvailable.collectLatest { isAdsAvailable ->
                    if (isAdsAvailable) {
                        showAds()
                    } else {
                        hideAds()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One-shot commands from the view model, each mapped to a single fragment call.
                viewModel.uiEvent.collectLatest { event ->
                    when (event) {
                        MainUiEvent.GoToSaveProject -> navigateToSaveProject()
                        is MainUiEvent.SendModel -> setModel(
                            position = event.modelPosition,
                            path = event.pathForTattooForModel,
                            canvasWidth = event.canvasWidth,
                            canvasHeight = event.canvasHeight,
                        )
                        is MainUiEvent.SendSelectedColor -> sendSelectedColor(event.colorHex)
                        is MainUiEvent.SetColors -> setListOfColors(event.listOfColors)
                        is MainUiEvent.SetDrawLayers -> {
                            // An empty draw-layer list only closes the brushes sheet and leaves
                            // the canvas layers as they are.
                            if (event.layers.isEmpty()) {
                                hideDrawLayout()
                            } else {
                                setDrawLayers(event.layers)
                            }
                        }
                        is MainUiEvent.SetListOfLayers ->
                            setListOfLayers(event.layers, event.isClothesChanged)
                        is MainUiEvent.SetRefreshActive ->
                            setRefreshActiveValue(event.isRefreshActive)
                        MainUiEvent.ShowTutorial -> navigateTo(R.id.tutorialFragment)
                        // Both arrows switch together here, whereas observeLayersState sets each
                        // arrow from its own list.
                        MainUiEvent.ShowBackForwardLayerActive -> {
                            showForwardStackActive()
                            showBackStackActive()
                        }
                        MainUiEvent.ShowBackForwardLayerInactive -> {
                            showForwardStackInactive()
                            showBackStackInactive()
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Sends each non-null project to the AI generation child; if that child is not
                // attached, the project is dropped.
                viewModel.project.filterNotNull().collectLatest { getAiGenerationFragment(childFragmentManager)?.onProjectUi(it) }
            }
        }
    }

    override fun onDestroyView() {
        // Adapters are detached before the binding is dropped, so the RecyclerViews stop holding
        // adapters whose lambdas capture this fragment and its view model.
        binding.clotheType.adapter = null
        binding.colors.adapter = null
        canvasFragment = null
        clothesTypeAdapter = null
        refreshAdapter = null
        colorAdapter = null
        saveJob?.cancel()
        saveJob = null
        // Cleared last, because the lines above still read the binding.
        _binding = null
        super.onDestroyView()
    }

    internal fun showClothesMenu() {
        with(binding) {
            clotheType.visibility = View.VISIBLE
            backgroundClotheType.visibility = View.VISIBLE
            lineClotheType.visibility = View.VISIBLE
            clothesCv.visibility = View.VISIBLE
        }
    }

    internal fun hideClothesMenu() {
        with(binding) {
            // INVISIBLE keeps the views' space in the layout, unlike GONE.
            clotheType.visibility = View.INVISIBLE
            backgroundClotheType.visibility = View.INVISIBLE
            lineClotheType.visibility = View.INVISIBLE
            clothesCv.visibility = View.INVISIBLE
        }
    }

    private fun onAiClicked() {
        hideDrawLayout()
        // Flips the panel state, then picks the AI icon from the new value.
        aiGenerationViewModel.isShowing.value = !aiGenerationViewModel.isShowing.value
        if (aiGenerationViewModel.isShowing.value) {
            binding.ai.setImageResource(R.mipmap.ic_ai_active)
        } else {
            binding.ai.setImageResource(R.mipmap.ic_ai_inactive)
        }
    }

    fun closeTutorial() = closeScreenById(R.id.tutorialFragment)

    fun closePalette() = closeScreenById(R.id.palettesFragment)

    fun sendSelectedColors(listOfColors: List<String>, position: Int) {
        viewModel.onListOfColorsSelected(listOfColors, position)
    }

    internal suspend fun getResultImageFromCanvas(): ImageBitmap? = canvasFragment?.getResultImage()

    /**
     * Returns an empty list when no canvas is attached, so saveProject then saves no layers.
     */
    internal fun retrieveLayersFromCanvas() = canvasFragment?.retrieveLayers() ?: emptyList()

    fun onPaletteClicked() {
        // The palette screen receives the current palette position and the project's model id, or
        // 0 while no project has loaded.
        val bundle = Bundle().apply {
            putInt("KEY_PALETTE_POSITION", viewModel.palettePosition)
            putInt("KEY_MODEL_POSITION", viewModel.project.value?.modelId ?: 0)
        }
        requireActivity()
            .findNavController(R.id.edit_project_nav_host)
            .navigate(R.id.palettesFragment, bundle)
    }

    fun onBottomPanelIsHidden() {
        viewModel.hideStateDraw()
    }

    fun toggleListOfColorsVisibility(isVisible: Boolean) {
        binding.colors.setVisible(isVisible)
    }

    internal fun showCheckActive() {
        binding.save.active()
    }

    internal fun showCheckInactive() {
        binding.save.inactive()
    }

    internal fun showForwardStackActive() {
        binding.forwardLayer.active()
    }

    internal fun showForwardStackInactive() {
        binding.forwardLayer.inactive()
    }

    internal fun showBackStackActive() {
        binding.backLayer.active()
    }

    internal fun showBackStackInactive() {
        binding.backLayer.inactive()
    }

    internal fun sendSelectedColor(color: String) {
        brushesViewModel.onColorSelected(color)
    }

    internal fun setRefreshActiveValue(isActive: Boolean) {
        refreshAdapter?.submitList(listOf(isActive))
    }

    internal fun setListOfColors(list: List<ColorUi>) {
        colorAdapter?.submitList(list)
    }

    internal fun showDrawIconActive() {
        binding.paint.setImageResource(R.drawable.ic_pencil_active)
    }

    internal fun showDrawIconInactive() {
        binding.paint.setImageResource(R.drawable.ic_pencil_inactive)
    }

    internal fun showDrawLayout() {
        // Opening the drawing panel closes the AI panel. Because isShowing has just been set to
        // false, the branch below picks the inactive AI icon.
        aiGenerationViewModel.isShowing.value = false
        getBrushesFragment(childFragmentManager)?.showBottomSheet()
        if (aiGenerationViewModel.isShowing.value) {
            binding.ai.setImageResource(R.mipmap.ic_ai_active)
        } else {
            binding.ai.setImageResource(R.mipmap.ic_ai_inactive)
        }
    }

    internal fun hideDrawLayout() {
        getBrushesFragment(childFragmentManager)?.hideBottomSheet()
    }

    internal fun hideListOfColors() {
        binding.colors.hide()
    }

    private fun onContest() {
        // When the contest is available, the navigator opens it; otherwise the call goes to the
        // subscriptions interactor.
        if (viewModel.isContestAvailable()) {
            navigator.goToContest()
        } else {
            subInteractor.onContest()
        }
    }

    private fun onPremium(place: String) {
        subInteractor.onPremium(place)
    }

    internal fun navigateToSaveProject() {
        // Uses the same "0" fallback as onViewCreated, so save opens the same project id that was
        // loaded.
        val id = arguments?.getString("KEY_PROJECT_POSITION") ?: "0"
        navigator.goToSaveProject(id)
    }

    fun onExitDialogCancelClicked() {
        closeScreenById(R.id.exitFragment)
    }

    fun onExitDialogOkClicked() {
        navigator.goToBackFromEditProject()
    }

    internal fun setListOfLayers(layers: List<LayerUi>, isClothesChanged: Boolean) {
        canvasFragment?.onLayersChanged(layers, isClothesChanged)
    }

    internal fun setDrawLayers(layers: List<Layer>): Boolean {
        // Reports whether the canvas accepted the layers; this is false when no canvas is
        // attached.
        return canvasFragment?.setDrawLayers(layers) ?: false
    }

    internal fun setModel(position: Int, path: String?, canvasWidth: Int, canvasHeight: Int) {
        // A null path returns early, so no model is set for that event.
        canvasFragment?.setModel(position, path ?: return, canvasWidth, canvasHeight)
    }

    fun showAds() {
        binding.premium.show()
    }

    fun hideAds() {
        binding.premium.invisible()
    }

    // The brushes screen lives inside the child nav host, one level below this fragment
    private fun getBrushesFragment(fragmentManager: FragmentManager): BrushesFragment? {
        return fragmentManager
            .primaryNavigationFragment
            ?.childFragmentManager
            ?.fragments
            ?.filterIsInstance<BrushesFragment>()
            ?.firstOrNull()
    }

    /**
     * The AI generation fragment is a direct child of this fragment's manager, unlike the brushes
     * screen, which sits one level deeper.
     */
    private fun getAiGenerationFragment(fragmentManager: FragmentManager): AiGenerationFragment? {
        return fragmentManager
            .fragments
            .filterIsInstance<AiGenerationFragment>()
            .firstOrNull()
    }

    private fun navigateTo(fragmentId: Int) {
        requireActivity().findNavController(R.id.edit_project_nav_host).navigate(fragmentId)
    }

    /**
     * inclusive = true pops the given destination along with every destination above it.
     */
    private fun closeScreenById(fragmentId: Int) {
        requireActivity()
            .findNavController(R.id.edit_project_nav_host)
            .popBackStack(fragmentId, true)
    }
}

/**
 * Reads the canvas layers, then hands the view model the layers together with a supplier it can
 * call for the rendered image. Navigation to the save screen runs only after onSave returns.
 */
internal suspend fun MainFragment.saveProject() {
    val context = requireContext()
    val layers = retrieveLayersFromCanvas()
    viewModel.onSave(context, layers, ::getResultImageFromCanvas)
    navigateToSaveProject()
}

internal suspend fun MainFragment.observeProject() {
    // A null project is skipped. Otherwise the model is set first, then each stored draw layer is
    // turned into an engine layer using the context.
    viewModel.project.collect { projectWithElements ->
        if (projectWithElements == null) return@collect

        setModel(
            position = projectWithElements.modelId,
            path = projectWithElements.modelPath,
            canvasWidth = projectWithElements.canvasWidth,
            canvasHeight = projectWithElements.canvasHeight,
        )

        val processedLayers = projectWithElements.drawLayers.map { projectLayer ->
            projectLayer.toEngineLayer(requireContext())
        }

        val isSetLayer = setDrawLayers(processedLayers)

        // Only runs when the canvas accepted the layers. The job is launched in the fragment's
        // lifecycleScope, so it is not cancelled when this collector stops.
        if (isSetLayer) {
            lifecycleScope.launch {
                // Short pause, then undo/redo so the canvas redraws with the new layers
                delay(50)
                canvasFragment?.undo()
                canvasFragment?.redo()
            }
        }
    }
}

internal suspend fun MainFragment.observeLayersState() {
    // The forward arrow follows stackLayers, while the back arrow, the save check and the refresh
    // row all follow listOfLayers. For example, with listOfLayers empty and one entry in
    // stackLayers: forward is active, back and save are inactive, and the refresh row shows false.
    viewModel.layersState.collect { layersState ->
        setListOfLayers(layersState.listOfLayers, layersState.isClothesChanged)

        if (layersState.stackLayers.isEmpty()) showForwardStackInactive()
        else showForwardStackActive()

        if (layersState.listOfLayers.isEmpty()) {
            showBackStackInactive()
            showCheckInactive()
            setRefreshActiveValue(false)
        } else {
            showBackStackActive()
            showCheckActive()
            setRefreshActiveValue(true)
        }

        // Logs the source tag carried by each layers update.
        Log.d("Layers", layersState.source)
    }
}

internal suspend fun MainFragment.observeColorsState() {
    viewModel.colorsState.collect { colorsState ->
        setListOfColors(colorsState.listOfColors)
        // Selects the first active colour for the brushes; when no colour is active, an empty
        // string is sent.
        sendSelectedColor(
            colorsState.listOfColors.firstOrNull { it.isActive }?.color ?: ""
        )
    }
}

/**
 * Turns each drawing-mode state into toolbar, panel and canvas changes. With drawing on, the
 * pencil is active, the brushes sheet opens, and the colour list and clothes menu hide. With
 * drawing off, the sheet closes and the colour list hides. The clothes menu then shows unless free
 * drawing is on.
 */
internal class DrawingModeCollector(
    private val fragment: MainFragment,
) : FlowCollector<MainFragmentState.DrawingModeState> {
    override suspend fun emit(drawingState: MainFragmentState.DrawingModeState) = with(fragment) {
        if (drawingState.isDrawingEnabled) {
            showDrawIconActive()
            showDrawLayout()
            hideListOfColors()
            hideClothesMenu()
        } else {
            showDrawIconInactive()
            hideDrawLayout()
            hideListOfColors()

            if (drawingState.isFreeDrawing) {
                hideClothesMenu()
            } else {
                showClothesMenu()
            }
        }
        canvasFragment?.setDrawingIsEnabled(drawingState.isDrawingEnabled)
        // Free drawing turns canvas drawing back on after the line above. For example,
        // isDrawingEnabled false with isFreeDrawing true sets drawing false and then true: the
        // canvas ends up drawable, the pencil icon stays inactive and the clothes menu stays
        // hidden.
        if (drawingState.isFreeDrawing) canvasFragment?.setDrawingIsEnabled(true)
    }
}
