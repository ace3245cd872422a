/*
 * Exercises StoriesViewModel over the repository and server held by StoriesTestGraph. One test
 * checks that repeated auth-triggered loading logs in only once and fills contentUi in the order
 * s2, s1. The other test renders contentUi through StoriesAdapter in a RecyclerView and checks
 * three things: the names, the dimmed contour of a viewed story, and the navigation event that a
 * tap emits.
 */
package com.example.feature_stories.stories

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.feature_stories.R
import com.example.feature_stories.StoriesTestGraph
import com.example.test.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoriesViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds one instance per test, so each test gets a new graph and no server call counts
     * or stored stories carry over; tearDown closes it.
     */
    private val graph = StoriesTestGraph(context)

    @After
    fun tearDown() = graph.close()

    @Test
    fun loadingAfterAuthFillsTheStripOnceFromTheServer() {
        val viewModel = StoriesViewModel(graph.repository)

        viewModel.startLoadingAfterAuth("device-1")
        // The second start comes straight after the first, and the login-call count below must
        // still be one.
        viewModel.startLoadingAfterAuth("device-1")
        // contentUi is filled asynchronously, so the main looper is idled until both stories have
        // arrived.
        waitUntil { viewModel.contentUi.value.size == 2 }

        assertEquals(listOf("s2", "s1"), viewModel.contentUi.value.map { it.id })
        assertEquals(1, graph.server.calls.count { it.path == "profile/auth/api/login" })
    }

    @Test
    fun stripShowsNamesDimsViewedAndOpensTheTappedStory() {
        // Logs in and loads the stories before the view model exists, so the strip can be filled
        // without the view model triggering auth.
        runBlocking {
            graph.repository.loginAndAuth("device-1")
            graph.repository.updateStoriesFromServer()
        }
        val viewModel = StoriesViewModel(graph.repository)
        val opened = mutableListOf<NavigationState>()
        // observeForever needs no lifecycle owner; every navigation state emitted is collected
        // into opened.
        viewModel.navigationState.observeForever { opened += it }
        waitUntil { viewModel.contentUi.value.size == 2 }

        // The host starts Picasso's provider as a phone would.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The explicit 1000 by 1000 size gives the list room to lay out both rows.
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1000, 1000) })
        val adapter = StoriesAdapter { viewModel.onStoriesItemClicked(it) }
        list.adapter = adapter
        adapter.submitList(viewModel.contentUi.value)
        waitUntil { list.childCount == 2 }

        // Taps the second row, s1; the adapter's callback passes it to onStoriesItemClicked.
        list.getChildAt(1).performClick()
        // The adapter is not bound to contentUi, so the list, now with s1 marked viewed, is
        // submitted again by hand.
        adapter.submitList(viewModel.contentUi.value)
        // A viewed story's contour is drawn at alpha 0.3, while the unviewed first row stays at 1.
        waitUntil { list.getChildAt(1).findViewById<android.view.View>(R.id.contour)!!.alpha == 0.3f }

        assertEquals(listOf(Detail("s1")), opened)
        assertEquals(listOf("Boris", "Anna"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.avatar_name)!!.text.toString() })
        assertEquals(1f, list.getChildAt(0).findViewById<android.view.View>(R.id.contour)!!.alpha)
    }
}
