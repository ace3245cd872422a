package com.renbetra.FashionDesignSketches

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_choice_model.presentation.ChoiceModelFragment
import com.example.feature_choice_model.presentation.ChoiceModelViewModel
import com.example.feature_save_project.presentation.SaveProjectFragment
import com.example.shared_utils.ModelsConstants
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    /** Waits without moving the clock, so the editor's tutorial is still before its 1.5 s pulse. */
    private fun settle(condition: () -> Boolean) {
        repeat(2000) { if (condition()) return; host.idle(); Thread.sleep(5) }
        throw AssertionError("condition not met in time")
    }

    @Test
    fun aFreeModelOpensTheEditorWhoseSaveLeadsThroughTheSaveScreenToProjects() {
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
        activity.requireViewById<View>(R.id.save).performClick()
        settle { shown(activity) is SaveProjectFragment && shown(activity).view != null }
        shown(activity).requireView().requireViewById<View>(R.id.save).performClick()
        host.idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.name).setText("Coat")
        dialog.requireViewById<View>(R.id.ok).performClick()
        settle { nav.currentDestination!!.id == R.id.projectsFragment }
        settle { "Coat" in host.texts(activity.requireViewById(R.id.nav_host_fragment)) }
    }
}
