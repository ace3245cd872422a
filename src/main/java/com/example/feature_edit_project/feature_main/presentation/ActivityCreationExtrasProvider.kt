package com.example.feature_edit_project.feature_main.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves the creation extras for ViewModel construction.
 *
 * Priority:
 * 1. Custom [extrasProducer] if provided.
 * 2. The host Activity's defaultViewModelCreationExtras.
 */
internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * When extrasProducer is given, its result is used and the activity is never touched, so no
     * attachment is needed then.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
