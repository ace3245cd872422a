/*
 * Picks the palette asset file for a model id and returns its palettes mapped to UI items. The
 * choice is a fixed table: ids 0 to 11 split between the female and male files, and any other id
 * throws.
 */
package com.renbetra.feature_edit_project.feature_palettes.data

import android.content.res.AssetManager
import com.renbetra.feature_edit_project.feature_palettes.domain.PaletteUi
import javax.inject.Inject

class PalettesRepository @Inject constructor(
    private val dataSource: PalettesDataSource
) {
    fun getPalettesByModelPosition(
        assetManager: AssetManager,
        modelId: Int
    ): List<PaletteUi> {
        val fileName = when (modelId) {
            // For example, model 4 reads palettes_female.json, model 5 reads palettes_male.json
            // and model 12 throws IndexOutOfBoundsException.
            0, 1, 2, 4, 7, 8, 9, 11 -> FEMALE_PALETTES_FILE_NAME
            3, 5, 6, 10 -> MALE_PALETTES_FILE_NAME
            else -> throw IndexOutOfBoundsException("Index out of bounds exception $modelId")
        }

        return dataSource.getPalettes(assetManager, fileName).map { it.toPaletteUi() }
    }
}

private const val FEMALE_PALETTES_FILE_NAME = "palettes_female.json"
private const val MALE_PALETTES_FILE_NAME = "palettes_male.json"
