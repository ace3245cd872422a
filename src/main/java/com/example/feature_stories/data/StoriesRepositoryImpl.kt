/*
 * Keeps a local database of stories and their works in step with a remote service and serves them
 * to the domain layer. loginAndAuth has to succeed first: it fetches a token, saves it in
 * preferences, then calls auth, and only a successful auth sets the in-memory flag that
 * updateStoriesFromServer checks. Fetched stories are saved together with their works, and stories
 * already marked viewed on the device stay viewed. storiesAsFlow and getStories read stories back
 * with the most recently modified first, and switchLike flips a like locally before sending the
 * change to the server.
 */
package com.example.feature_stories.data

import android.util.Log
import com.example.feature_stories.data.dao.StoriesDao
import com.example.feature_stories.data.entity.StoriesEntity
import com.example.feature_stories.data.entity.StoriesWorkEntity
import com.example.feature_stories.data.local.StoriesPreferences
import com.example.feature_stories.data.remote.AuthRequest
import com.example.feature_stories.data.remote.RemoteDataSource
import com.example.feature_stories.data.remote.TokenRequest
import com.example.feature_stories.domain.Stories
import com.example.feature_stories.domain.StoriesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

class StoriesRepositoryImpl @Inject constructor(
    private val storiesDao: StoriesDao,
    private val remoteDataSource: RemoteDataSource,
    private val tokenPrefs: StoriesPreferences
) : StoriesRepository {

    /**
     * Held only in memory, so a new instance starts unauthorized, and server updates are skipped
     * until loginAndAuth succeeds on that instance.
     */
    private var authorized = false

    override suspend fun loginAndAuth(deviceId: String) {
        try {
            val response = remoteDataSource.login(
                TokenRequest(
                    "anonymous",
                    deviceId,
                    true
                )
            )
            if (!response.isSuccessful) {
                Log.e(this::class.java.simpleName, "Ошибка при при авторизации ${response.message()}")
                return
            }
            val value = response.body()?.token
            // A body without a token still writes a value, which replaces any token saved earlier.
            tokenPrefs.setToken(value ?: "")

            val request = remoteDataSource.auth(
                AuthRequest(
                    _in_user_id = deviceId,
                    _in_version = "1.0.0"
                )
            )
            // A failed auth response is not logged; the flag simply stays false.
            if (request.isSuccessful){
                authorized = true
            }
        } catch (e: Exception) {
            // Exceptions are printed and not rethrown, so the call returns normally after a
            // failure.
            e.printStackTrace()
        }
    }

    override suspend fun updateStoriesFromServer() {
        if (!authorized)
            return
        try {
            val request = remoteDataSource.requestListOfStories()
            if (!request.isSuccessful) {
                Log.e(this::class.java.simpleName, "Ошибка при при загрузке сторис ${request.message()}")
                return
            }
            val response = request.body() ?: return
            val items = response.items ?: return
            // Viewed ids are read before the insert so a locally viewed story stays viewed: if the
            // server sends is_viewed false but the id is in this set, isViewed is stored as true.
            val viewedStoriesIds = storiesDao.getViewedStoryIds().toSet()
            // Each story's works are inserted inside the map, before any story rows are inserted
            // below.
            val stories = items.map { story ->
                storiesDao.insertWorks(story.works.map { work ->
                    StoriesWorkEntity(
                        id = work.id,
                        storyId = story.id,
                        createdAt = work.created_at,
                        likeCount = work.like_count,
                        imageUrl = work.image_url,
                        isLiked = work.is_liked
                    )
                })
                return@map StoriesEntity(
                    id = story.id,
                    authorName = story.author_name,
                    createdAt = story.created_at,
                    modifiedAt = story.modified_at,
                    likeCount = story.like_count,
                    viewsTotal = story.views_total,
                    viewsUnique = story.views_unique,
                    isViewed = story.is_viewed || viewedStoriesIds.contains(story.id)
                )
            }
            storiesDao.insertStories(stories)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Emits again whenever either table's flow emits. Stories with no matching works are dropped:
     * a story with three works is mapped with those three, and a story with none is left out.
     */
    override suspend fun storiesAsFlow(): Flow<List<Stories>> = storiesDao.getStoriesAsFlow().combineTransform(
        storiesDao.getStoriesWorksAsFlow()
    ) { storiesEntities, worksEntities ->
        emit(
            storiesEntities.sortedByDescending { it.modifiedAt }
                .mapNotNull { entity ->
                    if (worksEntities.filter { it.storyId == entity.id }.isNotEmpty()) {
                        entity.toDomain(
                            worksEntities.filter { it.storyId == entity.id }
                        )
                    } else null
                }
        )
    }

    /**
     * No works filter is applied here, unlike in storiesAsFlow.
     */
    override suspend fun getStories() = storiesDao.getAll()
        .sortedByDescending { it.story.modifiedAt }
        .map { it.toDomain() }

    /**
     * Only the local viewed flag changes; nothing is sent to the server.
     */
    override suspend fun setIsViewed(storyId: String) {
        storiesDao.update(storyId, true)
    }

    override suspend fun switchLike(workId: String) {
        val work = storiesDao.getWorkBy(workId)
        // The work value still holds the state from before the toggle, so a work that was liked
        // gets its like deleted, and an unliked one gets a like added.
        storiesDao.update(work.copy(isLiked = work.isLiked.not()))
        if (work.isLiked) {
            // The server call's result is not checked, so the local toggle stays in place whatever
            // the request returns.
            remoteDataSource.deleteLikeToStoryWorkById(
                storyId = work.storyId,
                workId = work.id
            )
        } else {
            remoteDataSource.putLikeToStoryWorkById(
                storyId = work.storyId,
                workId = work.id
            )
        }
    }
}
