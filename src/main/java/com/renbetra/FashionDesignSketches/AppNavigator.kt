/*
 * Maps calls from each feature's navigator onto the activity's Navigation component. Forward moves
 * call navigate with a destination id, plus a Bundle when the target needs arguments. Back moves
 * pop the back stack, either the top entry or everything down to a named destination. The
 * controller is found again on every call, so the class holds no navigation state of its own.
 */
package com.renbetra.FashionDesignSketches

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_projects.data.WhatsNewPreferences
import com.example.shared_domain.ContestPeriod
import javax.inject.Inject

class AppNavigator @Inject constructor(
    private val activity: FragmentActivity,
    private val whatsNewPreferences: WhatsNewPreferences,
    private val rateUsController: RateUsController
) : NavigatorInteractor {
    /**
     * Needs a NavHostFragment under nav_host_fragment in the activity; if it is missing, the cast
     * throws.
     */
    private val navController: NavController
        get() {
            val navHostFragment =
                activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    override fun goToProjectsScreen() {
        // Inclusive pop removes the splash, so Back from the projects list does not return to it.
        removeFragmentFromBackStack(R.id.splashFragment)
        goToFragmentById(R.id.projectsFragment)
        // The popup opens at most once and only while ContestPeriod.isFree() holds; the flag is
        // saved before navigating.
        if (ContestPeriod.isFree() && !whatsNewPreferences.isAlreadyShown()) {
            whatsNewPreferences.setAlreadyShown()
            goToFragmentById(R.id.popupFragment)
        }
    }

    override fun goToChooseScreen() {
        goToFragmentById(R.id.choiceModelFragment)
    }

    override fun goToEditProjectFromProjects(id: String) {
        val bundle = Bundle()
        // Project id travels as a string under KEY_PROJECT_POSITION, the same key used for the
        // editor and save screens.
        bundle.putString("KEY_PROJECT_POSITION", id)
        goToFragmentById(R.id.editProjectFragment, bundle)
    }

    override fun goToSettings() {
        goToFragmentById(R.id.settingsFragment)
    }

    override fun goToBackFromSettings() {
        // Pops the settings destination and anything stacked above it.
        removeFragmentFromBackStack(R.id.settingsFragment)
    }

    override fun goToBackFromChoiceModel() {
        closeCurrentFragment()
    }

    override fun goToEditProjectFromChoiceModel(id: String) {
        // Choice screen is popped first, so Back from the editor returns to the screen beneath it.
        closeCurrentFragment()
        val bundle = Bundle()
        bundle.putString("KEY_PROJECT_POSITION", id)
        goToFragmentById(R.id.editProjectFragment, bundle)
    }

    override fun goToSaveProject(id: String) {
        // Replaces the current screen with the save screen instead of stacking on it.
        closeCurrentFragment()
        val bundle = Bundle()
        bundle.putString("KEY_PROJECT_POSITION", id)
        goToFragmentById(R.id.saveProjectFragment, bundle)
    }

    override fun goToBackFromEditProject() {
        closeCurrentFragment()
    }

    override fun goToBackFromSaveProject() {
        closeCurrentFragment()
    }

    override fun goToProjects() {
        closeCurrentFragment()
    }

    override fun goToContest() {
        goToFragmentById(R.id.contestFragment)
    }

    override fun showRateUs() {
        rateUsController.showRateUs()
    }

    override fun goToChoiceModel() {
        goToFragmentById(R.id.choiceModelFragment)
    }

    override fun goToBackFromContest() {
        closeCurrentFragment()
    }

    override fun goToListOfApps(value: IntArray, userName: String) {
        val bundle = Bundle()
        // Selected positions and the user name are bundled together for the list screen.
        bundle.putIntArray("KEY_SELECTED_PROJECT_POSITION", value)
        bundle.putString("KEY_USER_NAME", userName)
        goToFragmentById(R.id.listOfAppsFragment, bundle)
    }

    override fun goToBack() {
        closeCurrentFragment()
    }

    override fun goToSendSuccessDialog() {
        goToFragmentById(R.id.projectSentDialogFragment)
    }

    override fun goToStoriesDetailById(id: String) {
        val bundle = Bundle()
        bundle.putString("KEY_STORIES_DETAIL_ID", id)
        goToFragmentById(R.id.storiesDetailFragment, bundle)
    }

    override fun goToBackFromStories() {
        closeCurrentFragment()
    }

    override fun goToTutorial() {
        goToFragmentById(R.id.tutorialFragment2)
    }

    private fun removeFragmentFromBackStack(id: Int) {
        // true makes the pop inclusive of the destination id itself.
        navController.popBackStack(id, true)
    }

    private fun goToFragmentById(id: Int) {
        navController.navigate(id)
    }

    private fun goToFragmentById(id: Int, bundle: Bundle?) {
        navController.navigate(id, bundle)
    }

    private fun closeCurrentFragment() {
        // Pops only the top entry; the Boolean result is ignored, so an empty stack is not
        // reported.
        navController.popBackStack()
    }
}
