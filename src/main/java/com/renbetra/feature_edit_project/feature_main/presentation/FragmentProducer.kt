/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.renbetra.feature_edit_project.feature_main.presentation

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
