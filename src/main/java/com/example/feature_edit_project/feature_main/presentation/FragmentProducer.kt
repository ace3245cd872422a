/*
 * Wraps a fragment as a function returning that same instance each call.
 */
package com.example.feature_edit_project.feature_main.presentation

import androidx.fragment.app.Fragment

private class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
