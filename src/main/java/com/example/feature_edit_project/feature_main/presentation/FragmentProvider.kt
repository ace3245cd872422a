/*
 * Wraps a fixed fragment as a function returning that same instance on every call.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.fragment.app.Fragment

/**
 * Fragment Provider
 */
class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
