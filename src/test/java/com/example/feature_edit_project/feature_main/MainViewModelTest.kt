/*
 * Builds MainViewModel with real assets, store, database-backed projects and both content
 * repositories, after saving project p1 for model 0. loadAndShowFirstType loads that project,
 * waits for cloth types, selects type 0 and fills clothItemsC itself. The tests check four things.
 * A free item adds one layer with its image and becomes checked. Back and forward undo and redo
 * that layer. The last, locked item only calls the offer callback. The tutorial event is emitted
 * on the first check only.
 */
package com.example.feature_edit_project.feature_main

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.analytics.Analytics
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.feature_edit_project.EditProjectHiltModule
import com.ixtenia.bridgestore.BridgeStore
import com.example.feature_edit_project.feature_main.data.ContentDataSource
import com.example.feature_edit_project.feature_main.data.ContentRepository
import com.example.feature_edit_project.feature_main.presentation.MainUiEvent
import com.example.feature_edit_project.feature_main.presentation.MainViewModel
import com.example.feature_edit_project.feature_main.utils.ClothesTypeEventTracker
import com.example.shared_data.project.data.AppDatabase
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.shared_domain.entity.ProjectUi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var viewModel: MainViewModel

    /**
     * runBlocking is needed because saveProject suspends, and p1 must exist before loadProject
     * reads it.
     */
    @Before
    fun setUp() = runBlocking {
        // What the app does at start: the store stand-in reads the product listing.
        BridgeStore.init(context as Application)
        // Created in setUp and closed in tearDown, so each test starts with its own database.
        db = DataModule.provideAppDatabase(context)
        val projects = ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(context))
        projects.saveProject(ProjectUi(id = "p1", modelId = 0))
        // Two different ContentRepository classes are passed: the feature's own, and the
        // shared-data one written with its full name.
        viewModel = MainViewModel(
            context.assets,
            BridgeStoreImpl(),
            ContentRepository(ContentDataSource()),
            EditProjectHiltModule().provideTutorialRepository(context),
            projects,
            com.example.shared_data.project.data.models.ContentRepository(
                com.example.shared_data.project.data.models.ContentDataSource()
            ),
            ClothesTypeEventTracker(Analytics.getInstance()),
        )
    }

    @After
    fun tearDown() = db.close()

    private fun awaitUntil(condition: () -> Boolean) {
        // The deadline is 5 s, and the condition is polled every 10 ms.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun loadAndShowFirstType() {
        viewModel.loadProject(context, "p1")
        // loadProject finishes asynchronously, so the test waits for cloth types before it clicks
        // type 0.
        awaitUntil { viewModel.clothTypesState.value.clothTypes.isNotEmpty() }
        viewModel.onItemClotheTypeClicked(0)
        // What the fragment's cloth types collector does with the active type.
        viewModel.clothItemsC.addAll(viewModel.clothTypesState.value.clothTypes[0].items)
    }

    @Test
    fun pickedItemDressesTheModelAndBackForwardUndoAndRedoIt() {
        loadAndShowFirstType()
        // Confirms that the loaded project is p1, saved with modelId 0.
        assertEquals(0, viewModel.project.value!!.modelId)

        viewModel.onItemClothesItemClicked(0)
        val layers = viewModel.layersState.value.listOfLayers
        assertEquals(1, layers.size)
        assertEquals(viewModel.clothItemsC[0].image, layers[0].clothesImagePath)
        assertTrue(viewModel.clothItemsC[0].isChecked)

        viewModel.onBackLayerClicked()
        assertTrue(viewModel.layersState.value.listOfLayers.isEmpty())
        viewModel.onForwardLayerClicked()
        // Forward must restore a layer list equal to the first one, not just one of the same size.
        assertEquals(layers, viewModel.layersState.value.listOfLayers)
    }

    @Test
    fun lockedItemOpensTheOfferAndDressesNothing() {
        loadAndShowFirstType()
        var offers = 0

        // lastIndex is the paid item, locked for an unpaid user, and the trailing lambda is the
        // offer callback.
        viewModel.onItemClothesItemClicked(viewModel.clothItemsC.lastIndex) { offers++ }

        assertEquals(1, offers)
        assertTrue(viewModel.layersState.value.listOfLayers.isEmpty())
    }

    @Test
    fun tutorialShowsOnTheFirstVisitOnly() = runBlocking {
        val events = mutableListOf<MainUiEvent>()
        viewModel.checkForTutorial()
        // uiEvent.first suspends until the next event, and withTimeout fails the test if none
        // arrives within 1 s.
        events += withTimeout(1000) { viewModel.uiEvent.first() }
        assertEquals(listOf<MainUiEvent>(MainUiEvent.ShowTutorial), events)

        viewModel.checkForTutorial()
        // withTimeoutOrNull returns null when nothing arrives within 300 ms, which shows that the
        // second check emitted no event.
        assertNull(withTimeoutOrNull(300) { viewModel.uiEvent.first() })
    }
}
