/*
 * Chooses a ViewModel factory: the lazily resolved owner's default factory if it offers one, else
 * the fragment's own default factory.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Возвращает фабрику ViewModel
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the Lazy owner on first use; later calls reuse that same owner.
        val ownerProducer = ownerDelegate.value

        // Фабрика владельца, иначе фабрика фрагмента
        return (ownerProducer as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
