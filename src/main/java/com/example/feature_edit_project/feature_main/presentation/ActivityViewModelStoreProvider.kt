package com.example.feature_edit_project.feature_main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Access the Activity-scoped ViewModelStore from the fragment.
 *
 * Throws IllegalStateException if the fragment is not attached to an activity at invocation time.
 */
internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * Resolved on each call, so the store follows whichever activity the fragment is attached to
     * at that moment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
