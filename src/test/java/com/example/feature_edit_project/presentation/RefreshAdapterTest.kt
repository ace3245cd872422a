/*
 * Inflates one refresh item through the adapter, with a plain FrameLayout as parent. Binding false
 * dims its icon to 0.3 alpha, and binding true restores full opacity.
 */
package com.example.feature_edit_project.presentation

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.example.feature_edit_project.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshAdapterTest {

    @Test
    fun refreshIconIsDimmedWhileInactiveAndFullWhenActive() {
        // The click callback is empty because only the bound look of the item is checked.
        val adapter = RefreshAdapter {}
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        val icon = holder.itemView.findViewById<ImageView>(R.id.icon)!!

        holder.bind(false)
        // The 0.001 tolerance absorbs float rounding of the stored alpha.
        assertEquals(0.3F, icon.alpha, 0.001F)
        holder.bind(true)
        assertEquals(1F, icon.alpha, 0.001F)
    }
}
