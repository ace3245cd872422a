/*
 * Resolves a ViewModel store lazily by calling the owner producer on each invocation and reading
 * that owner's store.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
