/*
 * Looks up the host Activity's default ViewModel factory each time the function is invoked, not at
 * construction.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Resolves the host Activity's default ViewModelProvider.Factory.
 */
internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
