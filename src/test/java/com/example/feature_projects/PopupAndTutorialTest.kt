/*
 * Holds two Robolectric Compose tests. One renders the popup with a single page and checks that
 * its close control calls the given callback. The other hosts the tutorial fragment in a real
 * navigation graph and checks that tapping it pops back to the start route. Both use an empty
 * Compose rule because the content lives on activities the tests build themselves.
 */
package com.example.feature_projects

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.example.feature_projects.presentation.popup.PopupPage
import com.example.feature_projects.presentation.popup.PopupScreen
import com.example.feature_projects.presentation.tutorial.TutorialFragment
import com.example.shared_resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupTest {
    /**
     * The empty rule launches no activity of its own; it finds the composition hosted by the
     * activity each test builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun whatsNewPopupClosesFromItsCloseButton() {
        var closed = false
        // setup() drives the activity to resumed before setContent, so the popup is composed
        // straight away.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PopupScreen(
                pages = listOf(
                    PopupPage(
                        R.string.whats_new_autumn_title,
                        R.string.whats_new_autumn_text,
                        com.example.feature_projects.R.drawable.whats_new_autumn
                    )
                ),
                close = { closed = true }
            )
        }
        // The node is found by its accessibility content description, so the close control must
        // keep exactly that description.
        compose.onNodeWithContentDescription("Close").performClick()
        assertTrue(closed)
    }
}

@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tutorialClosesBackToTheScreenBelow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its NavController exists before the graph
        // is set below.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        // "projects" is the start route, so after navigating, the tutorial sits on top of it and
        // popping returns there.
        navController.graph = navController.createGraph(startDestination = "projects") {
            fragment<Fragment>("projects")
            fragment<TutorialFragment>("tutorial")
        }
        navController.navigate("tutorial")
        // Idling runs the posted navigation work, so the tutorial's composition exists before the
        // node is searched.
        shadowOf(Looper.getMainLooper()).idle()

        // onNode expects exactly one match, so the test fails if the tutorial ever shows a second
        // clickable node.
        compose.onNode(hasClickAction()).performClick()
        // Idle again so the pop triggered by the click completes before the current route is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("projects", navController.currentDestination?.route)
    }
}
