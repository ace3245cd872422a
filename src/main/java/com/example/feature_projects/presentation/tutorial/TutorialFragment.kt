/*
 * Hosts the tutorial screen as Compose content in a plain fragment. It works out a phone or tablet
 * layout from the screen-size class and closes by navigating up the Navigation back stack.
 */
package com.example.feature_projects.presentation.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

class TutorialFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // A size class of 3 (large) or 4 (xlarge) gives true; 2 (normal) gives false.
            val isTablet = isTablet(requireContext())

            // Inside apply, this resolves to the View extension on the ComposeView, which searches
            // the view tree for a NavController. It throws if the view is not hosted under a
            // navigation host.
            val navController = findNavController()

            // onClose pops back to the previous destination through navigateUp(), rather than
            // removing the fragment directly.
            TutorialScreen(
                isTablet = isTablet,
                onClose = { navController.navigateUp() }
            )
        }
    }

    // Screen size class "large" or bigger counts as a tablet
    private fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and 0xf) >= 3
}
