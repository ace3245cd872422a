/*
 * Robolectric tests of ChoiceModelViewModel with a real database, project repository and
 * BridgeStoreImpl. Navigation and premium calls are recorded as strings in routes, so each test
 * can assert where the user was sent. A free model creates a project with a preview file and opens
 * the editor. A locked model opens the offer until the store reports a purchase. setUp waits for
 * the sections to load, and tearDown closes the database.
 */
package com.example.feature_choice_model

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.feature_choice_model.navigation.ChoiceModelNavigator
import com.example.feature_choice_model.presentation.ChoiceModelViewModel
import com.example.test.waitUntil
import com.example.shared_data.project.data.AppDatabase
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.models.ContentDataSource
import com.example.shared_data.project.data.models.ContentRepository
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.shared_resources.R
import com.example.shared_utils.ModelsConstants
import com.example.shared_utils.SubscriptionsInteractor
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.BridgeStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChoiceModelViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test instance for each test, so this initialiser runs every time, and
     * tearDown closes the database.
     */
    private val db: AppDatabase = DataModule.provideAppDatabase(context)
    private val repository = ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(context))
    /**
     * Each navigator or subscriptions call appends one entry here: back, editor plus the project
     * id, or offer plus the place.
     */
    private val routes = mutableListOf<String>()
    private val navigator = object : ChoiceModelNavigator {
        override fun goToBackFromChoiceModel() { routes += "back" }
        override fun goToEditProjectFromChoiceModel(id: String) { routes += "editor $id" }
    }
    private val subscriptions = object : SubscriptionsInteractor {
        override fun onPremium(place: String) { routes += "offer $place" }
        override fun onContest() {}
    }
    private lateinit var viewModel: ChoiceModelViewModel

    @Before
    fun setUp() {
        BridgeStore.init(context as Application)
        viewModel = ChoiceModelViewModel(
            BridgeStoreImpl(), ContentRepository(ContentDataSource()), repository, DataModule.providesAssetManager(context)
        )
        viewModel.set(navigator, subscriptions)
        // Sections load asynchronously, so the tests start only once at least one section exists.
        waitUntil { viewModel.sections.value.isNotEmpty() }
    }

    @After
    fun tearDown() = db.close()

    /**
     * Each section as its name resource paired with its model ids, in the order shown.
     */
    private fun sectionIds() = viewModel.sections.value.map { it.nameRes to it.models.map { m -> m.id } }

    @Test
    fun freeModelIsDrawnSavedAndOpenedInTheEditor() {
        assertEquals(
            listOf(
                R.string.model_category_woman to listOf(2, 13, 14, 1, 0, 15),
                R.string.model_category_man to listOf(3, 5),
                R.string.model_category_other to listOf(12, 4, 6, 7)
            ),
            sectionIds()
        )
        // Switching to the free drawing type appends ids 8 and 9 to the first section.
        viewModel.setModelsType(ModelsConstants.FREE_DRAWING_TYPE)
        assertEquals(listOf(2, 13, 14, 1, 0, 15, 8, 9), sectionIds()[0].second)

        viewModel.onModelSelected(ModelsConstants.PODIUM_ID, "My design", context)
        // Saving finishes off the test thread, so the test waits for the route instead of reading
        // it straight away.
        waitUntil { routes.isNotEmpty() }

        // single() asserts that exactly one route was added; the text after the prefix is the new
        // project's id.
        val id = routes.single().removePrefix("editor ")
        val project = runBlocking { repository.getProjectBy(id) }!!
        assertEquals("My design", project.name)
        assertEquals(ModelsConstants.PODIUM_ID, project.modelId)
        assertEquals("file:///android_asset/models/woman_model.png", project.modelPath)
        // The preview path is a file: URI, and removing the scheme must leave a non-empty file.
        assertTrue(File(project.previewPath.removePrefix("file:")).length() > 0)
        // A second project saved within the same second gets a preview file of its own.
        viewModel.onModelSelected(ModelsConstants.PODIUM_ID, "Second", context)
        waitUntil { routes.size == 2 }
        val second = runBlocking { repository.getProjectBy(routes[1].removePrefix("editor ")) }!!
        assertNotEquals(project.previewPath, second.previewPath)
        // Selecting the model logs chooseGender with the model's key.
        assertEquals(
            BridgeAnalytics.Event("chooseGender", mapOf("key" to "podium_woman")),
            BridgeAnalytics.instance.events.last()
        )

        viewModel.onBackClicked()
        viewModel.onPremiumClicked()
        // drop(2) skips the two editor routes, leaving back and then the offer with place premium.
        assertEquals(listOf("back", "offer premium"), routes.drop(2))
    }

    @Test
    fun lockedModelOpensTheOfferUntilPaid() {
        viewModel.onModelSelected(ModelsConstants.FEMALE_ID, "My design", context)
        waitUntil { routes.isNotEmpty() }
        // A locked model routes to the offer with place lockModel and saves no project.
        assertEquals(listOf("offer lockModel"), routes)
        assertTrue(runBlocking { repository.getAllProjects() }.isEmpty())

        // A reported 3monthsub purchase unlocks the models without rebuilding the view model.
        BridgeStore.getInstance().reportPurchase("3monthsub")
        // Paid: any model opens, also one of the other tab than the one shown.
        viewModel.onModelSelected(ModelsConstants.ANDRO_FREE_ID, "My design", context)
        waitUntil { routes.size == 2 }
        assertTrue(routes[1], routes[1].startsWith("editor "))
        // The project is fetched again by id, so the stored modelId is checked rather than just
        // the list entry.
        assertEquals(ModelsConstants.ANDRO_FREE_ID, runBlocking { repository.getAllProjects() }.single().let {
            runBlocking { repository.getProjectBy(it.id) }!!.modelId
        })
    }
}
