/*
 * Maps a clothes position to its type name: 1 to 12 are named, and any other value, including 0 or
 * negative, gives "another_clothe".
 */
@file:JvmName("UtilsKt")

package com.melledex.feature_edit_project.utils

fun getClothesTypeNameByPosition(position: Int) = when (position) {
    1 -> "belt"
    2 -> "bodice"
    3 -> "bottom"
    4 -> "cutout"
    5 -> "pants"
    6 -> "shoulders"
    7 -> "skirt"
    8 -> "sleeve"
    9 -> "top_details"
    10 -> "hair"
    11 -> "face"
    12 -> "shoe"
    else -> "another_clothe"
}
