/*
 * Walks the editor's route with performClick and the back dispatcher: from the projects list
 * through model choice and the tutorial into the editor, then to the exit dialog, the offer
 * buttons, saving under a name, and reopening the saved project to leave it again. shown() finds
 * the outer nav host's primary fragment, and editorScreen() the newest fragment in the editor's
 * inner nav host, where the tutorial and the exit dialog appear. Each step waits through settle()
 * until its screen is in place, because navigation and loading finish over later frames.
 */
package com.renbetra.FashionDesignSketches

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.altenia.feature_offers.ui.OfferActivity
import com.altenia.feature_offers.ui.DefaultOfferActivity
import com.example.feature_choice_model.presentation.ChoiceModelFragment
import com.example.feature_choice_model.presentation.ChoiceModelViewModel
import com.example.feature_edit_project.feature_exit_dialog.ExitFragment
import com.example.feature_save_project.presentation.SaveProjectFragment
import com.example.shared_utils.ModelsConstants
import com.example.test.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EditorRouteTest {
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    private fun shown(activity: SingleActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Takes the last fragment added to the inner host, so a dialog destination such as
     * ExitFragment is found rather than the screen beneath it.
     */
    private fun editorScreen(activity: SingleActivity): Fragment =
        shown(activity).childFragmentManager.findFragmentById(R.id.edit_project_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Passes only the condition, leaving the helper's other parameters at their defaults.
     */
    private fun settle(condition: () -> Boolean) = waitUntil(condition = condition)

    @Test
    fun aFreeModelOpensTheEditorWhoseButtonsExitAndSaveWork() {
        val activity = host.startToProjects()
        val nav = host.nav(activity)
        activity.requireViewById<View>(R.id.create_project).performClick()
        settle { nav.currentDestination!!.id == R.id.choiceModelFragment && shown(activity) is ChoiceModelFragment }
        val choice = shown(activity) as ChoiceModelFragment
        val viewModel = ViewModelProvider(choice)[ChoiceModelViewModel::class.java]
        settle { viewModel.sections.value.isNotEmpty() }
        // What the screen's model tap does.
        viewModel.onModelSelected(ModelsConstants.PODIUM_ID, choice.getString(com.example.shared_resources.R.string.model_hint), choice.requireContext())
        settle { nav.currentDestination!!.id == R.id.editProjectFragment }
        settle { activity.findViewById<View>(R.id.save) != null }
        val inner = activity.findNavController(R.id.edit_project_nav_host)
        // On a first visit the tutorial opens over the editor; a tap closes it.
        settle { inner.currentDestination!!.id == R.id.tutorialFragment && editorScreen(activity).view != null }
        // A click on the tutorial's root view is the tap that closes it.
        editorScreen(activity).requireView().performClick()
        settle { inner.currentDestination!!.id == R.id.brushesFragment }

        // Back opens the exit dialog; cancel stays in the editor.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { editorScreen(activity) is ExitFragment }
        editorScreen(activity).requireView().requireViewById<View>(R.id.cancel).performClick()
        settle { inner.currentDestination!!.id != R.id.exitFragment }
        // After cancel, the outer destination is still the editor.
        assertEquals(R.id.editProjectFragment, nav.currentDestination!!.id)

        // Unpaid, premium and the contest (after its free period) open the offer.
        for ((button, place) in listOf(R.id.premium to "premium", R.id.contest to "contest")) {
            activity.requireViewById<View>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass sees only the
            // offer its own button started.
            val offer = shadowOf(activity).nextStartedActivity
            assertEquals(DefaultOfferActivity::class.java.name, offer.component!!.className)
            assertEquals(place, offer.getStringExtra(OfferActivity.Keys.PLACE))
        }

        activity.requireViewById<View>(R.id.save).performClick()
        settle { shown(activity) is SaveProjectFragment && shown(activity).view != null }
        shown(activity).requireView().requireViewById<View>(R.id.save).performClick()
        // Lets the name dialog show before it is fetched.
        host.idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.name).setText("Coat")
        dialog.requireViewById<View>(R.id.ok).performClick()
        settle { nav.currentDestination!!.id == R.id.projectsFragment }
        // The new name has to appear among the texts under the outer nav host.
        settle { "Coat" in host.texts(activity.requireViewById(R.id.nav_host_fragment)) }

        // Opened again from the projects, the cross and the exit dialog's OK leave the editor.
        val grid = activity.requireViewById<RecyclerView>(R.id.projects)
        // Position 1 is the project just saved.
        settle { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.selectable_button).performClick()
        settle { shown(activity).view?.findViewById<View>(R.id.cross) != null }
        activity.requireViewById<View>(R.id.cross).performClick()
        settle { editorScreen(activity) is ExitFragment }
        // OK in the exit dialog leaves the editor for the projects list.
        editorScreen(activity).requireView().requireViewById<View>(R.id.ok).performClick()
        settle { nav.currentDestination!!.id == R.id.projectsFragment }
    }
}
