/*
 * Declares the screen operations for showing, hiding and resizing the brush and paint-colour
 * panels, filling the brush-colour and paint lists, tinting the palette and seek bar, and
 * dismissing the two popups.
 */
package com.melledex.feature_edit_project.presentation

import com.melledex.shared_data.data.image_data_source.model.Color
import com.melledex.shared_domain.entity.PaintEntity

interface EditProjectView {
    fun compressBrushSettings()
    fun showBrushColorSettings()
    fun showBrushSettings()
    /**
     * Unlike the other members, these two return Unit?, so an implementation may return null.
     */
    fun hidePaintColorsList(): Unit?
    fun showPaintColorsList(): Unit?
    fun hideBrushSettings()
    fun showOffer()
    fun hideBrushColorSettings()
    fun matchParentBrushSettings()
    fun setFirstColorToImagePalette(color: Int)
    fun setListOfBrushesColor(brushesColor: List<Color>)
    fun setListPaints(listPaints: List<PaintEntity>, brushColor: Int)
    fun setSeekBarPaintColor(color: Int)
    fun dismissPaintPopupWindow()
    fun dismissPaintColorPopupWindow()

}
