/*
 * Drives ListOfAppsPresenter with a view and a navigator that record every call. A mail app is
 * registered in the shadow package manager as handling mailto SENDTO, and two projects with
 * preview files are saved. The presenter is then attached, detached and attached again. Clicking
 * app 0 with selected project position 1 must make the view open that package with the user name
 * and one content URI for the second preview. Reporting success must then route back and on to the
 * sent dialog. Calls are recorded in order, so the asserts check both content and sequence.
 */
package com.example.feature_contest

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.example.feature_contest.domain.AppEntity
import com.example.feature_contest.navigation.ContestNavigator
import com.example.feature_contest.presentation.apps.ListOfAppsPresenter
import com.example.feature_contest.presentation.apps.ListOfAppsView
import com.example.test.waitUntil
import com.example.shared_data.project.data.AppDatabase
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.shared_domain.entity.ProjectUi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListOfAppsPresenterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db: AppDatabase = DataModule.provideAppDatabase(context)
    private val repository = ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(context))

    /** What the bottom sheet is told to show and send, and where it is told to go. */
    private val apps = mutableListOf<List<String>>()
    /**
     * Each openAppByPackageName call, stored as package, user name and the URIs copied into a
     * plain list.
     */
    private val sent = mutableListOf<Triple<String, String, List<Uri>>>()
    /**
     * A single log shared by showEmptyApp and the navigator, so the order of these calls can be
     * asserted.
     */
    private val routes = mutableListOf<String>()
    private val view = object : ListOfAppsView {
        override fun showEmptyApp() { routes += "empty" }
        override fun hideEmptyApps() {}
        override fun setListOfApps(listOfApps: List<AppEntity>) { apps += listOfApps.map { it.packageName } }
        override fun openAppByPackageName(packageName: String, userName: String, uris: ArrayList<Uri>) {
            sent += Triple(packageName, userName, uris.toList())
        }
    }
    private val navigator = object : ContestNavigator {
        override fun goToListOfApps(value: IntArray, userName: String) {}
        override fun goToSendSuccessDialog() { routes += "sent dialog" }
        override fun goToChoiceModel() {}
        override fun goToBackFromContest() {}
        override fun goToBack() { routes += "back" }
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun listsMailAppsSendsSelectedPreviewsAndShowsTheSentDialog() {
        // The listed apps are expected to be those answering ACTION_SENDTO with a mailto scheme,
        // so the shadow activity gets exactly that filter.
        val mail = ComponentName("org.mail.app", "org.mail.app.Compose")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        }
        val previews = listOf("p1", "p2").map { id ->
            File(context.filesDir, "$id.png").apply { writeText("png") }.also {
                // previews keeps the files in save order, and index 1 is the file that selected
                // position 1 must resolve to.
                runBlocking { repository.saveProject(ProjectUi(name = id, previewPath = it.toURI().toString(), id = id)) }
            }
        }
        val presenter = ListOfAppsPresenter(repository)

        // Shown, closed and shown again: the list is not doubled, and clicks still work.
        presenter.onViewAttached(view, navigator, context.packageManager)
        presenter.onViewDetached()
        presenter.onViewAttached(view, navigator, context.packageManager)
        // The arguments are app position 0 in the shown list, selected project positions [1], and
        // the user name.
        presenter.onItemAppClicked(context, 0, intArrayOf(1), "Ann")
        // Sending completes asynchronously, so the test waits for the view callback before it
        // reports success.
        waitUntil { sent.isNotEmpty() }
        presenter.onProjectSuccessfullySent()

        // There is one entry per attach. Two single-app lists mean each attach set the list afresh
        // rather than appending to the earlier one.
        assertEquals(listOf(listOf("org.mail.app"), listOf("org.mail.app")), apps)
        assertEquals("org.mail.app", sent[0].first)
        assertEquals("Ann", sent[0].second)
        val uri = sent[0].third.single()
        assertEquals("content", uri.scheme)
        // The preview must arrive as a content URI whose authority is the application package plus
        // ".provider", not as the stored file URI.
        assertEquals("${context.packageName}.provider", uri.authority)
        assertEquals(previews[1].name, uri.lastPathSegment)
        // There is no "empty" entry because a mail app exists, and "back" must come before "sent
        // dialog".
        assertEquals(listOf("back", "sent dialog"), routes)
    }
}
