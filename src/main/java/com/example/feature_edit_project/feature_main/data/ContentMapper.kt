/*
 * Turns parsed DTOs into UI models. File names get a path prefix, and every checked or selected
 * flag starts as false. The category decides whether locks show on its items, and the mapping
 * passes that down to each item. Size icons come from the bundled assets folder, while size images
 * use the prefix. copyToList builds a new list of items.
 */
package com.example.feature_edit_project.feature_main.data

import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.domain.ClotheSizeUi
import com.example.feature_edit_project.feature_main.domain.ClotheTypeUi

fun ClotheTypeDto.toClotheTypeUi(
    pathPrefix: String,
    isLockVisible: Boolean
): ClotheTypeUi = ClotheTypeUi(
    title = title,
    isActive = false,
    isSelected = false,
    isMultiselect = isMultiselect,
    zIndex = zIndex ?: 0,
    items = buildList {
        for (i in items.indices) {
            // Example with isLockVisible true and items [free, paid, free, free]. Index 0 and
            // index 2 are unlocked. Index 1 is locked because it is paid. Index 3 is locked
            // because its index is 3 or more. With isLockVisible false, every item is unlocked.
            if (i < 3 && !items[i].isPaid) {
                this.add(
                    items[i].toClotheItemUi(pathPrefix, false)
                )
            } else {
                this.add(
                    items[i].toClotheItemUi(pathPrefix, isLockVisible)
                )
            }
        }
    }.toMutableList()
)

/**
 * Paths are plain string joins, so pathPrefix must end with a separator. For example, the prefix
 * "p/" and the icon "a.png" give "p/icon/a.png".
 */
fun ClotheItemDto.toClotheItemUi(
    pathPrefix: String,
    isLockVisible: Boolean
): ClotheItemUi =
    ClotheItemUi(
        icon = pathPrefix + "icon/" + icon, // Берём кастомную иконку
        image = pathPrefix + "image/" + image,
        isLockVisible = isLockVisible,
        isChecked = false,
        isClothesSizeVisible = false,
        isNew = isNew,
        sizes = size.map {
            it.toClotheSizeUi(
                pathPrefix
            )
        }.toMutableList()
    )

fun ClotheSizeDto.toClotheSizeUi(
    pathPrefix: String
): ClotheSizeUi =
    ClotheSizeUi(
        icon = "file:///android_asset/icons_by_size/$icon", // Берём дефолтную иконку, находящуюся внутри проекта
        image =  pathPrefix + "image/" + image,
        isChecked = false
    )

/**
 * New ClotheItemUi objects and new size lists are built, but the same ClotheSizeUi objects are
 * placed in them. The arguments are passed by position, so their order must match ClotheItemUi's
 * constructor.
 */
fun List<ClotheItemUi>.copyToList(): List<ClotheItemUi> {
    return ArrayList<ClotheItemUi>().apply {
        for (i in 0 until this@copyToList.size) {
            val listSize = ArrayList<ClotheSizeUi>()
            for (j in 0 until this@copyToList[i].sizes.size) {
                listSize.add(this@copyToList[i].sizes[j])
            }
            val clotheItem = ClotheItemUi(
                this@copyToList[i].icon,
                this@copyToList[i].image,
                this@copyToList[i].isLockVisible,
                this@copyToList[i].isChecked,
                this@copyToList[i].isClothesSizeVisible,
                listSize,
                this@copyToList[i].isNew
            )
            this.add(clotheItem)
        }
    }
}
