/*
 * A key or content-type function that ignores its item and returns null.
 */
package com.example.feature_edit_project.feature_main.presentation.compose

object ClothSizeNullItemValue : (Any?) -> Any? {
    override operator fun invoke(it: Any?) = null
}
