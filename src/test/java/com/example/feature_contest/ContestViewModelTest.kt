/*
 * Checks ContestViewModel against a real database-backed ProjectRepository under Robolectric.
 * Three projects with preview files are saved, the view model is created, and the test waits until
 * its list holds all three. Submitting with nothing selected must call only the no-selection
 * callback. After clicks toggle the selection, submitting must pass the remaining selected
 * positions and the user name to the navigation callback.
 */
package com.example.feature_contest

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.feature_contest.presentation.ContestViewModel
import com.example.test.waitUntil
import com.example.shared_data.project.data.AppDatabase
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.shared_domain.entity.ProjectUi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContestViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance gets its own database, and tearDown closes it after the test.
     */
    private val db: AppDatabase = DataModule.provideAppDatabase(context)
    private val repository = ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(context))

    @After
    fun tearDown() = db.close()

    @Test
    fun selectionTogglesAndSubmitGoesToTheMailAppsWithTheSelectedPositionsAndName() {
        runBlocking {
            for (id in listOf("p1", "p2", "p3")) {
                // Each project needs an existing preview file, and its file URI is stored as
                // previewPath.
                val preview = File(context.filesDir, "$id.png").apply { writeText("png") }
                repository.saveProject(ProjectUi(name = id, previewPath = preview.toURI().toString(), id = id))
            }
        }
        val viewModel = ContestViewModel(repository)
        // Projects load asynchronously, so the test polls until all three are listed before it
        // clicks any position.
        waitUntil { viewModel.listOfProjects.value.size == 3 }

        var noSelection = 0
        // The navigation callback throws if it is reached, so a count of 1 proves that only the
        // empty-selection branch ran.
        viewModel.sendProjectsToEmail(onNoSelectedModel = { noSelection++ }, onNavigateToListOfApps = { _, _ -> error("nothing selected") })
        assertEquals(1, noSelection)

        // Clicking 0, then 2, then 0 again toggles position 0 off and leaves only 2 selected. That
        // is why the view types end as 0, 0, 1 and the sent array is [2].
        viewModel.onItemProjectClicked(0)
        viewModel.onItemProjectClicked(2)
        viewModel.onItemProjectClicked(0)
        viewModel.setUserName("Ann")
        val sent = mutableListOf<Pair<IntArray, String>>()
        viewModel.sendProjectsToEmail(onNoSelectedModel = { error("selected") }, onNavigateToListOfApps = { p, n -> sent += p to n })

        assertEquals(listOf(0, 0, 1), viewModel.listOfProjects.value.map { it.viewType })
        assertEquals(1, sent.size)
        assertArrayEquals(intArrayOf(2), sent[0].first)
        assertEquals("Ann", sent[0].second)
    }
}
