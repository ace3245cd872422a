package com.example.feature_projects.presentation.popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.example.shared_resources.R
import com.brimetor.bridge.analytics.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PopupFragment : Hilt_PopupFragment() {

    /**
     * Hilt fills this after the fragment attaches, so reading it before then throws.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list holds one page; PopupScreen receives it as-is, so adding a page here is the
        // only change needed to show more.
        val pages = listOf(
            PopupPage(
                titleRes = R.string.whats_new_autumn_title,
                descriptionRes = R.string.whats_new_autumn_text,
                imageRes = com.example.feature_projects.R.drawable.whats_new_autumn
            )
        )

        // The Compose hierarchy is built in code with no XML layout, so the inflater and container
        // go unused.
        return ComposeView(requireContext()).apply {
            setContent {
                // Read during composition, so a configuration change that recreates the view
                // reevaluates it.
                val isTablet = isTablet(requireContext())
                PopupScreen(
                    pages = pages,
                    close = { dismiss() },
                    isTablet = isTablet
                )
            }
        }
    }

    // Screen size class "large" or bigger counts as a tablet
    private fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and 0xf) >= 3
}
