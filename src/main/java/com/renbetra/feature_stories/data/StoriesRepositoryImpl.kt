/*
 * Keeps a local store of stories and their works in step with a remote service and hands them to
 * the domain layer. loginAndAuth must run first: it fetches a token, saves it to preferences, then
 * calls a second auth endpoint, and only that call's success sets the in-memory flag that
 * updateStoriesFromServer checks. Downloaded stories and works are written through the DAO. Reads
 * come back from the DAO either as a flow over both tables or as a one-off list, both
 * newest-modified first.
 */
package com.renbetra.feature_stories.data

import android.util.Log
import com.renbetra.feature_stories.data.dao.StoriesDao
import com.renbetra.feature_stories.data.entity.StoriesEntity
import com.renbetra.feature_stories.data.entity.StoriesWithWorksRelation
import com.renbetra.feature_stories.data.entity.StoriesWorkEntity
import com.renbetra.feature_stories.data.local.StoriesPreferences
import com.renbetra.feature_stories.data.remote.AuthRequest
import com.renbetra.feature_stories.data.remote.RemoteDataSource
import com.renbetra.feature_stories.data.remote.TokenRequest
import com.renbetra.feature_stories.domain.Stories
import com.renbetra.feature_stories.domain.StoriesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

class StoriesRepositoryImpl @Inject constructor(
    private val storiesDao: StoriesDao,
    private val remoteDataSource: RemoteDataSource,
    private val tokenPrefs: StoriesPreferences
): StoriesRepository {

    /**
     * Held only in memory, so each new instance starts unauthorized until loginAndAuth succeeds
     * again; nothing here sets it back to false.
     */
    private var authorized: Boolean = false

    override suspend fun loginAndAuth(deviceId: String){

        try {
            // Первая авторизация по получению токена.
            val tokenResponse = remoteDataSource.login(
                tokenRequest = TokenRequest(
                    init_source = "anonymous",
                    device_id = deviceId,
                    device_os_type_is_android = true
                )
            )

            // A failed token response returns before anything is saved, so the auth call is
            // skipped and authorized stays false.
            if (!tokenResponse.isSuccessful)
            {
                Log.e(
                    this::class.java.simpleName,
                    "Ошибка при при авторизации ${tokenResponse.message()}"
                )

                return
            }

            // Сохранение токена авторизации
            var token = tokenResponse.body()?.token ?: ""
            // A missing body or token is still saved, and the second call still runs.
            tokenPrefs.setToken(token)

            // Вторая авторизация для получения доступов по устройству.
            val authResponse = remoteDataSource.auth(
                authRequest = AuthRequest(
                    device_uuid = deviceId,
                    app_version = "1.0.0"
                )
            )

           // Only this second call decides authorization; a failed auth response is not logged,
           // and the token saved above is kept.
           if (authResponse.isSuccessful)
               authorized = true
        } catch (exception: Exception)
        {
            // Any exception, network errors included, is printed and swallowed, so callers cannot
            // tell success from failure except through later updates doing nothing.
            exception.printStackTrace()
        }
    }

    override suspend fun updateStoriesFromServer()
    {
        // Silently does nothing until loginAndAuth has succeeded on this instance.
        if (!authorized)
            return

        try {
            var remoteStoriesResponse = remoteDataSource.requestListOfStories()

            if (!remoteStoriesResponse.isSuccessful)
            {
                Log.e(
                    this::class.java.simpleName,
                    "Ошибка при при загрузке сторис ${remoteStoriesResponse.message()}"
                )
                return
            }

            // A null body or null items list ends the update without writing anything.
            var remoteStories = remoteStoriesResponse.body() ?: return
            var stories = remoteStories.items ?: return

            var entitiesStories : MutableList<StoriesEntity> = mutableListOf()
            var entitiesWorks : MutableList<StoriesWorkEntity>

            for (story in stories)
            {
                // A fresh list for each story, so each insertWorks call carries only that story's
                // works.
                entitiesWorks = mutableListOf()
                for (work in story.works)
                {
                    entitiesWorks.add(
                        StoriesWorkEntity(
                            id = work.id,
                            storyId = story.id,
                            createdAt = work.created_at,
                            likeCount = work.like_count,
                            isLiked = work.is_liked,
                            imageUrl = work.image_url
                        )
                    )
                }

                // Works are inserted story by story, while story rows are inserted once after the
                // loop; an exception midway leaves earlier works stored with no story rows.
                storiesDao.insertWorks(entitiesWorks)

                entitiesStories.add(
                    StoriesEntity(
                        id = story.id,
                        authorName = story.author_name,
                        createdAt = story.created_at,
                        modifiedAt = story.modified_at,
                        likeCount = story.like_count,
                        viewsTotal = story.views_total,
                        viewsUnique = story.views_unique,
                        isViewed = story.is_viewed
                    )
                )
            }

            storiesDao.insertStories(entitiesStories)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    override suspend fun storiesAsFlow(): Flow<List<Stories>> {

        // Re-emits whenever either DAO flow emits, using the latest value of each. Example: story
        // A modified later than story B, with works only for B, emits [B].
        return combineTransform(
            storiesDao.getStoriesAsFlow(),
            storiesDao.getStoriesWorksAsFlow(),
        ) { storiesEntity, worksEntity ->
            emit(
                storiesEntity
                    .sortedByDescending { entity: StoriesEntity -> entity.modifiedAt }
                    .map{ entity: StoriesEntity ->

                        var works = worksEntity.filter { workEntity: StoriesWorkEntity -> workEntity.storyId == entity.id }

                        // Stories with no matching works are dropped here, unlike in getStories,
                        // which maps every row.
                        if (works.isNotEmpty())
                            return@map entity.toDomain(works)

                        return@map null
                    }
                    .filterNotNull()
            )
        }
    }

    override suspend fun getStories(): List<Stories> =
        storiesDao
            .getAll()
            .sortedByDescending { entity: StoriesWithWorksRelation -> entity.story.modifiedAt }
            .map { entity: StoriesWithWorksRelation -> entity.toDomain() }

    override suspend fun setIsViewed(storyId: String)
    {
        // Marks the story viewed locally only; no remote call is made.
        storiesDao.update(storyId,true)
    }

    override suspend fun switchLike(workId: String)
    {
        var entity = storiesDao.getWorkBy(workId)

        var newEntity = entity.copy(
            isLiked = !entity.isLiked
        )

        storiesDao.update(newEntity)

        // entity still holds the old state, so a work that was liked gets its like deleted
        // remotely, and otherwise one is put. The local row is already flipped and is not restored
        // if the remote call fails; exceptions reach the caller.
        if (entity.isLiked)
            remoteDataSource.deleteLikeToStoryWorkById(
                storyId = entity.storyId,
                workId = entity.id
            )
        else
            remoteDataSource.putLikeToStoryWorkById(
                storyId = entity.storyId,
                workId = entity.id
            )
    }
}
