/*
 * Drives the tutorial presenter against a recording view on Robolectric's paused main looper. Ads
 * show at once, the animation follows only after about 1.5 s of looper time, and a tap closes the
 * screen.
 */
package com.example.feature_edit_project.feature_tutorial

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.feature_edit_project.feature_tutorial.presentation.TutorialPresenter
import com.example.feature_edit_project.feature_tutorial.presentation.TutorialView
import com.ixtenia.bridgestore.BridgeStore
import java.time.Duration
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialPresenterTest {

    @Test
    fun animatesAfterASecondAndAHalfAndATapCloses() {
        BridgeStore.init(ApplicationProvider.getApplicationContext<Application>())
        // Each view callback appends a tag, so the assertions check both which calls happened and
        // their order.
        val calls = mutableListOf<String>()
        val view = object : TutorialView {
            override fun showAds() { calls += "ads" }
            override fun hideAds() { calls += "no ads" }
            override fun showAnimation() { calls += "animation" }
            override fun closeCurrentScreen() { calls += "close" }
        }
        val presenter = TutorialPresenter(BridgeStoreImpl())
        val looper = shadowOf(Looper.getMainLooper())

        presenter.onViewAttached(view, MainScope())
        // 1400 ms is just short of the 1.5 s mark, so only the immediate ads call is recorded. The
        // next 200 ms bring the total to 1600 ms, past the mark, so the animation call follows.
        looper.idleFor(Duration.ofMillis(1400))
        assertEquals(listOf("ads"), calls)
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(listOf("ads", "animation"), calls)

        // The tap is handled at once: close is recorded without idling the looper again.
        presenter.onTutorialClicked()
        assertEquals(listOf("ads", "animation", "close"), calls)
    }
}
