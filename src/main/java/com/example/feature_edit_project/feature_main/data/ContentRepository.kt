package com.example.feature_edit_project.feature_main.data

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi
import com.example.shared_domain.entity.CheckedPositionUi
import com.example.shared_domain.entity.LayerUi
import javax.inject.Inject

class ContentRepository @Inject constructor(
    private val dataSource: ContentDataSource
) {

    fun getContentByModelPosition(
        assetManager: AssetManager,
        position: Int,
        isLockVisible: Boolean,
        layers: List<LayerUi>
    ): List<ClotheTypeUi> {
        // assets is the URL prefix handed to toClotheTypeUi, while pathPJson is the path under the
        // asset root that the data source reads.
        var assets = ""
        var pathPJson = ""
        when (position) {
            0 -> {
                assets = "file:///android_asset/female/"
                pathPJson = "female/female.json"
            }
            1 -> {
                assets = "file:///android_asset/wedding/"
                pathPJson = "wedding/wedding.json"
            }
            2 -> {
                assets = "file:///android_asset/podium/"
                pathPJson = "podium/podium.json"
            }
            3 -> {
                assets = "file:///android_asset/male/"
                pathPJson = "male/male.json"
            }
            4 -> {
                assets = "file:///android_asset/kid/"
                pathPJson = "kid/kid.json"
            }
            5 -> {
                assets = "file:///android_asset/street_model/"
                pathPJson = "street_model/street_model.json"
            }
            6 -> {
                assets = "file:///android_asset/dog_model/"
                pathPJson = "dog_model/dog_model.json"
            }
            7 -> {
                assets = "file:///android_asset/cat_model/"
                pathPJson = "cat_model/cat_model.json"
            }
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {
                assets = "file:///android_asset/mannequin_triple/"
                pathPJson = "mannequin_triple/mannequin_triple.json"
            }
            13 -> {
                assets = "file:///android_asset/plus_size_template/"
                pathPJson = "plus_size_template/plus_size_template.json"
            }
            14 -> {
                assets = "file:///android_asset/woman_double/"
                pathPJson = "woman_double/woman_double.json"
            }
            15 -> {
                assets = "file:///android_asset/woman_triple/"
                pathPJson = "woman_triple/woman_triple.json"
            }
            else->{
                // A negative position or one above 15 throws here, before any file is read.
                throw IndexOutOfBoundsException("Index out of bounds exception $position")
            }
        }

        var contentList = dataSource.getListOfClothingTypes(
            assetManager = assetManager,
            fileName = pathPJson
        ).map { item ->
            item.toClotheTypeUi(assets, isLockVisible)
        }

        // Mark the items and sizes already chosen in the layers as checked
        layers.forEachIndexed { _, layer ->
            val cp = layer.checkedPosition
            // getOrNull returns null for -1 or an out-of-range index, so a layer whose type or
            // item is not in this content changes nothing.
            if (cp.type != -1 || cp.item != -1) {
                contentList.getOrNull(cp.type)?.let { clothType ->
                    clothType.items.getOrNull(cp.item)?.let { clothItem ->
                        clothType.items[cp.item] = clothItem.copy(
                            isChecked = true,
                        )
                        if (cp.size != -1) {
                            clothItem.sizes.getOrNull(cp.size)?.let {
                                // Data class copy is shallow, so the new item shares clothItem's
                                // sizes list and this write shows in it; for example, type 1, item
                                // 2, size 0 marks contentList[1].items[2] and its sizes[0].
                                clothType.items[cp.item].sizes[cp.size] =
                                    it.copy(isChecked = true)
                            }
                        }
                    }
                }
            }
        }
        return contentList
    }
}
