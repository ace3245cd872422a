/*
 * Tests the save-project presenter with a recording view, navigator, rate-us navigator and
 * subscriptions interactor. All of them append tags to one calls list, so order can be checked.
 * attach launches onViewAttached on the main dispatcher and waits until the view receives a name,
 * which marks the project as loaded. The tests cover renaming on save, the default name for a
 * missing entry, sharing and the one-time rating prompt. They also cover leaving through the exit
 * dialog and the contest banner before and after paying.
 */
package com.example.feature_save_project

import android.net.Uri
import android.text.SpannableStringBuilder
import com.example.feature_rate_us.navigation.RateUsNavigator
import com.example.feature_save_project.navigation.SaveProjectNavigator
import com.example.feature_save_project.presentation.SaveProjectPresenter
import com.example.feature_save_project.presentation.SaveProjectView
import com.example.shared_utils.SubscriptionsInteractor
import com.example.test.Storage
import com.example.test.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveProjectPresenterTest {

    private val storage = Storage()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val calls = mutableListOf<String>()

    /**
     * Name, preview and shared URI are kept in fields rather than in calls, so the asserted lists
     * hold only dialog and navigation events.
     */
    private val view = object : SaveProjectView {
        var name: String? = null
        var preview: String? = null
        var shared: Uri? = null
        override fun showAutumnContestBanner() { calls += "banner" }
        override fun setProjectPreview(path: String) { preview = path }
        override fun setProjectName(name: String?) { this.name = name }
        override fun shareProject(uri: Uri, name: String) { shared = uri }
        override fun showProjectNameDialog() { calls += "nameDialog" }
        override fun hideProjectNameDialog() { calls += "hideNameDialog" }
        override fun showExitDialog() { calls += "exitDialog" }
        override fun hideExitDialog() { calls += "hideExitDialog" }
    }
    private val navigator = object : SaveProjectNavigator {
        override fun goToBackFromSaveProject() { calls += "back" }
        override fun goToProjects() { calls += "projects" }
        override fun goToContest() { calls += "contest" }
    }
    private val rateUsNavigator = object : RateUsNavigator {
        override fun showRateUs() { calls += "rateUs" }
    }
    private val subscriptions = object : SubscriptionsInteractor {
        override fun onPremium(place: String) { calls += "premium:$place" }
        override fun onContest() { calls += "offerForContest" }
    }

    @After
    fun tearDown() {
        scope.cancel()
        storage.close()
    }

    private fun attach(presenter: SaveProjectPresenter, id: String) {
        // The name is reset first, so the wait sees the name set by this attach, not by an earlier
        // one.
        view.name = null
        // Launched in the test scope; the wait below covers the load finishing later.
        scope.launch {
            presenter.onViewAttached(view, storage.context, navigator, rateUsNavigator, subscriptions, id)
        }
        waitUntil { view.name != null }
    }

    @Test
    fun saveRenamesTheProjectAndGoesToProjects() {
        // save returns the stored project, whose preview path the view must receive.
        val project = storage.save("p1", name = "Dress")
        val presenter = SaveProjectPresenter(storage.store, storage.repository)
        // Share before the project has loaded shares nothing.
        presenter.onShareClicked(storage.context)
        assertEquals(null, view.shared)
        attach(presenter, "p1")
        assertEquals("Dress", view.name)
        assertEquals(project.previewPath, view.preview)
        // Past the free period there is no autumn banner; the first save ever asks for a rating.
        assertEquals(listOf("rateUs"), calls)

        presenter.onSaveClicked()
        // The entered text arrives as an Editable. The rename and the navigation finish later, so
        // the test waits for "projects".
        presenter.onDialogOkClicked(SpannableStringBuilder("Coat"), storage.context)
        waitUntil { "projects" in calls }
        assertEquals("Coat", storage.name("p1"))
        // Save opens the name dialog and OK closes it, both before navigation.
        assertEquals(listOf("rateUs", "nameDialog", "hideNameDialog", "projects"), calls)

        // An empty or missing name becomes the hint's name.
        presenter.onDialogOkClicked(null, storage.context)
        waitUntil { calls.count { it == "projects" } == 2 }
        assertEquals("My design", storage.name("p1"))

        presenter.onShareClicked(storage.context)
        // Once the project has loaded, sharing yields a URI whose authority is the package name
        // plus ".provider".
        assertEquals("${storage.context.packageName}.provider", view.shared!!.authority)

        // Later saves don't ask for a rating again.
        calls.clear()
        // A fresh presenter on the same storage makes no rating call, so the first-save state
        // lives outside the presenter.
        attach(SaveProjectPresenter(storage.store, storage.repository), "p1")
        assertTrue(calls.isEmpty())
    }

    @Test
    fun cancelLeavesThroughTheExitDialog() {
        storage.save("p1")
        val presenter = SaveProjectPresenter(storage.store, storage.repository)
        attach(presenter, "p1")
        calls.clear()
        presenter.onCancelClicked()
        presenter.onDialogExitOkClicked()
        // Confirming the exit hides the exit dialog, then the name dialog, then goes back.
        assertEquals(listOf("exitDialog", "hideExitDialog", "hideNameDialog", "back"), calls)
    }

    @Test
    fun contestBannerOpensTheOfferUnpaidAndTheContestPaid() {
        storage.save("p1")
        val presenter = SaveProjectPresenter(storage.store, storage.repository)
        attach(presenter, "p1")
        calls.clear()
        presenter.onContestParticipateClicked()
        // Unpaid, the banner sends the user to the contest offer.
        waitUntil { "offerForContest" in calls }

        // Back from another screen the view is attached again and the banner still works.
        presenter.onViewDetached()
        attach(presenter, "p1")
        // Paying after the reattach makes the same click open the contest itself.
        storage.pay()
        presenter.onContestParticipateClicked()
        waitUntil { "contest" in calls }
    }
}
