/*
 * Picks one of two palette asset files by model position, loads it through the data source and
 * maps every record to the display model. Nothing is cached, so each call reads and parses the
 * file again.
 */
package com.example.feature_edit_project.feature_palettes.data

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi
import javax.inject.Inject

private const val FEMALE_PALETTES_FILE_NAME = "palettes_female.json"

private const val MALE_PALETTES_FILE_NAME = "palettes_male.json"

class PalettesRepository @Inject constructor(
    private val dataSource: PalettesDataSource
) {

    fun getPalettesByModelPosition(assetManager: AssetManager, modelId: Int): List<PaletteUi> {
        // Each model position uses either the female or the male palette set
        val fileName = when (modelId) {
            0, 1, 2, 4,
            7, 8, 9, 11,
            12, 13, 14, 15 -> FEMALE_PALETTES_FILE_NAME

            // Ids 0 to 15 are covered, twelve of them female and four male. For example, 5 selects
            // the male file, while 16 or -1 throws.
            3, 5, 6, 10 -> MALE_PALETTES_FILE_NAME
            else -> throw IndexOutOfBoundsException("Index out of bounds exception $modelId")
        }
        return dataSource.getPalettes(assetManager, fileName).map { it.toPaletteUi() }
    }
}
