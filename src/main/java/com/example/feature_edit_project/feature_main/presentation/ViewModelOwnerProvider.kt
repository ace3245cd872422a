/*
 * Re-exposes an owner-producing function as its own function type.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает владельца ViewModel
 */
internal class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer on every invoke, without caching the result.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
