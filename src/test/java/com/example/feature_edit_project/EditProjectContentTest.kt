/*
 * Loads the clothes catalogue for model position 0 from the real app assets through
 * ContentRepository. It checks that the type, item and size named by a layer's CheckedPositionUi
 * come back checked. Item images must point into the female image asset folder and be openable,
 * and lock flags must follow the unpaid state.
 */
package com.example.feature_edit_project

import android.content.res.AssetManager
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.example.feature_edit_project.feature_main.data.ContentDataSource
import com.example.feature_edit_project.feature_main.data.ContentRepository
import com.example.shared_domain.entity.CheckedPositionUi
import com.example.shared_domain.entity.LayerUi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProjectContentTest {
    private val assets: AssetManager = ApplicationProvider.getApplicationContext<Context>().assets

    @Test
    fun clothesCatalogueOfTheModelLoadsWithChosenItemsChecked() {
        // Type 0, item 1 and size 2 must match the types[0].items[1].sizes[2] checked below.
        val layers = listOf(LayerUi(checkedPosition = CheckedPositionUi(type = 0, item = 1, size = 2)))
        val types = ContentRepository(ContentDataSource()).getContentByModelPosition(assets, 0, true, layers)

        assertTrue(types.isNotEmpty())
        val item = types[0].items[1]
        assertTrue(item.isChecked)
        assertTrue(item.sizes[2].isChecked)
        assertTrue(item.image.startsWith("file:///android_asset/female/image/"))
        // Stripping the asset URL prefix leaves a path AssetManager can open. A first read of at
        // least 0, rather than -1, shows the file exists and holds at least one byte.
        assertTrue(assets.open(item.image.removePrefix("file:///android_asset/")).use { it.read() } >= 0)
        // The first three free items stay open; the paid one is locked for a user who has not paid.
        assertFalse(types[0].items[0].isLockVisible)
        assertTrue(types[0].items.last().isLockVisible)
    }
}
