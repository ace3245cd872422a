/*
 * Hosts the project editing screen. It loads a project into MainViewModel and wires up a canvas
 * child fragment, a Compose clothes list, a type list led by a refresh item, and a colour list,
 * forwarding clicks to the view model. State comes back through collectors in initObservers, which
 * run only while the view is STARTED. They turn view model flows into icon states, bottom sheet
 * visibility, colour lists and canvas calls. initViews must run before initObservers because the
 * collectors use canvasFragment and the adapters, and binding is usable only between onCreateView
 * and onDestroyView.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.compose.ui.graphics.ImageBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.renbetra.feature_edit_project.R
import com.renbetra.feature_edit_project.databinding.FragmentMainBinding
import com.renbetra.feature_edit_project.feature_brushes.presentation.BrushesFragment
import com.renbetra.feature_edit_project.feature_brushes.presentation.BrushesViewModel
import com.renbetra.feature_edit_project.feature_brushes.presentation.ColorUi
import com.renbetra.feature_edit_project.feature_brushes.presentation.adapter.ColorAdapter
import com.renbetra.feature_edit_project.feature_canvas.CanvasFragment
import com.renbetra.feature_edit_project.feature_main.presentation.compose.ClothesComponent
import com.renbetra.feature_edit_project.feature_main.utils.active
import com.renbetra.feature_edit_project.feature_main.utils.inactive
import com.renbetra.feature_edit_project.navigation.EditProjectNavigator
import com.renbetra.feature_edit_project.presentation.ClothesTypeAdapter
import com.renbetra.feature_edit_project.presentation.RefreshAdapter
import com.renbetra.shared_domain.entity.LayerUi
import com.renbetra.shared_utils.BounceEdgeEffectFactory
import com.renbetra.shared_utils.BounceEdgeEffectXFactory
import com.renbetra.shared_utils.SubscriptionsInteractor
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.invisible
import com.renbetra.shared_utils.setVisible
import com.renbetra.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment : Fragment() {

    /**
     * Scoped to this fragment, so the project state lives as long as the fragment rather than the
     * activity.
     */
    private val viewModel by viewModels<MainViewModel>()
    private val brushesViewModel: BrushesViewModel by activityViewModels()

    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding: FragmentMainBinding
        get() = _binding!!

    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy alive.
     */
    private var _binding: FragmentMainBinding? = null

    /**
     * Assigned in initViews; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var clothesTypeAdapter: ClothesTypeAdapter
    private var refreshAdapter: RefreshAdapter? = null
    private var colorAdapter: ColorAdapter? = null
    /**
     * Assigned in initViews from the container view; every canvas call uses ?. so it does nothing
     * while this is null.
     */
    private var canvasFragment: CanvasFragment? = null
    /**
     * Holds the latest save coroutine so a repeated tap on save cancels the earlier one; it runs
     * in the fragment's lifecycleScope, not the view's.
     */
    private var saveJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The project key comes from the arguments and falls back to "0" when absent.
        viewModel.loadProject(requireContext(), arguments?.getString("KEY_PROJECT_POSITION") ?: "0")
        // Override system back button
        // Navigate user to exit screen
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // While the view exists, back opens the exit dialog instead of popping; tying the
                // callback to viewLifecycleOwner removes it with the view.
                override fun handleOnBackPressed() {
                    navigateTo(R.id.exitFragment)
                }
            }
        )

        binding.clothesCv.setContent {
            // configureFreeDrawing is handed to the view model as a callback, so the view model
            // decides whether an item click switches the screen into free drawing.
            ClothesComponent(
                items = viewModel.clothItemsC,
                onItemClick = { position ->
                    viewModel.onItemClothesItemClicked(position, ::configureFreeDrawing)
                },
                onModelClick = viewModel::onClothModelClicked,
            )
        }
        // Order matters: observers started in initObservers call canvasFragment and the adapters
        // that initViews creates.
        initViews()
        bindListeners()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on first creation; a true result reaches the showTutorial
        // collector and opens the tutorial.
        viewModel.checkForTutorial()
    }

    private fun initViews() {
        // getFragment returns the fragment hosted in the container; each finished stroke is pushed
        // onto the view model's layer stack through the callback.
        canvasFragment = binding.fragmentCanvas.getFragment()
        canvasFragment?.setOnLayerDrawnCallback {
            viewModel.addDrawLayerToStack()
        }

        clothesTypeAdapter =
            ClothesTypeAdapter { clotheType ->
                viewModel.onItemClotheTypeClicked(clotheType)
            }
        refreshAdapter = RefreshAdapter { viewModel.onRefreshClicked() }
        // ConcatAdapter shows the single refresh item first, then the clothes types, in one list.
        binding.clotheType.adapter =
            ConcatAdapter(
                refreshAdapter,
                clothesTypeAdapter,
            )
        binding.clotheType.setEdgeEffectFactory(BounceEdgeEffectXFactory())

        colorAdapter = ColorAdapter { position -> viewModel.onItemColorClicked(position) }
        binding.colors.adapter = colorAdapter
        binding.colors.setEdgeEffectFactory(BounceEdgeEffectFactory())
    }

    private fun bindListeners() {
        binding.contest.setOnClickListener { onContest() }
        binding.cross.setOnClickListener { navigateTo(R.id.exitFragment) }
        binding.paint.setOnClickListener {
            viewModel.onDrawClicked()
        }
        binding.premium.setOnClickListener { onPremium() }
        binding.save.setOnClickListener {
            saveJob?.cancel()
            saveJob = lifecycleScope.launch {
                // The layer list is taken synchronously and the result image is awaited before
                // save runs; with no canvas, save receives an empty list and a null image, and
                // onSave is invoked by the view model.
                viewModel.save(
                    rivetLayer = retrieveLayersFromCanvas(),
                    drawingLayer = getResultImageFromCanvas(),
                    onSave = ::navigateToSaveProject,
                )
            }
        }
        binding.backLayer.setOnClickListener {
            try {
                // The view model decides whether undo reaches the canvas; any exception is printed
                // and swallowed so the click cannot crash the screen.
                viewModel.onBackLayerClicked { canvasFragment?.undo() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.forwardLayer.setOnClickListener {
            try {
                viewModel.onForwardLayerClicked { canvasFragment?.redo() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initObservers() {
        // Each collector runs in its own coroutine, restarted whenever the view reaches STARTED
        // and cancelled when it stops.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.cross.collect {
                    // Only a true emission opens the exit dialog; false is ignored.
                    if (it) {
                        navigateTo(R.id.exitFragment)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted string is handed to the canvas as its background.
                viewModel.TUTORIAL_BG.collect { uriString: String ->
                    canvasFragment?.setBackground(uriString)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showTutorial.collect {
                    if (it) navigateTo(R.id.tutorialAfterClothesFragment)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null colour falls back to white, "#FFFFFF", before reaching the brushes
                // fragment.
                viewModel.clotheSelectedColor.collect { colorUi ->
                    sendSelectedColor(colorUi?.hexagon ?: "#FFFFFF")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.drawLayers.collect { layers ->
                    setDrawLayers(layers)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resetUi.collect {
                    canvasFragment?.resetUi()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state.isTutorial) {
                        showCheckInactive()
                        showBackStackInactive()
                        showForwardStackInactive()
                    } else {
                        if (state.isRescueCheckSave == CheckMark.ACTIVE) {
                            showCheckActive()
                        } else {
                            showCheckInactive()
                        }
                        if (state.isRescueStackForwardLayer == StackIcon.ACTIVE) {
                            showForwardStackActive()
                        } else {
                            showForwardStackInactive()
                        }
                        if (state.isRescueStackBackLayer == StackIcon.ACTIVE) {
                            showBackStackActive()
                        } else {
                            showBackStackInactive()
                        }
                    }
                    if (state.isRescuePaint == PaintIcon.ACTIVE) {
                        showDrawIconActive()
                    } else {
                        showDrawIconInactive()
                    }
                    if (state.isRescueDrawLayout == Layout.SHOW) {
                        showDrawLayout()
                    } else {
                        hideDrawLayout()
                    }
                    // Only HIDE hides the colour list; any other value shows it.
                    if (state.isRescueListOfColors == ListOfColors.HIDE) {
                        hideListOfColors()
                    } else {
                        binding.colors.visibility = View.VISIBLE
                    }
                    // The colour list and the refresh flag are re-submitted on every state
                    // emission.
                    setListOfColors(state.colorUiList)
                    setRefreshActiveValue(state.isRescueRefreshActive)

                    state.modelChangedAccessor.consume(Unit) {
                        // The accessor's visibility field is passed to the canvas as the model id,
                        // with the path.
                        setModel(it.visibility, it.path)
                    }

                    state.isLayerStackChangedAccessor.consume(Unit) {
                        // The whole layer list and the draw flag are handed to the canvas
                        // together.
                        setListOfLayers(state.listLayers, state.isDrawLayer)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Changes the views directly rather than through state, so a later state emission may redraw
     * the pencil icon or colours. The type list goes GONE and frees its space, while paint becomes
     * INVISIBLE and keeps its slot.
     */
    private fun configureFreeDrawing() {
        binding.clotheType.visibility = View.GONE
        binding.paint.visibility = View.INVISIBLE
        showDrawIconActive()
        showDrawLayout()
        hideListOfColors()
    }

    fun closeTutorial() {
        // popBackStack with inclusive true removes the tutorial destination along with everything
        // above it.
        closeScreenById(R.id.tutorialFragment)
    }

    fun closePalette() {
        closeScreenById(R.id.palettesFragment)
    }

    fun onPaletteClicked() {
        // An empty bundle is passed as the palette destination's arguments.
        val returnResult = Bundle()
        requireActivity().findNavController(R.id.edit_project_nav_host).navigate(R.id.palettesFragment, returnResult)
    }

    fun onBottomPanelIsHidden() {
        viewModel.hideStateDraw()
    }

    fun sendSelectedColors(listOfColors: List<String>, position: Int) {
        // Only the colour list reaches the view model.
        viewModel.onListOfColorsSelected(listOfColors)
    }

    fun toggleListOfColorsVisibility(isVisible: Boolean) {
        binding.colors.setVisible(isVisible)
    }

    private fun showCheckActive() {
        binding.save.active()
    }

    private fun showCheckInactive() {
        binding.save.inactive()
    }

    private fun showForwardStackActive() {
        binding.forwardLayer.active()
    }

    private fun showForwardStackInactive() {
        binding.forwardLayer.inactive()
    }

    private fun showBackStackActive() {
        binding.backLayer.active()
    }

    private fun showBackStackInactive() {
        binding.backLayer.inactive()
    }

    private fun sendSelectedColor(selectedColor: String) {
        // Precondition: the first child of the primary navigation fragment must be a
        // BrushesFragment; the non-null cast throws otherwise, including when that lookup yields
        // null.
        val fragment =
            childFragmentManager.getCurrentNavigationFragment() as BrushesFragment
        fragment.onColorSelected(selectedColor)
    }

    private fun showDrawIconActive() {
        binding.paint.setImageResource(R.drawable.ic_pencil_active)
    }

    private fun showDrawIconInactive() {
        binding.paint.setImageResource(R.drawable.ic_pencil_inactive)
    }

    private fun showDrawLayout() {
        val fragment =
            childFragmentManager.getCurrentNavigationFragment() as BrushesFragment
        fragment.showBottomSheet()
    }

    private fun hideDrawLayout() {
        val fragment =
            childFragmentManager.getCurrentNavigationFragment() as BrushesFragment
        fragment.hideBottomSheet()
    }

    private fun hideListOfColors() = binding.colors.hide()

    private fun setListOfColors(list: List<ColorUi>) {
        colorAdapter?.submitList(list)
    }

    private fun setRefreshActiveValue(isActive: Boolean) {
        // The refresh adapter always holds exactly one item, the active flag.
        refreshAdapter?.submitList(listOf(isActive))
    }

    private fun onContest() {
        // Purchased users go straight to the contest; others are routed through the subscription
        // interactor. So the host activity must implement both EditProjectNavigator and
        // SubscriptionsInteractor.
        if(viewModel.isPurchased.value) {
            (requireActivity() as EditProjectNavigator).goToContest()
        } else (requireActivity() as SubscriptionsInteractor).onContest()
    }

    private fun onPremium() {
        (requireActivity() as SubscriptionsInteractor).onPremium()
    }

    private fun navigateToSaveProject() {
        (requireActivity() as EditProjectNavigator).goToSaveProject(arguments?.getString("KEY_PROJECT_POSITION") ?: "")
    }

    fun onExitDialogCancelClicked() {
        // Pops the exit dialog and anything above it, leaving the editor visible.
        closeScreenById(R.id.exitFragment)
    }

    fun onExitDialogOkClicked() {
        (requireActivity() as EditProjectNavigator).goToBackFromEditProject()
    }

    private fun setListOfLayers(layers: List<LayerUi>, isDrawChanged: Boolean) {
        canvasFragment?.onLayersChanged(layers, isDrawChanged)
    }

    /**
     * show and invisible toggle the premium button without collapsing its layout space.
     */
    fun showAds() {
        binding.premium.show()
    }

    fun hideAds() {
        binding.premium.invisible()
    }

    fun showAdsTooltips(){
        binding.premiumTooltips.root.show()
    }

    fun hideAdsTooltips(){
        binding.premiumTooltips.root.hide()
    }

    /**
     * Returns null when there is no primary navigation fragment, but first() throws
     * NoSuchElementException if its child list is empty.
     */
    private fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
        primaryNavigationFragment?.childFragmentManager?.fragments?.first()

    private fun navigateTo(@IdRes id: Int) {
        // All screens are resolved against the activity's edit_project_nav_host controller, not
        // this fragment's own.
        requireActivity().findNavController(R.id.edit_project_nav_host).navigate(id)
    }

    private fun closeScreenById(@IdRes id: Int) {
        requireActivity().findNavController(R.id.edit_project_nav_host)
            .popBackStack(id, true)
    }

    /**
     * Suspends until the canvas produces its image; yields null when no canvas is attached.
     */
    private suspend fun getResultImageFromCanvas(): ImageBitmap? =
        canvasFragment?.getResultImage()

    /**
     * An absent canvas gives an empty list, so save never receives null layers.
     */
    private fun retrieveLayersFromCanvas() : List<Layer> =
        canvasFragment?.retrieveLayers() ?: listOf()

    private fun setDrawLayers(drawLayers: List<Layer>) {
        canvasFragment?.setDrawLayers(drawLayers)
    }

    private fun setModel(
        modelId: Int,
        path: String,
    ) {
        canvasFragment?.setModel(
            modelId,
            path,
        )
    }

    /**
     * Callback contract that delivers a transformation matrix together with a flag for a button's
     * visibility.
     */
    interface MotionListener {
        fun callback(matrix: Matrix, isBtnVisibly: Boolean)
    }
}
