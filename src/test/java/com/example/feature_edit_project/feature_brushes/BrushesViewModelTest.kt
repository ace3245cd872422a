/*
 * Loads brush previews from assets with BrushesViewModel for an unpaid user. It then picks brush
 * 1, sets width 40 and colour red, and converts the resulting brush with toBrushParams, the form
 * the drawing engine uses. The checks cover the file name, the loaded bitmap, the scaled width and
 * the colour.
 */
package com.example.feature_edit_project.feature_brushes

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.feature_edit_project.feature_brushes.data.BrushesDataSources
import com.example.feature_edit_project.feature_brushes.data.BrushesRepository
import com.example.feature_edit_project.feature_brushes.presentation.BrushesViewModel
import com.example.feature_edit_project.feature_canvas.toBrushParams
import com.ixtenia.bridgestore.BridgeStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrushesViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedBrushWithWidthAndColourReachesTheEngine() {
        BridgeStore.init(context as Application)
        val viewModel = BrushesViewModel(context.assets, BridgeStoreImpl(), BrushesRepository(BrushesDataSources()))
        // Previews load asynchronously, and polling for up to 5 s avoids indexing an empty list.
        awaitUntil { viewModel.brushesPreview.value.isNotEmpty() }
        val brushes = viewModel.brushesPreview.value
        // An unpaid user: the first four brushes are free, the rest locked.
        assertTrue(brushes.take(4).none { it.isLockVisible } && brushes.drop(4).all { it.isLockVisible })

        viewModel.onItemBrushClicked(1)
        viewModel.onBrushWidthChanged(40)
        viewModel.onColorSelected("#FF0000")

        val brush = viewModel.brush.value
        assertEquals(brushes[1].pathActive, brush.fileName)
        val params = brush.toBrushParams(context.resources)
        assertNotNull(params.brushBitmap)
        // A width setting of 40 must become a stroke width of 8f, the same value
        // CanvasFragmentTest expects for width 40.
        assertEquals(8f, params.width)
        // Compares as ARGB ints, because the engine colour is a Compose Color while RED is an
        // Android int.
        assertEquals(android.graphics.Color.RED, params.color.toArgbInt())
    }

    /**
     * Uses the float overload of Color.argb, so components in the range 0 to 1 give an ARGB int;
     * pure opaque red becomes 0xFFFF0000.
     */
    private fun androidx.compose.ui.graphics.Color.toArgbInt() = android.graphics.Color.argb(alpha, red, green, blue)
}
