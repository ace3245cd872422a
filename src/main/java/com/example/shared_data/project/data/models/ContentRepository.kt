/*
 * Loads the fixed list_of_models.json asset through ContentDataSource and maps each entry to
 * ModelUi in file order. An unreadable file yields an empty list.
 */
package com.example.shared_data.project.data.models

import android.content.res.AssetManager
import com.example.shared_domain.entity.ModelUi
import javax.inject.Inject

private const val LIST_OF_MODELS_PATH = "list_of_models.json"

class ContentRepository @Inject constructor(
    private val dataSource: ContentDataSource
) {

    fun getListOfModels(assetManager: AssetManager): List<ModelUi> =
        dataSource.getContent(assetManager, LIST_OF_MODELS_PATH).map { it.toModelUi() }

}
