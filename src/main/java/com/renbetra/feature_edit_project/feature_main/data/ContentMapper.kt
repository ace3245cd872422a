/*
 * Maps parsed clothing DTOs into UI models. Bare file names become asset URIs under a
 * model-specific prefix, and the mapper decides which items show a lock. It also shallow-copies
 * item lists.
 */
package com.renbetra.feature_edit_project.feature_main.data

import com.renbetra.feature_edit_project.feature_main.domain.ClotheItemUi
import com.renbetra.feature_edit_project.feature_main.domain.ClotheSizeUi
import com.renbetra.feature_edit_project.feature_main.domain.ClotheTypeUi

internal fun ClotheTypeDto.toClotheTypeUi(pathPrefix: String, isLockVisible: Boolean) =
    ClotheTypeUi(
        title,
        false,
        false,
        this.items.mapIndexed { index, item ->
            // the first items (two of three, otherwise three) are always unlocked
            when (index < (if (this.items.size == 3) 2 else 3)) {
                // With 3 items, only index 2 takes isLockVisible. With 5 items, indices 3 and 4
                // do. Lists of 1, 2 or 4 items lock at most the items past index 2.
                true -> item.toClotheItemUi(pathPrefix, false)
                false -> item.toClotheItemUi(pathPrefix, isLockVisible)
            }
        }.toMutableList(),
    )

internal fun ClotheItemDto.toClotheItemUi(pathPrefix: String, isLockVisible: Boolean) =
    ClotheItemUi(
        icon = pathPrefix.plus("icon/").plus(icon),
        image = pathPrefix.plus("image/").plus(image),
        isLockVisible = isLockVisible,
        isChecked = false,
        isClothesSizeVisible = false,
        sizes = this.size.map {
            // Size images use the model prefix, while size icons always come from the shared
            // icons_by_size folder. Sizes are never locked here.
            it.toClotheSizeUi(pathPrefix)
        }.toMutableList()
    )

internal fun ClotheSizeDto.toClotheSizeUi(pathPrefix: String) =
    ClotheSizeUi(
        icon = "file:///android_asset/icons_by_size/".plus(icon),
        image = pathPrefix.plus("image/").plus(image),
        isLockVisible = false,
    )

/**
 * Builds a new list with new item objects and new sizes lists. The ClotheSizeUi objects themselves
 * are shared with the source list.
 */
internal fun List<ClotheItemUi>.copyToList(): List<ClotheItemUi> {
    val items = ArrayList<ClotheItemUi>()
    for (i in indices) {
        val sizes = ArrayList<ClotheSizeUi>()
        for (j in this[i].sizes.indices) {
            sizes.add(this[i].sizes[j])
        }
        items.add(
            ClotheItemUi(
                this[i].icon,
                this[i].image,
                this[i].isLockVisible,
                this[i].isChecked,
                this[i].isClothesSizeVisible,
                sizes
            )
        )
    }
    return items
}
