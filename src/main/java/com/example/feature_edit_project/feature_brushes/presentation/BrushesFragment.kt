/*
 * Runs the brush editing panel: a brush list, width, alpha and color sliders, and a bottom sheet
 * that holds them. initView wires views to the activity-scoped BrushesViewModel, and initObservers
 * then collects three view model flows while the view is started. The brushesPreview flow fills
 * the list, isListOfColorsVisible swaps which sliders show, and brush tints the tracks and toggle
 * button. Sheet, palette and color-list events go up to a MainFragment reached through the
 * enclosing NavHostFragment.
 */
package com.example.feature_edit_project.feature_brushes.presentation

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
import com.example.feature_edit_project.databinding.FragmentBrushesBinding
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.example.feature_edit_project.feature_brushes.presentation.adapter.BrushesAdapter
import com.example.feature_edit_project.feature_brushes.utils.Mode
import com.example.feature_edit_project.feature_brushes.utils.addStateCallback
import com.example.feature_edit_project.feature_brushes.utils.setColorFilter
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.feature_edit_project.shared_utils.getPxFromDp
import com.example.shared_utils.SubscriptionsInteractor
import com.example.shared_utils.hide
import com.example.shared_utils.invisible
import com.example.shared_utils.onProgressChanged
import com.example.shared_utils.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class BrushesFragment : Hilt_BrushesFragment() {

    /**
     * Scoped to the activity, so brush state is shared with other fragments of that activity and
     * outlives this fragment's view.
     */
    private val viewModel: BrushesViewModel by activityViewModels()

    private var brushesBottomSheet: BottomSheetBehavior<*>? = null

    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    private var _binding: FragmentBrushesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var adapter: BrushesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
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
        // Runs before _binding is cleared, because binding is still needed here to reach the
        // RecyclerView.
        binding.listOfBrushes.adapter = null
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so a purchase finished while the fragment was stopped unlocks
        // brushes when it returns.
        lifecycleScope.launch {
            if (viewModel.isProductPurchased()) {
                viewModel.unlockBrushes()
            }
        }
    }

    private fun initView(): Unit = with(binding) {
        adapter = BrushesAdapter(
            viewModel::onItemBrushClicked
        ) {
            // Second adapter callback; it opens the premium flow through SubscriptionsInteractor
            // with the "tools" argument.
            subInteractor.onPremium(
                "tools"
            )
        }
        pallets.setOnClickListener { onPaletteClicked() }
        toggleColorVisibility.setOnClickListener { viewModel.onToggleColorsVisibilityClicked() }
        listOfBrushes.adapter = adapter
        brushWidth.max = 80
        brushWidth.progress = 40
        viewModel.onBrushWidthChanged(25)
        // The listener adds 1, so progress 0 to 80 reports widths 1 to 81 and a width of zero is
        // never sent.
        brushWidth.onProgressChanged { value, _ -> viewModel.onBrushWidthChanged(value + 1) }
        brushAlpha.max = 255
        brushAlpha.progress = 125
        viewModel.onBrushAlphaChanged(250)
        brushAlpha.onProgressChanged { value, _ -> viewModel.onBrushAlphaChanged(value) }
        brushColor.max = 100
        brushColor.progress = 50
        // isByUser is passed along so the view model can tell a touch from a programmatic progress
        // change.
        brushColor.onProgressChanged { value, isByUser -> viewModel.onBrushColorChanged(value, isByUser) }
        // The sheet starts hidden and opens only through showBottomSheet.
        brushesBottomSheet = BottomSheetBehavior.from(brushBottomSheet).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The callback reports to MainFragment through onBottomSheetIsHidden.
        brushesBottomSheet?.addStateCallback {
            onBottomSheetIsHidden()
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to viewLifecycleOwner, so collection stops below STARTED and is cancelled at
            // onDestroyView, before binding becomes null.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brushesPreview.collect {
                    setListOfBrushes(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isListOfColorsVisible.collect { isVisible ->
                    when (isVisible) {
                        // The width slider is made invisible and keeps its space, while its track
                        // is removed from layout with hide.
                        true -> {
                            compressBrushSettings()
                            showBrushColorSettings()
                            hideBrushSettings()
                        }

                        false -> {
                            matchParentBrushSettings()
                            hideBrushColorSettings()
                            showBrushSettings()
                        }
                    }
                    // Local layout changes happen first, then MainFragment is told to show or hide
                    // its own color list.
                    sendIsListOfColorsVisible(isVisible)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brush.collect { brush ->
                    setProgressColor(brush.color)
                    setColorToToggleVisibilityColorsButton(brush.color)
                }
            }
        }
    }

    private fun setDefaultProgressValue() {
        binding.brushWidth.progress = 40
        binding.brushAlpha.progress = 125
        binding.brushColor.progress = 50
    }

    private fun setListOfBrushes(inputBrushesPreview: List<BrushPreviewUi>) =
        adapter?.submitList(inputBrushesPreview)

    /**
     * Multiplies each slider track's background by the current brush color, so all three tracks
     * follow the selected color.
     */
    private fun setProgressColor(
        @ColorInt inputColor: Int
    ) = with(binding) {
        brushWidthTrack.background.setColorFilter(inputColor, Mode.MULTIPLY)
        brushAlphaTrack.background.setColorFilter(inputColor, Mode.MULTIPLY)
        brushColorTrack.background.setColorFilter(inputColor, Mode.MULTIPLY)
    }

    private fun setColorToToggleVisibilityColorsButton(@ColorInt color: Int) {
        binding.toggleColorVisibility.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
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

    /**
     * A 16dp end margin is used when colors are hidden; compressBrushSettings uses 66dp, leaving
     * 50dp more at the end while the color list shows.
     */
    private fun matchParentBrushSettings() {
        val marginEnd = resources.getPxFromDp(16f).toInt()
        binding.brushAlpha.setRightMargin(marginEnd)
        binding.brushWidth.setRightMargin(marginEnd)
        binding.guidelineCenter.setRightMargin(marginEnd)
    }

    private fun compressBrushSettings() {
        val marginEnd = resources.getPxFromDp(66f).toInt()
        binding.brushAlpha.setRightMargin(marginEnd)
        binding.brushWidth.setRightMargin(marginEnd)
        binding.guidelineCenter.setRightMargin(marginEnd)
    }

    private fun View.setRightMargin(value: Int) {
        // The cast throws ClassCastException if the parent does not give margin layout params;
        // assigning layoutParams back makes the view lay out again.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.rightMargin = value
        layoutParams = lp
    }

    /**
     * Expects this fragment to sit in a NavHostFragment inside MainFragment; the as? casts make
     * the call do nothing under any other parent.
     */
    private fun sendIsListOfColorsVisible(isVisible: Boolean) {
        ((parentFragment as? NavHostFragment)?.parentFragment as? MainFragment)?.toggleListOfColorsVisibility(
            isVisible
        )
    }

    /**
     * Public hook that passes a hex color string unchanged to the view model.
     */
    fun onColorSelected(colorHex: String) {
        viewModel.onColorSelected(colorHex)
    }

    /**
     * If initView has not run, brushesBottomSheet is null and the state is left alone, but the
     * view model is still told the sheet was hidden.
     */
    fun hideBottomSheet() {
        brushesBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
        viewModel.onHideBottomSheetClicked()
    }

    /**
     * Expands the sheet, then records the change in the view model, in the same order as
     * hideBottomSheet.
     */
    fun showBottomSheet() {
        brushesBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.onShowBottomSheetClicked()
    }

    private fun onBottomSheetIsHidden() {
        ((parentFragment as? NavHostFragment)?.parentFragment as? MainFragment)?.onBottomPanelIsHidden()
    }

    private fun onPaletteClicked() {
        ((parentFragment as? NavHostFragment)?.parentFragment as? MainFragment)?.onPaletteClicked()
    }
}
