/*
 * Tests the story viewer's view model over the StoriesTestGraph data, with playback timed by
 * Robolectric's main looper. setUp logs in, syncs and opens s1 as the fragment does. It observes
 * the LiveData forever so values update without a lifecycle owner. Helpers read the showing story
 * and s1's per-work progress, and play advances the looper clock. The tests follow playback, like
 * toggling, taps, wrapping between stories, a lone story and the purchase flag.
 */
package com.example.feature_stories.detail

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brimetor.bridge.store.bridgestore_impl.BridgeStoreImpl
import com.example.feature_stories.StoriesTestGraph
import com.example.feature_stories.domain.Stories
import com.example.feature_stories.domain.StoriesRepository
import com.example.test.waitUntil
import com.ixtenia.bridgestore.BridgeStore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoriesDetailViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val graph = StoriesTestGraph(context)
    /**
     * lateinit because the view model needs the repository synced and the store initialised in
     * setUp.
     */
    private lateinit var viewModel: StoriesDetailViewModel
    /**
     * Every pager position the view model asks for, in order; last() is the latest.
     */
    private val positions = mutableListOf<Int>()
    private var backs = 0

    @Before
    fun setUp() {
        runBlocking {
            graph.repository.loginAndAuth("device-1")
            graph.repository.updateStoriesFromServer()
        }
        BridgeStore.init(context as Application)
        viewModel = StoriesDetailViewModel(graph.repository, BridgeStoreImpl())
        viewModel.showStoriesByPosition.observeForever { positions += it }
        viewModel.goToBack.observeForever { backs++ }
        // observeForever keeps each LiveData active without a lifecycle owner. listOfStories needs
        // an observer even though nothing is recorded from it.
        viewModel.listOfStories.observeForever { }
        // As the fragment does: open story s1 (second, after the newer s2), its preview loaded.
        viewModel.init("s1")
        // init loads asynchronously, so the test waits until s1 is showing before loading the
        // position and reporting the preview.
        waitUntil { shown()?.id == "s1" }
        viewModel.loadPosition("s1")
        viewModel.onStoryPreviewLoadingFinished()
    }

    @After
    fun tearDown() = graph.close()

    /**
     * The story flagged isNowShowing, or null before the list has loaded.
     */
    private fun shown(): Stories? = viewModel.listOfStories.value?.firstOrNull { it.isNowShowing }

    /**
     * Progress of each s1 work; a finished work reads 5000.
     */
    private fun progress() = viewModel.listOfStories.value!!.first { it.id == "s1" }.works.map { it.progress }

    /**
     * Advancing the looper runs the playback callbacks due in that span, so ms here is playback
     * time.
     */
    private fun play(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun viewerPlaysMarksViewedTogglesLikeAndLeaves() {
        // The view is created again over the same view model: still one tick loop.
        viewModel.init("s1")
        play(1400)
        // Position 1 is s1, which comes after the newer s2.
        assertEquals(1, positions.last())
        // The viewed flag reaches the repository later, so the test polls for it.
        waitUntil { runBlocking { graph.repository.getStories() }.first { it.id == "s1" }.isViewed }
        // About 5 s a work: one second in, the first work is a fifth played.
        val first = progress()[0]
        // With 5000 as full, a fifth is 1000; the range allows for when the ticks land.
        assertTrue("$first", first in 500..1200)

        viewModel.onItemLikeClicked("s1")
        // Index 1 is s1. The like shows at once in the state, while the server update follows
        // later.
        val liked = viewModel.listOfStories.value!![1].works[0]
        assertTrue(liked.isLikeActive)
        assertEquals("1", liked.numberOfLikes)
        waitUntil { graph.server.story("s1")!!.works[0].likes.isNotEmpty() }
        viewModel.onItemLikeClicked("s1")
        assertEquals("0", viewModel.listOfStories.value!![1].works[0].numberOfLikes)
        waitUntil { graph.server.story("s1")!!.works[0].likes.isEmpty() }

        // The first work ends, the second plays, and after it playback wraps to the first story.
        play(8000)
        // After another 8 s the first work reads full at 5000.
        assertEquals(5000, progress()[0])
        play(2000)
        assertEquals(0, positions.last())

        viewModel.onItemCrossClicked()
        // The cross emits goToBack exactly once.
        assertEquals(1, backs)
    }

    @Test
    fun tapsGoBackForwardAndCentrePauses() {
        play(1000)
        viewModel.onItemCenterClicked()
        val paused = progress()
        play(1000)
        // After the centre tap, progress stays the same through another second.
        assertEquals(paused, progress())

        viewModel.onItemStoryNextClicked()
        play(100)
        // Next marks the first work full and starts the second; visibleWork holds the index of the
        // work now shown.
        assertEquals(5000, progress()[0])
        assertTrue(progress()[1] > 0)
        assertEquals(1, viewModel.listOfStories.value!![1].visibleWork)

        viewModel.onItemStoryPreviousClicked()
        // Previous resets both works; values up to 100 read as 0, which allows for a tick of
        // progress.
        assertEquals(listOf(0, 0), progress().map { if (it <= 100) 0 else it })
        viewModel.onItemStoryPreviousClicked()
        // Previous again, now on the first work, moves to the story before it, s2 at position 0.
        assertEquals(0, positions.last())
        // Forward from the last work of the last story wraps to the first story.
        viewModel.onItemStoryNextClicked()
        viewModel.onItemStoryNextClicked()
        assertEquals(1, positions.last())
    }

    @Test
    fun aLoneStoryPlaysAgainAfterItsLastWork() {
        // With one story the pager stays on its page at the end and selects no page again.
        val oneStory = object : StoriesRepository by graph.repository {
            override suspend fun getStories() = graph.repository.getStories().filter { it.id == "s1" }
        }
        val alone = StoriesDetailViewModel(oneStory, BridgeStoreImpl())
        alone.listOfStories.observeForever { }
        alone.init("s1")
        // Waits for the lone story to be marked showing before reporting its preview as loaded.
        waitUntil { alone.listOfStories.value?.singleOrNull()?.isNowShowing == true }
        alone.onStoryPreviewLoadingFinished()
        // Both works play in about 10 s; a second later the story has started again.
        play(11500)
        val works = alone.listOfStories.value!!.single().works.map { it.progress }
        // The first work part-played with the second at 0 means playback has restarted from the
        // first work.
        assertTrue("$works", works[0] in 1..4999 && works[1] == 0)
    }

    @Test
    fun bannerShowsUntilPaid() {
        viewModel.onViewStarted()
        // play(10) lets the purchase check post its value before the flag is read.
        play(10)
        assertFalse(viewModel.isProductPurchased.value!!)

        BridgeStore.getInstance().reportPurchase("3monthsub")
        // After the purchase is reported, the next start sets the flag to true.
        viewModel.onViewStarted()
        play(10)
        assertTrue(viewModel.isProductPurchased.value!!)
    }
}
