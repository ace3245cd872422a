package com.example.feature_stories.data.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.example.feature_stories.data.entity.StoriesEntity
import com.example.feature_stories.data.entity.StoriesWithWorksRelation
import com.example.feature_stories.data.entity.StoriesWorkEntity
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated("androidx.room.RoomProcessor")
public class StoriesDao_Impl(
  __db: RoomDatabase,
) : StoriesDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStoriesEntity: EntityInsertAdapter<StoriesEntity>

  private val __insertAdapterOfStoriesWorkEntity: EntityInsertAdapter<StoriesWorkEntity>

  private val __deleteAdapterOfStoriesEntity: EntityDeleteOrUpdateAdapter<StoriesEntity>

  private val __updateAdapterOfStoriesEntity: EntityDeleteOrUpdateAdapter<StoriesEntity>

  private val __updateAdapterOfStoriesWorkEntity: EntityDeleteOrUpdateAdapter<StoriesWorkEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStoriesEntity = object : EntityInsertAdapter<StoriesEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `stories` (`id`,`author_name`,`created_at`,`modified_ad`,`like_count`,`views_total`,`views_unique`,`is_viewed`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoriesEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.authorName)
        statement.bindText(3, entity.createdAt)
        statement.bindText(4, entity.modifiedAt)
        statement.bindLong(5, entity.likeCount.toLong())
        statement.bindLong(6, entity.viewsTotal.toLong())
        statement.bindLong(7, entity.viewsUnique.toLong())
        val _tmp: Int = if (entity.isViewed) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
    this.__insertAdapterOfStoriesWorkEntity = object : EntityInsertAdapter<StoriesWorkEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `stories_works` (`id`,`story_id`,`created_at`,`like_count`,`image_url`,`is_liked`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoriesWorkEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.createdAt)
        statement.bindLong(4, entity.likeCount.toLong())
        statement.bindText(5, entity.imageUrl)
        val _tmp: Int = if (entity.isLiked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfStoriesEntity = object : EntityDeleteOrUpdateAdapter<StoriesEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `stories` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoriesEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfStoriesEntity = object : EntityDeleteOrUpdateAdapter<StoriesEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `stories` SET `id` = ?,`author_name` = ?,`created_at` = ?,`modified_ad` = ?,`like_count` = ?,`views_total` = ?,`views_unique` = ?,`is_viewed` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoriesEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.authorName)
        statement.bindText(3, entity.createdAt)
        statement.bindText(4, entity.modifiedAt)
        statement.bindLong(5, entity.likeCount.toLong())
        statement.bindLong(6, entity.viewsTotal.toLong())
        statement.bindLong(7, entity.viewsUnique.toLong())
        val _tmp: Int = if (entity.isViewed) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.id)
      }
    }
    this.__updateAdapterOfStoriesWorkEntity = object : EntityDeleteOrUpdateAdapter<StoriesWorkEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `stories_works` SET `id` = ?,`story_id` = ?,`created_at` = ?,`like_count` = ?,`image_url` = ?,`is_liked` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoriesWorkEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.storyId)
        statement.bindText(3, entity.createdAt)
        statement.bindLong(4, entity.likeCount.toLong())
        statement.bindText(5, entity.imageUrl)
        val _tmp: Int = if (entity.isLiked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.id)
      }
    }
  }

  public override suspend fun insertStories(item: StoriesEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStoriesEntity.insert(_connection, item)
  }

  public override suspend fun insertStories(items: List<StoriesEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStoriesEntity.insert(_connection, items)
  }

  public override suspend fun insertWorks(items: List<StoriesWorkEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoriesWorkEntity.insert(_connection, items)
  }

  public override suspend fun delete(story: StoriesEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfStoriesEntity.handle(_connection, story)
  }

  public override suspend fun update(story: StoriesEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfStoriesEntity.handle(_connection, story)
  }

  public override suspend fun update(work: StoriesWorkEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfStoriesWorkEntity.handle(_connection, work)
  }

  public override suspend fun getStoryWorks(storyId: String): StoriesWithWorksRelation  = performSuspending(__db, true, false) {
    _connection ->
    val _sql: String = "SELECT * FROM stories WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, storyId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfCreatedAd: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfModifiedAd: Int = getColumnIndexOrThrow(_stmt, "modified_ad")
      val _columnIndexOfLikesCount: Int = getColumnIndexOrThrow(_stmt, "like_count")
      val _columnIndexOfViewsTotal: Int = getColumnIndexOrThrow(_stmt, "views_total")
      val _columnIndexOfViewsUnique: Int = getColumnIndexOrThrow(_stmt, "views_unique")
      val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "is_viewed")
      val _collectionStoriesWorks: ArrayMap<String, MutableList<StoriesWorkEntity>> = ArrayMap<String, MutableList<StoriesWorkEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionStoriesWorks.containsKey(_tmpKey)) {
          _collectionStoriesWorks.put(_tmpKey, mutableListOf<StoriesWorkEntity>())
        }
      }
      _stmt.reset()
      __fetchRelationshipstoriesWorksAscomExampleFeatureStoriesDataEntityStoriesWorkEntity(_connection,
          _collectionStoriesWorks)
      if (_stmt.step()) {
        val _result: StoriesWithWorksRelation
        val _tmpStories: StoriesEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAuthorName: String
        _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        val _tmpCreatedAd: String
        _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
        val _tmpModifiedAd: String
        _tmpModifiedAd = _stmt.getText(_columnIndexOfModifiedAd)
        val _tmpLikesCount: Int
        _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
        val _tmpViewsTotal: Int
        _tmpViewsTotal = _stmt.getLong(_columnIndexOfViewsTotal).toInt()
        val _tmpViewsUnique: Int
        _tmpViewsUnique = _stmt.getLong(_columnIndexOfViewsUnique).toInt()
        val _tmpIsViewed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
        _tmpIsViewed = _tmp != 0
        _tmpStories = StoriesEntity(_tmpId,_tmpAuthorName,_tmpCreatedAd,_tmpModifiedAd,_tmpLikesCount,_tmpViewsTotal,_tmpViewsUnique,_tmpIsViewed)
        val _tmpStoriesWorksCollection: MutableList<StoriesWorkEntity>
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        _tmpStoriesWorksCollection = _collectionStoriesWorks.getValue(_tmpKey_1)
        _result = StoriesWithWorksRelation(_tmpStories,_tmpStoriesWorksCollection)
        _result
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.feature_stories.`data`.entity.StoriesWithWorksRelation'.")
      }
    }
  }

  public override fun getAllAsFlow(): Flow<List<StoriesWithWorksRelation>> {
    val _sql: String = "SELECT * FROM stories"
    return createFlow(__db, false, arrayOf("stories_works", "stories")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
        val _columnIndexOfCreatedAd: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfModifiedAd: Int = getColumnIndexOrThrow(_stmt, "modified_ad")
        val _columnIndexOfLikesCount: Int = getColumnIndexOrThrow(_stmt, "like_count")
        val _columnIndexOfViewsTotal: Int = getColumnIndexOrThrow(_stmt, "views_total")
        val _columnIndexOfViewsUnique: Int = getColumnIndexOrThrow(_stmt, "views_unique")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "is_viewed")
        val _collectionStoriesWorks: ArrayMap<String, MutableList<StoriesWorkEntity>> = ArrayMap<String, MutableList<StoriesWorkEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionStoriesWorks.containsKey(_tmpKey)) {
            _collectionStoriesWorks.put(_tmpKey, mutableListOf<StoriesWorkEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipstoriesWorksAscomExampleFeatureStoriesDataEntityStoriesWorkEntity(_connection,
            _collectionStoriesWorks)
        val _result: MutableList<StoriesWithWorksRelation> = mutableListOf<StoriesWithWorksRelation>()
        while (_stmt.step()) {
          val _item: StoriesWithWorksRelation
          val _tmpStories: StoriesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          val _tmpCreatedAd: String
          _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
          val _tmpModifiedAd: String
          _tmpModifiedAd = _stmt.getText(_columnIndexOfModifiedAd)
          val _tmpLikesCount: Int
          _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
          val _tmpViewsTotal: Int
          _tmpViewsTotal = _stmt.getLong(_columnIndexOfViewsTotal).toInt()
          val _tmpViewsUnique: Int
          _tmpViewsUnique = _stmt.getLong(_columnIndexOfViewsUnique).toInt()
          val _tmpIsViewed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp != 0
          _tmpStories = StoriesEntity(_tmpId,_tmpAuthorName,_tmpCreatedAd,_tmpModifiedAd,_tmpLikesCount,_tmpViewsTotal,_tmpViewsUnique,_tmpIsViewed)
          val _tmpStoriesWorksCollection: MutableList<StoriesWorkEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpStoriesWorksCollection = _collectionStoriesWorks.getValue(_tmpKey_1)
          _item = StoriesWithWorksRelation(_tmpStories,_tmpStoriesWorksCollection)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override fun getStoriesAsFlow(): Flow<List<StoriesEntity>> {
    val _sql: String = "SELECT * FROM stories"
    return createFlow(__db, false, arrayOf("stories")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
        val _columnIndexOfCreatedAd: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfModifiedAd: Int = getColumnIndexOrThrow(_stmt, "modified_ad")
        val _columnIndexOfLikesCount: Int = getColumnIndexOrThrow(_stmt, "like_count")
        val _columnIndexOfViewsTotal: Int = getColumnIndexOrThrow(_stmt, "views_total")
        val _columnIndexOfViewsUnique: Int = getColumnIndexOrThrow(_stmt, "views_unique")
        val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "is_viewed")
        val _result: MutableList<StoriesEntity> = mutableListOf<StoriesEntity>()
        while (_stmt.step()) {
          val _item: StoriesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAuthorName: String
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          val _tmpCreatedAd: String
          _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
          val _tmpModifiedAd: String
          _tmpModifiedAd = _stmt.getText(_columnIndexOfModifiedAd)
          val _tmpLikesCount: Int
          _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
          val _tmpViewsTotal: Int
          _tmpViewsTotal = _stmt.getLong(_columnIndexOfViewsTotal).toInt()
          val _tmpViewsUnique: Int
          _tmpViewsUnique = _stmt.getLong(_columnIndexOfViewsUnique).toInt()
          val _tmpIsViewed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
          _tmpIsViewed = _tmp != 0
          _item = StoriesEntity(_tmpId,_tmpAuthorName,_tmpCreatedAd,_tmpModifiedAd,_tmpLikesCount,_tmpViewsTotal,_tmpViewsUnique,_tmpIsViewed)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override fun getStoriesWorksAsFlow(): Flow<List<StoriesWorkEntity>> {
    val _sql: String = "SELECT * FROM stories_works"
    return createFlow(__db, false, arrayOf("stories_works")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
        val _columnIndexOfCreatedAd: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLikesCount: Int = getColumnIndexOrThrow(_stmt, "like_count")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        val _columnIndexOfIsLiked: Int = getColumnIndexOrThrow(_stmt, "is_liked")
        val _result: MutableList<StoriesWorkEntity> = mutableListOf<StoriesWorkEntity>()
        while (_stmt.step()) {
          val _item: StoriesWorkEntity
          val _tmpWorkId: String
          _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpCreatedAd: String
          _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
          val _tmpLikesCount: Int
          _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpIsLiked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsLiked).toInt()
          _tmpIsLiked = _tmp != 0
          _item = StoriesWorkEntity(_tmpWorkId,_tmpStoryId,_tmpCreatedAd,_tmpLikesCount,_tmpImageUrl,_tmpIsLiked)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override suspend fun getAll(): List<StoriesWithWorksRelation> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM stories"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfCreatedAd: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfModifiedAd: Int = getColumnIndexOrThrow(_stmt, "modified_ad")
      val _columnIndexOfLikesCount: Int = getColumnIndexOrThrow(_stmt, "like_count")
      val _columnIndexOfViewsTotal: Int = getColumnIndexOrThrow(_stmt, "views_total")
      val _columnIndexOfViewsUnique: Int = getColumnIndexOrThrow(_stmt, "views_unique")
      val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "is_viewed")
      val _collectionStoriesWorks: ArrayMap<String, MutableList<StoriesWorkEntity>> = ArrayMap<String, MutableList<StoriesWorkEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionStoriesWorks.containsKey(_tmpKey)) {
          _collectionStoriesWorks.put(_tmpKey, mutableListOf<StoriesWorkEntity>())
        }
      }
      _stmt.reset()
      __fetchRelationshipstoriesWorksAscomExampleFeatureStoriesDataEntityStoriesWorkEntity(_connection,
          _collectionStoriesWorks)
      val _result: MutableList<StoriesWithWorksRelation> = mutableListOf<StoriesWithWorksRelation>()
      while (_stmt.step()) {
        val _item: StoriesWithWorksRelation
        val _tmpStories: StoriesEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAuthorName: String
        _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        val _tmpCreatedAd: String
        _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
        val _tmpModifiedAd: String
        _tmpModifiedAd = _stmt.getText(_columnIndexOfModifiedAd)
        val _tmpLikesCount: Int
        _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
        val _tmpViewsTotal: Int
        _tmpViewsTotal = _stmt.getLong(_columnIndexOfViewsTotal).toInt()
        val _tmpViewsUnique: Int
        _tmpViewsUnique = _stmt.getLong(_columnIndexOfViewsUnique).toInt()
        val _tmpIsViewed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
        _tmpIsViewed = _tmp != 0
        _tmpStories = StoriesEntity(_tmpId,_tmpAuthorName,_tmpCreatedAd,_tmpModifiedAd,_tmpLikesCount,_tmpViewsTotal,_tmpViewsUnique,_tmpIsViewed)
        val _tmpStoriesWorksCollection: MutableList<StoriesWorkEntity>
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        _tmpStoriesWorksCollection = _collectionStoriesWorks.getValue(_tmpKey_1)
        _item = StoriesWithWorksRelation(_tmpStories,_tmpStoriesWorksCollection)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getStoriesBy(id: String): StoriesEntity = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM stories WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfCreatedAd: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfModifiedAd: Int = getColumnIndexOrThrow(_stmt, "modified_ad")
      val _columnIndexOfLikesCount: Int = getColumnIndexOrThrow(_stmt, "like_count")
      val _columnIndexOfViewsTotal: Int = getColumnIndexOrThrow(_stmt, "views_total")
      val _columnIndexOfViewsUnique: Int = getColumnIndexOrThrow(_stmt, "views_unique")
      val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "is_viewed")
      if (_stmt.step()) {
        val _result: StoriesEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAuthorName: String
        _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        val _tmpCreatedAd: String
        _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
        val _tmpModifiedAd: String
        _tmpModifiedAd = _stmt.getText(_columnIndexOfModifiedAd)
        val _tmpLikesCount: Int
        _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
        val _tmpViewsTotal: Int
        _tmpViewsTotal = _stmt.getLong(_columnIndexOfViewsTotal).toInt()
        val _tmpViewsUnique: Int
        _tmpViewsUnique = _stmt.getLong(_columnIndexOfViewsUnique).toInt()
        val _tmpIsViewed: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
        _tmpIsViewed = _tmp != 0
        _result = StoriesEntity(_tmpId,_tmpAuthorName,_tmpCreatedAd,_tmpModifiedAd,_tmpLikesCount,_tmpViewsTotal,_tmpViewsUnique,_tmpIsViewed)
        _result
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.feature_stories.`data`.entity.StoriesEntity'.")
      }
    }
  }

  public override suspend fun getViewedStoryIds(): List<String> = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT id FROM stories WHERE is_viewed = 1"
    _connection.prepare(_sql).use { _stmt ->
      val _result: MutableList<String> = mutableListOf<String>()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getWorkBy(id: String): StoriesWorkEntity = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM stories_works WHERE id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
      val _columnIndexOfCreatedAd: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfLikesCount: Int = getColumnIndexOrThrow(_stmt, "like_count")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
      val _columnIndexOfIsLiked: Int = getColumnIndexOrThrow(_stmt, "is_liked")
      if (_stmt.step()) {
        val _result: StoriesWorkEntity
        val _tmpWorkId: String
        _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
        val _tmpStoryId: String
        _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
        val _tmpCreatedAd: String
        _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
        val _tmpLikesCount: Int
        _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
        val _tmpImageUrl: String
        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        val _tmpIsLiked: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsLiked).toInt()
        _tmpIsLiked = _tmp != 0
        _result = StoriesWorkEntity(_tmpWorkId,_tmpStoryId,_tmpCreatedAd,_tmpLikesCount,_tmpImageUrl,_tmpIsLiked)
        _result
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.feature_stories.`data`.entity.StoriesWorkEntity'.")
      }
    }
  }

  public override suspend fun update(storyId: String, isViewed: Boolean): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |UPDATE stories
        |            SET is_viewed = ?
        |            WHERE id = ?
        |        
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (isViewed) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, storyId)
      _stmt.step()
    }
  }

  private fun __fetchRelationshipstoriesWorksAscomExampleFeatureStoriesDataEntityStoriesWorkEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<StoriesWorkEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-argument limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipstoriesWorksAscomExampleFeatureStoriesDataEntityStoriesWorkEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`story_id`,`created_at`,`like_count`,`image_url`,`is_liked` FROM `stories_works` WHERE `story_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "story_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfStoryId: Int = 1
      val _columnIndexOfCreatedAd: Int = 2
      val _columnIndexOfLikesCount: Int = 3
      val _columnIndexOfImageUrl: Int = 4
      val _columnIndexOfIsLiked: Int = 5
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<StoriesWorkEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: StoriesWorkEntity
          val _tmpWorkId: String
          _tmpWorkId = _stmt.getText(_columnIndexOfId)
          val _tmpStoryId: String
          _tmpStoryId = _stmt.getText(_columnIndexOfStoryId)
          val _tmpCreatedAd: String
          _tmpCreatedAd = _stmt.getText(_columnIndexOfCreatedAd)
          val _tmpLikesCount: Int
          _tmpLikesCount = _stmt.getLong(_columnIndexOfLikesCount).toInt()
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpIsLiked: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsLiked).toInt()
          _tmpIsLiked = _tmp != 0
          _item_1 = StoriesWorkEntity(_tmpWorkId,_tmpStoryId,_tmpCreatedAd,_tmpLikesCount,_tmpImageUrl,_tmpIsLiked)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
