/*
 * Implements ProjectDao on a RoomDatabase by preparing SQLite statements on connections that Room
 * hands to each block. Writes go through one insert adapter that binds eight columns, and the two
 * list fields are stored as JSON text through Converters. Reads look up column indexes by name,
 * step through the rows and rebuild ProjectEntity with the same converters in reverse. Suspending
 * calls run through performSuspending, while allAsFlow uses createFlow on the projects table so
 * the query runs again after writes. Each prepared statement is closed in a finally block.
 */
package com.example.shared_data.project.data.projects

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.example.shared_data.project.`data`.Converters
import com.example.shared_domain.entity.DrawLayer
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
internal class ProjectDao_Impl(
  __db: RoomDatabase,
) : ProjectDao {
  /**
   * Assigned in init from the constructor parameter of the same name; every query and the flow run
   * against it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert.
   */
  private val __insertAdapterOfProjectEntity: EntityInsertAdapter<ProjectEntity>

  /**
   * One instance serves both writes and reads, so the JSON written for list columns is parsed by
   * the matching conversion.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    this.__insertAdapterOfProjectEntity = object : EntityInsertAdapter<ProjectEntity>() {
      // INSERT OR REPLACE makes a conflicting row get replaced instead of raising an error. The
      // column order here fixes the bind positions 1 to 8 used below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `projects` (`id`,`preview_path`,`name`,`model_position`,`model_path`,`cloth_layers`,`draw_layers`,`sketch_type`) VALUES (?,?,?,?,?,?,?,?)"

      // Positions are 1-based and follow the column list; for example, entity.name goes to
      // position 3, which is `name`.
      protected override fun bind(statement: SQLiteStatement, entity: ProjectEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.previewPath)
        statement.bindText(3, entity.name)
        // The Int is stored as a SQLite integer and read back with getLong().toInt().
        statement.bindLong(4, entity.modelPosition.toLong())
        statement.bindText(5, entity.modelPath)
        // The property clotsLayersFileNames is stored under the column name cloth_layers as JSON
        // text.
        statement.bindText(6, __converters.listOfStringToJson(entity.clotsLayersFileNames))
        statement.bindText(7, __converters.listOfDrawLayersToJson(entity.drawLayers))
        statement.bindText(8, entity.sketchType)
      }
    }
  }

  /**
   * The flags mark the call as not read-only and run it in a transaction.
   */
  public override suspend fun insert(item: ProjectEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProjectEntity.insert(_connection, item)
  }

  public override suspend fun getBy(id: String): ProjectEntity? {
    val _sql: String = "SELECT * FROM projects WHERE id = ?"
    // Runs as a read-only call without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds the id to the single placeholder; argument positions start at 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Indexes are resolved by name, so the column order of SELECT * does not matter; a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "preview_path")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfModelPosition: Int = getColumnIndexOrThrow(_stmt, "model_position")
        val _columnIndexOfModelPath: Int = getColumnIndexOrThrow(_stmt, "model_path")
        val _columnIndexOfClotsLayersFileNames: Int = getColumnIndexOrThrow(_stmt, "cloth_layers")
        val _columnIndexOfDrawLayers: Int = getColumnIndexOrThrow(_stmt, "draw_layers")
        val _columnIndexOfSketchType: Int = getColumnIndexOrThrow(_stmt, "sketch_type")
        // Holds at most one row, because only the first step is taken.
        val _result: ProjectEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPreviewPath: String
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpModelPosition: Int
          _tmpModelPosition = _stmt.getLong(_columnIndexOfModelPosition).toInt()
          val _tmpModelPath: String
          _tmpModelPath = _stmt.getText(_columnIndexOfModelPath)
          val _tmpClotsLayersFileNames: String
          _tmpClotsLayersFileNames = _stmt.getText(_columnIndexOfClotsLayersFileNames)
          val _tmp: List<String>
          // Decodes the JSON text written by listOfStringToJson back into the file-name list.
          _tmp = __converters.listOfStringFromJson(_tmpClotsLayersFileNames)
          val _tmpDrawLayers: String
          _tmpDrawLayers = _stmt.getText(_columnIndexOfDrawLayers)
          val _tmp_1: List<DrawLayer>
          _tmp_1 = __converters.listOfDrawLayersFromJson(_tmpDrawLayers)
          val _tmpSketchType: String
          _tmpSketchType = _stmt.getText(_columnIndexOfSketchType)
          // Arguments are positional, so their order must match the ProjectEntity constructor.
          _result = ProjectEntity(_tmpId, _tmpPreviewPath, _tmpName, _tmpModelPosition, _tmpModelPath, _tmp, _tmp_1, _tmpSketchType)
        } else {
          // No matching row gives null.
          _result = null
        }
        // Returns from the lambda only, and the finally block still closes the statement.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as getBy but collects every row. An empty table gives an empty list.
   */
  public override suspend fun all(): List<ProjectEntity> {
    val _sql: String = "SELECT * FROM projects"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "preview_path")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfModelPosition: Int = getColumnIndexOrThrow(_stmt, "model_position")
        val _columnIndexOfModelPath: Int = getColumnIndexOrThrow(_stmt, "model_path")
        val _columnIndexOfClotsLayersFileNames: Int = getColumnIndexOrThrow(_stmt, "cloth_layers")
        val _columnIndexOfDrawLayers: Int = getColumnIndexOrThrow(_stmt, "draw_layers")
        val _columnIndexOfSketchType: Int = getColumnIndexOrThrow(_stmt, "sketch_type")
        val _result: MutableList<ProjectEntity> = mutableListOf()
        // step() returns false once the last row has been read, which ends the loop.
        while (_stmt.step()) {
          val _item: ProjectEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPreviewPath: String
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpModelPosition: Int
          _tmpModelPosition = _stmt.getLong(_columnIndexOfModelPosition).toInt()
          val _tmpModelPath: String
          _tmpModelPath = _stmt.getText(_columnIndexOfModelPath)
          val _tmpClotsLayersFileNames: String
          _tmpClotsLayersFileNames = _stmt.getText(_columnIndexOfClotsLayersFileNames)
          val _tmp: List<String>
          _tmp = __converters.listOfStringFromJson(_tmpClotsLayersFileNames)
          val _tmpDrawLayers: String
          _tmpDrawLayers = _stmt.getText(_columnIndexOfDrawLayers)
          val _tmp_1: List<DrawLayer>
          _tmp_1 = __converters.listOfDrawLayersFromJson(_tmpDrawLayers)
          val _tmpSketchType: String
          _tmpSketchType = _stmt.getText(_columnIndexOfSketchType)
          _item = ProjectEntity(_tmpId, _tmpPreviewPath, _tmpName, _tmpModelPosition, _tmpModelPath, _tmp, _tmp_1, _tmpSketchType)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Not suspending: the query runs only when the Flow is collected, and it runs again each time
   * Room reports the projects table as changed.
   */
  public override fun allAsFlow(): Flow<List<ProjectEntity>> {
    val _sql: String = "SELECT * FROM projects"
    // false means no transaction, and "projects" is the only table watched for invalidation.
    return createFlow(__db, false, arrayOf("projects")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "preview_path")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfModelPosition: Int = getColumnIndexOrThrow(_stmt, "model_position")
        val _columnIndexOfModelPath: Int = getColumnIndexOrThrow(_stmt, "model_path")
        val _columnIndexOfClotsLayersFileNames: Int = getColumnIndexOrThrow(_stmt, "cloth_layers")
        val _columnIndexOfDrawLayers: Int = getColumnIndexOrThrow(_stmt, "draw_layers")
        val _columnIndexOfSketchType: Int = getColumnIndexOrThrow(_stmt, "sketch_type")
        val _result: MutableList<ProjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProjectEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPreviewPath: String
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpModelPosition: Int
          _tmpModelPosition = _stmt.getLong(_columnIndexOfModelPosition).toInt()
          val _tmpModelPath: String
          _tmpModelPath = _stmt.getText(_columnIndexOfModelPath)
          val _tmpClotsLayersFileNames: String
          _tmpClotsLayersFileNames = _stmt.getText(_columnIndexOfClotsLayersFileNames)
          val _tmp: List<String>
          _tmp = __converters.listOfStringFromJson(_tmpClotsLayersFileNames)
          val _tmpDrawLayers: String
          _tmpDrawLayers = _stmt.getText(_columnIndexOfDrawLayers)
          val _tmp_1: List<DrawLayer>
          _tmp_1 = __converters.listOfDrawLayersFromJson(_tmpDrawLayers)
          val _tmpSketchType: String
          _tmpSketchType = _stmt.getText(_columnIndexOfSketchType)
          _item = ProjectEntity(_tmpId, _tmpPreviewPath, _tmpName, _tmpModelPosition, _tmpModelPath, _tmp, _tmp_1, _tmpSketchType)
          _result.add(_item)
        }
        // Each run returns a new list, which the Flow emits.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deleting an id that does not exist removes nothing and raises no error.
   */
  public override suspend fun deleteBy(id: String): Unit {
    val _sql: String = "DELETE FROM projects WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // A single step runs the DELETE; it produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because Converters is constructed directly in this class instead of being supplied to
     * the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
