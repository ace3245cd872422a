/*
 * Supplies the model list to the UI. Each call reads and parses list_of_models.json from assets
 * through ContentDataSource, then maps every entry with toModelUi, with no caching.
 */
package com.renbetra.shared_data.project.data.models

import android.content.res.AssetManager
import com.renbetra.shared_domain.entity.ModelUi
import javax.inject.Inject

private const val LIST_OF_MODELS_PATH = "list_of_models.json"
class ContentRepository @Inject constructor(
    private val dataSource: ContentDataSource
){

    fun getListOfModels(assetManager: AssetManager): List<ModelUi> {
        return dataSource.getContent(assetManager, LIST_OF_MODELS_PATH).map {
            it.toModelUi()
        }
    }

}
