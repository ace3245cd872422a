/*
 * Shows a brush picker in a bottom sheet: a list of brush previews plus seek bars for width, alpha
 * and colour, whose changes go to an activity-scoped BrushesViewModel. The view model's flows
 * drive the UI back. Previews fill the adapter, the colour-visibility flag swaps which seek bars
 * show and resizes their right margins, and the current brush colour tints the tracks and the
 * toggle button. The fragment must sit inside a NavHostFragment whose parent is MainFragment,
 * since palette clicks, sheet hiding and colour-list visibility are reported up to it through
 * casts. Anything using binding must run between onCreateView and onDestroyView.
 */
package com.renbetra.feature_edit_project.feature_brushes.presentation

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renbetra.feature_edit_project.databinding.FragmentBrushesBinding
import com.renbetra.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.renbetra.feature_edit_project.feature_brushes.presentation.adapter.BrushesAdapter
import com.renbetra.feature_edit_project.feature_brushes.utils.Mode
import com.renbetra.feature_edit_project.feature_brushes.utils.addStateCallback
import com.renbetra.feature_edit_project.feature_brushes.utils.setColorFilter
import com.renbetra.feature_edit_project.feature_main.presentation.MainFragment
import com.renbetra.feature_edit_project.shared_utils.getPxFromDp
import com.renbetra.shared_utils.BounceEdgeEffectXFactory
import com.renbetra.shared_utils.SubscriptionsInteractor
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.invisible
import com.renbetra.shared_utils.onProgressChanged
import com.renbetra.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrushesFragment : Fragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView so
     * views are not held after they are destroyed; reading binding outside that window throws.
     */
    private var _binding: FragmentBrushesBinding? = null
    private val binding get() = _binding!!

    private var brushesBottomSheet: BottomSheetBehavior<*>? = null

    /**
     * activityViewModels shares one view model instance across fragments of the same activity, so
     * brush state outlives this fragment's view being recreated.
     */
    private val viewModel by activityViewModels<BrushesViewModel>()

    private var adapter: BrushesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrushesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start rather than once, so a purchase finished while the fragment was
        // stopped is picked up when it comes back.
        lifecycleScope.launch {
            if (viewModel.isProductPurchased()) {
                viewModel.unlockBrushes()
            }
        }
    }

    private fun initView() {
        val onBrushClicked: (Int) -> Unit = viewModel::onItemBrushClicked
        // A locked item both notifies the view model and asks the host activity to show the
        // premium offer; the activity must implement SubscriptionsInteractor or the cast throws.
        val onLockedItemClicked: (Int) -> Unit = {
            viewModel.onLockedItemBrushClicked(it)
            (requireActivity() as SubscriptionsInteractor).onPremium()
        }
        adapter = BrushesAdapter(
            onBrushClicked = onBrushClicked,
            onLockedItemClicked = onLockedItemClicked
        )

        binding.pallets.setOnClickListener { onPaletteClicked() }
        binding.toggleColorVisibility.setOnClickListener { viewModel.onToggleColorsVisibilityClicked() }

        binding.listOfBrushes.adapter = adapter
        binding.listOfBrushes.edgeEffectFactory = BounceEdgeEffectXFactory()

        binding.brushWidth.max = 80
        binding.brushWidth.progress = 40
        viewModel.onBrushWidthChanged(progress = 25)
        // The seek bar reports 0..80 and 1 is added, so the width sent on is 1..81 and never zero;
        // for example, progress 40 sends 41.
        binding.brushWidth.onProgressChanged { progress, _ -> viewModel.onBrushWidthChanged(progress + 1) }

        binding.brushAlpha.max = 255
        binding.brushAlpha.progress = 125
        viewModel.onBrushAlphaChanged(progress = 250)
        binding.brushAlpha.onProgressChanged { progress, _ -> viewModel.onBrushAlphaChanged(progress) }

        binding.brushColor.max = 100
        binding.brushColor.progress = 50
        viewModel.onBrushColorChanged(progress = 50, shouldRefreshUI = true)
        // fromUser is passed as shouldRefreshUI, so only user drags ask the view model to refresh,
        // not programmatic progress changes; the initial call above forces it with true.
        binding.brushColor.onProgressChanged { progress, fromUser ->
            viewModel.onBrushColorChanged(
                progress,
                fromUser
            )
        }

        // Starts hidden; showBottomSheet and hideBottomSheet change the state later.
        brushesBottomSheet = BottomSheetBehavior.from(binding.brushBottomSheet).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        brushesBottomSheet?.addStateCallback { onBottomSheetIsHidden() }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on start,
            // so no update touches a stopped view; each flow gets its own launch because collect
            // suspends and would block any collector after it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brushesPreview.collect { setListOfBrushes(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isListOfColorsVisible.collect {
                    // With colours visible, the width controls become invisible and the colour and
                    // alpha controls show with a 66dp right margin; otherwise the width controls
                    // return, margins drop to 16dp and the colour and alpha controls are hidden.
                    if (it) {
                        compressBrushSettings()
                        showBrushColorSettings()
                        hideBrushSettings()
                    } else {
                        matchParentBrushSettings()
                        hideBrushColorSettings()
                        showBrushSettings()
                    }

                    // Notify related Views
                    sendIsListOfColorsVisible(isVisible = it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brush.collect {
                    setProgressColor(it.color)
                    setColorToToggleVisibilityColorsButton(it.color)
                }
            }
        }
    }

    private fun setDefaultProgressValue() {
        binding.brushWidth.progress = 40
        binding.brushAlpha.progress = 125
        binding.brushColor.progress = 50
    }

    private fun setListOfBrushes(listOfBrushes: List<BrushPreviewUi>) = adapter?.submitList(listOfBrushes)

    /**
     * Each track background is multiplied by the brush colour, so white parts of a track take the
     * pure colour and darker parts stay darker.
     */
    private fun setProgressColor(@ColorInt color: Int) {
        val brushSeekBarDrawable = binding.brushWidthTrack.background
        brushSeekBarDrawable.setColorFilter(color, Mode.MULTIPLY)

        val alphaSeekBarDrawable = binding.brushAlphaTrack.background
        alphaSeekBarDrawable.setColorFilter(color, Mode.MULTIPLY)

        val colorSeekBarDrawable = binding.brushColorTrack.background
        colorSeekBarDrawable.setColorFilter(color, Mode.MULTIPLY)
    }

    private fun setColorToToggleVisibilityColorsButton(@ColorInt color: Int) {
        binding.toggleColorVisibility.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    fun onColorSelected(colorHex: String) {
        viewModel.onColorSelected(colorHex)
    }

    private fun showBrushSettings() {
        binding.brushWidth.show()
        binding.brushWidthTrack.show()
    }

    private fun hideBrushSettings() {
        binding.brushWidth.invisible()
        binding.brushWidthTrack.hide()
    }

    private fun showBrushColorSettings() {
        binding.brushColor.show()
        binding.brushColorTrack.show()

        binding.brushAlpha.show()
        binding.brushAlphaTrack.show()
    }

    private fun hideBrushColorSettings() {
        binding.brushColor.hide()
        binding.brushColorTrack.hide()

        binding.brushAlpha.hide()
        binding.brushAlphaTrack.hide()
    }

    private fun matchParentBrushSettings() {
        // Converts dp to px for the screen density, and toInt truncates; for example, 16dp at
        // density 2.75 gives 44.0 and then 44.
        val startMarginInPx = getPxFromDp(resources, 16f).toInt()
        binding.brushAlpha.setRightMargin(startMarginInPx)
        binding.brushWidth.setRightMargin(startMarginInPx)
        binding.guidelineCenter.setRightMargin(startMarginInPx)
    }

    private fun compressBrushSettings() {
        val start = getPxFromDp(resources, 66f).toInt()
        binding.brushAlpha.setRightMargin(start)
        binding.brushWidth.setRightMargin(start)
        binding.guidelineCenter.setRightMargin(start)
    }

    private fun View.setRightMargin(value: Int) {
        // Assumes the parent layout supplies margin params, otherwise the cast throws; assigning
        // layoutParams back requests a relayout so the new margin takes effect.
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        params.rightMargin = value
        this.layoutParams = params
    }

    /** Send the info to other fragments
     * @param isVisible is users has hide/unhide the list of colors
     * */
    private fun sendIsListOfColorsVisible(isVisible: Boolean) {
        // Relies on the nesting MainFragment, then NavHostFragment, then this fragment; any other
        // parent makes the casts throw ClassCastException.
        val parent = (parentFragment as NavHostFragment).parentFragment
        val father = parent as MainFragment
        father.toggleListOfColorsVisibility(isVisible)
    }

    /**
     * Public entry points called from outside: each sets the sheet state and then tells the view
     * model.
     */
    fun hideBottomSheet() {
        brushesBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        viewModel.onHideBottomSheetClicked()
    }

    fun showBottomSheet() {
        brushesBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.onShowBottomSheetClicked()
    }

    /** Notifies the parent MainFragment that the bottom sheet has been hidden
     * */
    private fun onBottomSheetIsHidden() {
        // Called through the bottom-sheet state callback registered in initView, using the same
        // parent cast chain as sendIsListOfColorsVisible.
        val parent = (parentFragment as NavHostFragment).parentFragment
        (parent as MainFragment).onBottomPanelIsHidden()
    }

    private fun onPaletteClicked() {
        // Palette clicks are handled by MainFragment rather than here, reached through the same
        // cast chain.
        val parent = (parentFragment as NavHostFragment).parentFragment
        val father = parent as MainFragment
        father.onPaletteClicked()
    }
}
