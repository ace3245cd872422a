/*
 * Holds the brush editor's state in state flows: the preview list, the current brush settings and
 * whether the color list is shown. On creation it loads previews on the IO dispatcher, selects the
 * first one and uses its active path as the brush image. Each handler replaces the list or the
 * brush with copies, so every change emits a new value. Color picks set a base color that the
 * lightness slider derives from, and both push the result into every preview and the brush.
 */
package com.example.feature_edit_project.feature_brushes.presentation

import android.content.res.AssetManager
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.example.feature_edit_project.feature_brushes.data.BrushesRepository
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import com.example.shared_domain.entity.BrushUi
import com.brimetor.bridge.store.StoreInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class BrushesViewModel @Inject constructor(
    private val assetManager: AssetManager,
    private val storeInteractor: StoreInteractor,
    private val brushesRepository: BrushesRepository
) : ViewModel() {

    /**
     * Whether the color list is shown; the toggle handler flips it.
     */
    private val _isListOfColorsVisible = MutableStateFlow(false)
    val isListOfColorsVisible = _isListOfColorsVisible.asStateFlow()

    private val _brushesPreview = MutableStateFlow<List<BrushPreviewUi>>(emptyList())
    val brushesPreview = _brushesPreview.asStateFlow()

    /**
     * Base color for the lightness slider; only onColorSelected replaces it.
     */
    private var selectedColorHex: String = "#1c1f1b"

    private val _brush = MutableStateFlow(
        BrushUi(
            fileName = "file:///android_asset/paint/marker_active.webp",
            alpha = 255,
            color = Color.parseColor(selectedColorHex),
            width = 2
        )
    )
    val brush = _brush.asStateFlow()


    init {
        loadListOfBrushes()
    }

    private fun loadListOfBrushes() {
        viewModelScope.launch(Dispatchers.IO) {
            // True when no purchase is reported; it goes to the repository along with the brush's
            // current color.
            val isEnable = !storeInteractor.isPurchased()
            val brushes = brushesRepository.getListOfBrushes(assetManager, isEnable, brush.value.color).toMutableList()
            // The first preview starts selected, and its active path becomes the brush image.
            brushes[0] = brushes[0].copy(isBrushActive = true)
            _brush.value = _brush.value.copy(fileName = brushes[0].pathActive)
            _brushesPreview.value = brushes
        }
    }

    /**
     * Queries purchase state off the main thread; callers must already be in a coroutine.
     */
    suspend fun isProductPurchased() : Boolean {
        return withContext(Dispatchers.IO) { storeInteractor.isPurchased() }
    }

    fun onItemBrushClicked(position: Int) {
        val brushes = _brushesPreview.value.toMutableList()
        // Clears every selection first, so exactly one preview stays active.
        brushes.indices.forEach { brushes[it] = brushes[it].copy(isBrushActive = false) }
        brushes[position] = brushes[position].copy(isBrushActive = true)
        _brush.value = _brush.value.copy(fileName = brushes[position].pathActive)
        _brushesPreview.value = brushes
    }

    fun onBrushWidthChanged(value: Int) {
        _brush.value = _brush.value.copy(width = value)
    }

    fun onBrushAlphaChanged(value: Int) {
        _brush.value = _brush.value.copy(alpha = value)
    }

    fun onBrushColorChanged(progress: Int, fromUser: Boolean) {
        // Ignores slider updates made in code and reacts only to user drags.
        if(!fromUser) return
        // Hue and saturation come from selectedColorHex rather than the current brush, so repeated
        // slider moves don't compound; for example, progress 30 gives lightness (100-30)/100 =
        // 0.7.
        val color = Color.parseColor(selectedColorHex)

        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        val hsl = FloatArray(3)
        ColorUtils.RGBToHSL(red, green, blue, hsl)

        // Progress 0..100 maps inversely to the lightness of the selected color
        hsl[2] = (100 - progress) / 100f

        val modifiedColor = ColorUtils.HSLToColor(hsl)
        _brush.value = _brush.value.copy(color = modifiedColor)


        // Previews get the same shaded color, so they match the brush.
        val brushes = _brushesPreview.value.toMutableList()
        brushes.indices.forEach { brushes[it] = brushes[it].copy(color = modifiedColor) }
        _brushesPreview.value = brushes
    }

    fun onColorSelected(colorHex: String) {
        // Picking a color drops any lightness shading and becomes the new base for the slider.
        selectedColorHex = colorHex
        val color = Color.parseColor(colorHex)

        val brushes = _brushesPreview.value.toMutableList()
        brushes.indices.forEach { brushes[it]  = brushes[it].copy(color = color) }
        _brushesPreview.value = brushes

        _brush.value = _brush.value.copy(color = color)
    }

    fun onToggleColorsVisibilityClicked() {
        _isListOfColorsVisible.value = !_isListOfColorsVisible.value
    }

    fun onHideBottomSheetClicked() {
        _isListOfColorsVisible.value = false
    }

    fun onShowBottomSheetClicked() {
        _isListOfColorsVisible.value = false
    }

    /**
     * Only hides the lock icons; every other preview field is kept.
     */
    fun unlockBrushes() {
        _brushesPreview.value = _brushesPreview.value.map{it.copy(isLockVisible = false)}
    }

}
