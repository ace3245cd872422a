/*
 * Reads the ViewModelStore from a lazily resolved owner.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает ViewModelStore
 */
internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved when the Lazy is first read, then reused on later invokes.
        return ownerDelegate.value.viewModelStore
    }
}
