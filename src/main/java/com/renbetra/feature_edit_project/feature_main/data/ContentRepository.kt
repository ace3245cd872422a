/*
 * Builds the clothing catalogue for a chosen model. The position picks an asset folder prefix and
 * a JSON path, the data source parses that file, and the mapper converts it into UI models.
 * Selections stored in the layers are then written into the result by replacing elements of its
 * mutable lists.
 */
package com.renbetra.feature_edit_project.feature_main.data

import android.content.res.AssetManager
import com.renbetra.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.renbetra.shared_domain.entity.LayerUi
import javax.inject.Inject

class ContentRepository @Inject constructor(
    private val dataSource: ContentDataSource
) {
    /**
     * Position must be 0 to 11, or an uncaught IndexOutOfBoundsException is thrown. Each layer's
     * checkedPosition holds type, item and size indices, where -1 means unset.
     */
    fun getContentByModelPosition(
        assetManager: AssetManager,
        position: Int,
        isLockVisible: Boolean,
        layers: List<LayerUi>
    ): List<ClotheTypeUi> {
        var pathPrefix  = ""
        var jsonPath = ""
        when (position) {
            0 -> {
                pathPrefix = "file:///android_asset/female/"
                jsonPath = "female/female.json"
            }
            1 -> {
                pathPrefix = "file:///android_asset/wedding/"
                jsonPath = "wedding/wedding.json"
            }
            2 -> {
                pathPrefix = "file:///android_asset/podium/"
                jsonPath = "podium/podium.json"
            }
            3 -> {
                pathPrefix = "file:///android_asset/male/"
                jsonPath = "male/male.json"
            }
            4 -> {
                pathPrefix = "file:///android_asset/kid/"
                jsonPath = "kid/kid.json"
            }
            5 -> {
                pathPrefix = "file:///android_asset/street_model/"
                jsonPath = "street_model/street_model.json"
            }
            6 -> {
                pathPrefix = "file:///android_asset/dog_model/"
                jsonPath = "dog_model/dog_model.json"
            }
            7 -> {
                pathPrefix = "file:///android_asset/cat_model/"
                jsonPath = "cat_model/cat_model.json"
            }
            // These positions set no paths. The data source is then asked for an empty file name,
            // and any failure there comes back as an empty list.
            8, 9, 10, 11 -> {}
            else -> throw IndexOutOfBoundsException("Index out of bounds exception $position")
        }
        val listDto = dataSource.getListOfClothingTypes(assetManager, jsonPath)
        val list = listDto.map { it.toClotheTypeUi(pathPrefix, isLockVisible) }
        // An index that does not fit the list throws, is logged here, and stops the marking of all
        // later layers.
        try {
            /*mark the items and sizes checked in the layers*/
            for (i in layers.indices) {
                if (layers[i].checkedPosition.type != -1 || layers[i].checkedPosition.item != -1) {
                    // The item is replaced by a copy with isChecked true, which requires the
                    // mutable list built by toClotheTypeUi.
                    list[layers[i].checkedPosition.type].items
                        .set(
                            layers[i].checkedPosition.item,
                            list[layers[i].checkedPosition.type].items[layers[i].checkedPosition.item].copy(
                                isChecked = true
                            )
                        )
                    // The copy made above shares its sizes list, so this write lands in the list
                    // now stored in the catalogue. A selected size is recorded by setting its
                    // isLockVisible to true.
                    if (layers[i].checkedPosition.size != -1)
                        list[layers[i].checkedPosition.type].items[layers[i].checkedPosition.item].sizes
                            .set(
                                layers[i].checkedPosition.size,
                                list[layers[i].checkedPosition.type].items[layers[i].checkedPosition.item].sizes[layers[i].checkedPosition.size].copy(
                                    isLockVisible = true
                                )
                            )
                }
            }
        } catch (m: Exception) { m.printStackTrace() }
        // Returns the catalogue, including any marks written before an exception stopped the loop.
        return list
    }
}
