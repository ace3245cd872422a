/*
 * Loads the brush list from assets and maps each entry to a display model that shares one color.
 */
package com.renbetra.feature_edit_project.feature_brushes.data

import android.content.res.AssetManager
import com.renbetra.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import javax.inject.Inject

private const val BRUSHES_FILE_NAME = "paint/paint_list.json"
/**
 * With six brushes, indexes 0–3 never show a lock, while indexes 4 and 5 take the isLockVisible
 * value passed by the caller.
 */
private const val FREE_BRUSHES_COUNT = 4

class BrushesRepository @Inject constructor(private val dataSources: BrushesDataSources) {
    fun getListOfBrushes(assetManager: AssetManager, isLockVisible: Boolean, color: Int): List<BrushPreviewUi> {
        val brushes = dataSources.getListOfBrushes(assetManager, BRUSHES_FILE_NAME)

        // The first brushes are free and never show a lock
        return brushes.mapIndexed { index, brush ->
            if (index < FREE_BRUSHES_COUNT)
                // Free brushes ignore the caller's isLockVisible flag.
                brush.toBrushUi(isLockVisible = false, color = color)
            else
                brush.toBrushUi(isLockVisible = isLockVisible, color = color)
        }
    }
}
