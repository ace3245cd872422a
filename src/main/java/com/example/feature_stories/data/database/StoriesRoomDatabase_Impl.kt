/*
 * Supplies the concrete StoriesRoomDatabase that Room instantiates. It creates, drops, opens and
 * validates both tables through an open delegate. It registers the same two tables with the
 * invalidation tracker and with clearAllTables, so observers see changes and a clear empties both.
 * It hands out one lazily built StoriesDao_Impl. The table SQL, the validation column lists and
 * the entity annotations must all describe the same columns, or validation fails on open.
 */
package com.example.feature_stories.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.example.feature_stories.data.dao.StoriesDao
import com.example.feature_stories.data.dao.StoriesDao_Impl

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ktlint:standard:class-naming", "ktlint:standard:max-line-length"])
internal class StoriesRoomDatabase_Impl : StoriesRoomDatabase() {
  /**
   * The lazy delegate builds the DAO on first access and reuses that instance afterwards; Kotlin's
   * default lazy mode is synchronized, so concurrent first calls still get one instance.
   */
  private val _storiesDao: Lazy<StoriesDao> = lazy {
    StoriesDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The delegate carries the schema version and identity hashes that Room compares with the
    // stored database to decide between creating, migrating or just opening it.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "dc0b3bc39d7ddfb02f5b6bbcef77d983", "0fa8a0658fc57adbc4602f66830f4770") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this run on a file that already holds the table; booleans are stored
        // as INTEGER, and no foreign key ties stories_works.story_id to stories.id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` TEXT NOT NULL, `author_name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `modified_ad` TEXT NOT NULL, `like_count` INTEGER NOT NULL, `views_total` INTEGER NOT NULL, `views_unique` INTEGER NOT NULL, `is_viewed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stories_works` (`id` TEXT NOT NULL, `story_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `like_count` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `is_liked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Records the identity hash in room_master_table; INSERT OR REPLACE keeps a single row
        // even when creation is repeated.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc0b3bc39d7ddfb02f5b6bbcef77d983')")
      }

      // Drops only the two entity tables, leaving room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `stories`")
        connection.execSQL("DROP TABLE IF EXISTS `stories_works`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on the newly opened connection so queries observing these tables
        // get notified of writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears any FTS sync triggers before a migration alters tables; neither table here is
        // FTS.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected shape of each table against what TableInfo.read finds on disk,
      // stopping at the first mismatch. In each Column, true marks NOT NULL and the position 1
      // marks id as the sole primary key column, while 0 marks every other column as outside the
      // key.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsStories: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("author_name", TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("modified_ad", TableInfo.Column("modified_ad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("like_count", TableInfo.Column("like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("views_total", TableInfo.Column("views_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("views_unique", TableInfo.Column("views_unique", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStories.put("is_viewed", TableInfo.Column("is_viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStories: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStories: TableInfo = TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories)
        val _existingStories: TableInfo = TableInfo.read(connection, "stories")
        // A mismatch returns a failed result with both the expected and the found description, so
        // the difference can be read from the message.
        if (!_infoStories.equals(_existingStories)) {
          return RoomOpenDelegate.ValidationResult(false,
              "stories(com.example.feature_stories.data.entity.StoriesEntity).\n Expected:\n" + _infoStories +
              "\n Found:\n" + _existingStories)
        }
        val _columnsStoriesWorks: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStoriesWorks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoriesWorks.put("story_id", TableInfo.Column("story_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoriesWorks.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoriesWorks.put("like_count", TableInfo.Column("like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoriesWorks.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoriesWorks.put("is_liked", TableInfo.Column("is_liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoriesWorks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoriesWorks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStoriesWorks: TableInfo = TableInfo("stories_works", _columnsStoriesWorks, _foreignKeysStoriesWorks, _indicesStoriesWorks)
        val _existingStoriesWorks: TableInfo = TableInfo.read(connection, "stories_works")
        if (!_infoStoriesWorks.equals(_existingStoriesWorks)) {
          return RoomOpenDelegate.ValidationResult(false,
              "stories_works(com.example.feature_stories.data.entity.StoriesWorkEntity).\n Expected:\n" + _infoStoriesWorks +
              "\n Found:\n" + _existingStoriesWorks)
        }
        // Both tables matched, so no error message is attached.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table and view maps stay empty because the schema has no FTS tables or views; only
   * the two entity tables are tracked.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "stories", "stories_works")
  }

  public override fun clearAllTables() {
    // Passes false for foreign keys, matching the empty foreign key sets declared during
    // validation.
    super.performClear(false, "stories", "stories_works")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Looks up which type converters the DAO needs from its implementation rather than listing
    // them here.
    _typeConvertersMap.put(StoriesDao::class, StoriesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migrations, so this set and the list below are both empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO.
   */
  public override fun storiesDao(): StoriesDao = _storiesDao.value
}
