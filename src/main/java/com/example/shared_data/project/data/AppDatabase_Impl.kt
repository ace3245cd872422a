/*
 * Creates, checks and serves the projects table behind AppDatabase. Room gets a RoomOpenDelegate
 * from createOpenDelegate. A new database receives the table and a master row that holds the
 * identity hash. An existing database is compared column by column in onValidateSchema. onOpen
 * then starts the invalidation tracker, which watches projects. The ProjectDao is built on first
 * use and shared by every projectDao call. No auto migrations or migration specs are declared
 * here.
 */
package com.example.shared_data.project.`data`

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.example.shared_data.project.`data`.projects.ProjectDao
import com.example.shared_data.project.`data`.projects.ProjectDao_Impl

import kotlin.reflect.KClass

/**
 * Room's implementation of AppDatabase: the projects table, whose columns ProjectDao_Impl reads
 * and writes.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ktlint:standard:class-naming", "ktlint:standard:max-line-length"])
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still create a single
   * ProjectDao_Impl.
   */
  private val _projectDao: Lazy<ProjectDao> = lazy {
    ProjectDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1. The first hash is written to room_master_table and must match the stored
    // one when the database opens; the second is the legacy identity hash that Room also accepts.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "0920e0184d635d0856c2ca86a74746db", "25107ee2d78877212700609dc99984fd") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL and id alone is the primary key, so two projects cannot share
        // an id; onValidateSchema expects exactly these eight columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`id` TEXT NOT NULL, `preview_path` TEXT NOT NULL, `name` TEXT NOT NULL, `model_position` INTEGER NOT NULL, `model_path` TEXT NOT NULL, `cloth_layers` TEXT NOT NULL, `draw_layers` TEXT NOT NULL, `sketch_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running this again only
        // rewrites the hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0920e0184d635d0856c2ca86a74746db')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only projects is dropped; room_master_table stays until createAllTables rewrites its
        // row.
        connection.execSQL("DROP TABLE IF EXISTS `projects`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Ties the tracker to this connection, so writes to projects notify its observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step is applied.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // LinkedHashMap keeps declaration order for the mismatch message, while map equality in
        // the comparison ignores order.
        val _columnsProjects: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Arguments are name, type affinity, notNull, position in the primary key (1 for id, 0 for
        // columns outside the key), default value, and where the column was defined.
        _columnsProjects.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("preview_path", TableInfo.Column("preview_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("model_position", TableInfo.Column("model_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("model_path", TableInfo.Column("model_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("cloth_layers", TableInfo.Column("cloth_layers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("draw_layers", TableInfo.Column("draw_layers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("sketch_type", TableInfo.Column("sketch_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProjects: TableInfo = TableInfo("projects", _columnsProjects, _foreignKeysProjects, _indicesProjects)
        // Reads the table as it actually exists in the open database.
        val _existingProjects: TableInfo = TableInfo.read(connection, "projects")
        // Any difference in columns, foreign keys or indices fails validation, and Room then stops
        // opening the database and reports the Expected and Found text.
        if (!_infoProjects.equals(_existingProjects)) {
          return RoomOpenDelegate.ValidationResult(false,
              "projects(com.example.shared_data.project.data.projects.ProjectEntity).\n Expected:\n" + _infoProjects +
              "\n Found:\n" + _existingProjects)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, and projects is the only tracked table, so observers
    // hear only of writes to it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "projects")
  }

  public override fun clearAllTables() {
    // false because the table has no foreign keys.
    super.performClear(false, "projects")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the converters ProjectDao_Impl needs, so Room can check that they were supplied to the
    // builder.
    _typeConvertersMap.put(ProjectDao::class, ProjectDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Empty, since no auto migrations are declared.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same DAO for the life of this database instance.
   */
  public override fun projectDao(): ProjectDao = _projectDao.value
}
