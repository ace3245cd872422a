/*
 * Tests the stories repository against the local server from StoriesTestGraph, reading back the
 * server's recorded calls and the Room database. Login must come before any sync. A sync logs in,
 * updates the profile and then fetches stories with the token and app headers. The viewed flag
 * must survive a re-sync, and a like must toggle both locally and on the server.
 */
package com.example.feature_stories.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.feature_stories.StoriesTestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoriesRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A new graph per test instance, so each test starts with a fresh server, database and prefs,
     * all closed in tearDown.
     */
    private val graph = StoriesTestGraph(context)
    private val server = graph.server
    private val db = graph.db
    private val prefs = graph.prefs
    private val repository = graph.repository

    @After
    fun tearDown() = graph.close()

    @Test
    fun syncLogsInThenUpdatesProfileThenStoresTheStories() = runBlocking {
        repository.loginAndAuth("device-1")
        repository.updateStoriesFromServer()

        // server.calls records every request, so an extra or reordered request fails this
        // comparison.
        assertEquals(
            listOf("POST profile/auth/api/login", "PUT profile/api/profiles/my", "GET api/v1/stories"),
            server.calls.map { "${it.method} ${it.path}" }
        )
        val login = server.calls[0].body
        // The login body is checked as JSON text fragments, so key order does not matter. The
        // device id given to loginAndAuth appears as the social id.
        assertTrue(login, login.contains("\"social_type\":\"anonymous\"") && login.contains("\"social_id\":\"device-1\"") &&
                login.contains("\"need_refresh\":true"))
        val token = prefs.getToken()
        assertTrue(token.isNotEmpty())
        // drop(1) leaves out the login request, so the header rules are checked only on the calls
        // after it.
        for (call in server.calls.drop(1)) {
            assertEquals("Token $token", call.headers["authorization"])
            assertEquals("device-1", call.headers["deviceid"])
            assertEquals("fashion_design", call.headers["application"])
            assertEquals("1.0.0", call.headers["version"])
        }
        // Newest modification first, each story with its works.
        val stories = repository.getStories()
        assertEquals(listOf("s2", "s1"), stories.map { it.id })
        assertEquals(listOf("w1", "w2"), stories[1].works.map { it.id })
        assertEquals("Anna", stories[1].name)
        // A story's path is the server image URL of its first work.
        assertEquals("${server.baseUrl}media/s1/w1.png", stories[1].path)
    }

    @Test
    fun noSyncWithoutLogin() = runBlocking {
        // Without loginAndAuth the sync sends no request at all, and nothing is stored.
        repository.updateStoriesFromServer()

        assertTrue(server.calls.isEmpty())
        assertTrue(repository.getStories().isEmpty())
    }

    @Test
    fun viewedFlagIsKeptAcrossASync() = runBlocking {
        repository.loginAndAuth("device-1")
        repository.updateStoriesFromServer()
        repository.setIsViewed("s1")

        // The second sync refreshes s1 from the server, yet its viewed flag stays true.
        repository.updateStoriesFromServer()

        val viewed = repository.getStories().associate { it.id to it.isViewed }
        assertEquals(mapOf("s2" to false, "s1" to true), viewed)
    }

    @Test
    fun likeTogglesInRoomAndOnTheServer() = runBlocking {
        repository.loginAndAuth("device-1")
        repository.updateStoriesFromServer()

        // works[1] of s1 is w2. The first switch flags it in Room and adds device-1 to its server
        // likes through a PUT.
        repository.switchLike("w2")
        assertTrue(db.storiesDao().getWorkBy("w2").isLiked)
        assertEquals(setOf("device-1"), server.story("s1")!!.works[1].likes.keys)
        assertEquals("PUT api/v1/stories/s1/works/w2/like", server.calls.last().let { "${it.method} ${it.path}" })

        // The second switch reverses both through a DELETE.
        repository.switchLike("w2")
        assertFalse(db.storiesDao().getWorkBy("w2").isLiked)
        assertTrue(server.story("s1")!!.works[1].likes.isEmpty())
        assertEquals("DELETE api/v1/stories/s1/works/w2/like", server.calls.last().let { "${it.method} ${it.path}" })
    }
}
