/*
 * Shows the splash layout and passes its start, pause and stop events to SplashPresenter, which
 * chooses when to leave.
 */
package com.melledex.feature_splash.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melledex.feature_splash.R
import com.melledex.feature_splash.di.SplashDependencyFactory

class SplashFragment : Fragment(R.layout.splash_fragment) {

    private lateinit var presenter: SplashPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built in onViewCreated, which runs before onStart, so the lateinit presenter is already
        // set when onStart uses it.
        presenter = SplashDependencyFactory().provideSplashPresenter(requireActivity())
    }

    override fun onStart() {
        presenter.onStart(requireContext())
        super.onStart()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }
}
