/*
 * Builds brush previews from the bundled asset list, keeping the first entries unlocked and
 * applying the caller's lock flag to the rest.
 */
package com.example.feature_edit_project.feature_brushes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_brushes.domain.BrushPreviewUi
import javax.inject.Inject

private const val BRUSHES_FILE_NAME = "paint/paint_list.json"
/**
 * Entries at indices 0 to 3 never show a lock.
 */
private const val FREE_BRUSHES_COUNT = 4

class BrushesRepository @Inject constructor(
  private val dataSources: BrushesDataSources
) {

  fun getListOfBrushes(assetManager: AssetManager, isLockVisible: Boolean, color: Int): List<BrushPreviewUi> {
    val listFromAssets = dataSources.getListOfBrushes(assetManager, BRUSHES_FILE_NAME)
    val resultList = mutableListOf<BrushPreviewUi>()
    for (i in listFromAssets.indices) {
      // With six entries and isLockVisible true, indices 0–3 get false and 4–5 get true; the asset
      // is re-read on every call.
      val brushData = if (i < FREE_BRUSHES_COUNT) {
        listFromAssets[i].toBrushUi(isLockVisible = false, color)
      }
      else {
        listFromAssets[i].toBrushUi(isLockVisible, color)
      }
      resultList.add(brushData)
    }

    return resultList
  }
}
