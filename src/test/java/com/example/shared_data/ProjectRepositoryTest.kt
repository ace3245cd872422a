/*
 * Checks ProjectRepository over the database built by DataModule and the files LayersFilesManager
 * writes in filesDir. It covers saving, loading by id, listing, renaming and deleting. It also
 * checks that deletion removes the preview file and the layer files along with the stored row.
 * setUp builds a new repository for each test, and tearDown closes its database.
 */
package com.example.shared_data

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.example.shared_data.project.data.AppDatabase
import com.example.shared_data.project.data.LayersFilesManager
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_data.project.di.DataModule
import com.example.shared_domain.entity.CheckedPositionUi
import com.example.shared_domain.entity.DrawLayer
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectUi
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var repository: ProjectRepository

    @Before
    fun setUp() {
        // A database per test, closed again in tearDown.
        db = DataModule.provideAppDatabase(context)
        repository = ProjectRepository(DataModule.provideProjectDao(db), LayersFilesManager(context))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Builds a project with two layers (the second at zIndex 1), one draw layer keyed by the id,
     * and a preview URI taken from the given file; that file need not exist.
     */
    private fun project(id: String, preview: File) = ProjectUi(
        name = "Dress $id",
        previewPath = preview.toURI().toString(),
        layers = listOf(
            LayerUi(clothesImagePath = "a.png", checkedPosition = CheckedPositionUi(1, 2, 3)),
            LayerUi(clothesImagePath = "b.png", checkedPosition = CheckedPositionUi(4, 5, 6), zIndex = 1)
        ),
        drawLayers = listOf(DrawLayer(layerId = "d$id")),
        id = id,
        modelId = 7,
        modelPath = "file:///android_asset/model.png",
        sketchType = "template"
    )

    @Test
    fun savesGetsListsRenamesAndDeletesProjects() = runBlocking {
        // The preview file is really written, so the delete step can be seen removing it.
        val preview = File(context.filesDir, "preview.png").apply { writeText("png") }
        val saved = project("p1", preview)
        repository.saveProject(saved)
        // p2's preview file is never created; only its URI is stored.
        repository.saveProject(project("p2", File(context.filesDir, "other.png")))

        val loaded = repository.getProjectBy("p1")!!
        // Only what the entity stores comes back: the layers are read from their files.
        assertEquals(saved.copy(modelType = ""), loaded)
        // Layer files are named by project id and layer index, so p1_1 belongs to p1's second
        // layer.
        assertTrue(File(context.filesDir, "p1_1").exists())

        assertEquals(listOf("p1", "p2"), repository.getAllProjects().map { it.id })
        // allProjects is a Flow of preview rows; first() takes its current list.
        val preview1 = repository.allProjects().first().first { it.id == "p1" }
        assertEquals("Dress p1", preview1.name)
        assertEquals(saved.previewPath, preview1.previewUri)

        // The rename is checked on both read paths: the full project and the flowing preview list.
        repository.updateProjectNameBy("p1", "Coat")
        assertEquals("Coat", repository.getProjectBy("p1")!!.name)
        assertEquals("Coat", repository.allProjects().first().first { it.id == "p1" }.name)

        // The unknown id "missing" is ignored and does not stop p1 from being deleted.
        repository.deleteProjectsBy(listOf("p1", "missing"))
        assertNull(repository.getProjectBy("p1"))
        assertEquals(listOf("p2"), repository.getAllProjects().map { it.id })
        // Deleting a project also removes its preview file and its layer files, not only the row.
        assertFalse(preview.exists())
        assertFalse(File(context.filesDir, "p1_0").exists())
    }
}
