/*
 * Forwards each call to the wrapped owner supplier, adding no caching or checks.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
