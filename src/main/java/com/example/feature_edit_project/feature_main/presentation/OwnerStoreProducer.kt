/*
 * Returns the ViewModelStore of a lazily resolved owner.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call initializes the lazy owner; later calls reuse it.
        return ownerDelegate.value.viewModelStore
    }
}
