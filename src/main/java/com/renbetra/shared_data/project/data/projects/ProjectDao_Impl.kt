/*
 * Implements ProjectDao over a RoomDatabase by turning ProjectEntity objects into rows of the
 * projects table and back again. Writes go through an insert adapter whose bind step fixes the
 * column order. Each read prepares a statement, resolves column indexes by name, steps through the
 * rows and rebuilds the entities, then closes the statement in a finally block. The two list
 * fields are stored as text through one shared Converters instance, so reads and writes use the
 * same format. The suspending methods run through performSuspending, and allAsFlow reruns its
 * query whenever projects changes.
 */
package com.renbetra.shared_data.project.data.projects

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.renbetra.shared_data.project.data.Converters
import com.renbetra.shared_domain.entity.DrawLayer
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL"
)
internal class ProjectDao_Impl(
    private val __db: RoomDatabase
) : ProjectDao {
    /**
     * One Converters instance is reused by bind and by all three readers, so the list columns are
     * encoded and decoded in matching ways.
     */
    private val __converters: Converters = Converters()

    /**
     * Used only by insert(). It pairs the SQL below with the bind step that fills its
     * placeholders.
     */
    private val __insertAdapterOfProjectEntity: EntityInsertAdapter<ProjectEntity> = object : EntityInsertAdapter<ProjectEntity>() {
        // With INSERT OR REPLACE, a row that breaks a uniqueness constraint is deleted and the new
        // row is written in its place, which matches the REPLACE strategy declared on
        // ProjectDao.insert.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `projects` (`id`,`preview_path`,`name`,`model_position`,`model_path`,`cloth_layers`,`draw_layers`) VALUES (?,?,?,?,?,?,?)"

        // Placeholder numbers start at 1 and follow the column list above, so 1 is id, 6 is
        // cloth_layers and 7 is draw_layers. Adding or reordering a column means changing both the
        // query and these indexes.
        protected override fun bind(statement: SQLiteStatement, entity: ProjectEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.previewPath)
            statement.bindText(3, entity.name)
            // The Int is widened to a long for the integer binding, and reads narrow it back with
            // toInt(), so any value written from an Int comes back unchanged.
            statement.bindLong(4, entity.modelPosition.toLong())
            statement.bindText(5, entity.modelPath)
            // Each list is stored as one text value. clotsLayersFileNames goes to cloth_layers and
            // drawLayers goes to draw_layers, and each is decoded on read by the paired FromJson
            // method.
            val _tmp: String = __converters.listOfStringToJson(entity.clotsLayersFileNames)
            statement.bindText(6, _tmp)
            val _tmp_1: String = __converters.listOfDrawLayersToJson(entity.drawLayers)
            statement.bindText(7, _tmp_1)
        }
    }

    /**
     * Runs as a write (not read-only) inside a transaction. The adapter binds item and executes
     * the statement on the given connection.
     */
    public override suspend fun insert(item: ProjectEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfProjectEntity.insert(_connection, item)
    }

    public override suspend fun getBy(id: String): ProjectEntity? {
        val _sql: String = "SELECT * FROM projects WHERE id = ?"
        // Opened read-only and outside a transaction, since it runs only one SELECT.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // SQLite parameters are numbered from 1, so the id fills the single ? in the WHERE
                // clause.
                _stmt.bindText(_argIndex, id)
                // Columns are found by name, so the column order of SELECT * does not matter. A
                // missing column throws here, before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "preview_path")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfModelPosition: Int = getColumnIndexOrThrow(_stmt, "model_position")
                val _columnIndexOfModelPath: Int = getColumnIndexOrThrow(_stmt, "model_path")
                val _columnIndexOfClothLayersFileNames: Int = getColumnIndexOrThrow(_stmt, "cloth_layers")
                val _columnIndexOfDrawLayers: Int = getColumnIndexOrThrow(_stmt, "draw_layers")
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
                    val _tmpClotsLayersFileNames: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfClothLayersFileNames)
                    _tmpClotsLayersFileNames = __converters.listOfStringFromJson(_tmp)
                    val _tmpDrawLayers: List<DrawLayer>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDrawLayers)
                    _tmpDrawLayers = __converters.listOfDrawLayersFromJson(_tmp_1)
                    _result = ProjectEntity(_tmpId,_tmpPreviewPath,_tmpName,_tmpModelPosition,_tmpModelPath,_tmpClotsLayersFileNames,_tmpDrawLayers)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads every project once, in the order SQLite returns them. An empty table gives an empty
     * list.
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
                val _columnIndexOfClothLayersFileNames: Int = getColumnIndexOrThrow(_stmt, "cloth_layers")
                val _columnIndexOfDrawLayers: Int = getColumnIndexOrThrow(_stmt, "draw_layers")
                val _result: MutableList<ProjectEntity> = mutableListOf()
                // Each step() moves to the next row until it returns false, and each row becomes
                // one ProjectEntity appended in that order.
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
                    val _tmpClotsLayersFileNames: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfClothLayersFileNames)
                    _tmpClotsLayersFileNames = __converters.listOfStringFromJson(_tmp)
                    val _tmpDrawLayers: List<DrawLayer>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDrawLayers)
                    _tmpDrawLayers = __converters.listOfDrawLayersFromJson(_tmp_1)
                    _item = ProjectEntity(_tmpId,_tmpPreviewPath,_tmpName,_tmpModelPosition,_tmpModelPath,_tmpClotsLayersFileNames,_tmpDrawLayers)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a flow without querying right away. The query runs when the flow is collected and
     * again after each change to projects, so collectors get a fresh full list each time.
     */
    public override fun allAsFlow(): Flow<List<ProjectEntity>> {
        val _sql: String = "SELECT * FROM projects"
        // The arguments mean no transaction and watch only the projects table, so inserts and
        // deletes there trigger a rerun.
        return createFlow(__db, false, arrayOf("projects")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "preview_path")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfModelPosition: Int = getColumnIndexOrThrow(_stmt, "model_position")
                val _columnIndexOfModelPath: Int = getColumnIndexOrThrow(_stmt, "model_path")
                val _columnIndexOfClothLayersFileNames: Int = getColumnIndexOrThrow(_stmt, "cloth_layers")
                val _columnIndexOfDrawLayers: Int = getColumnIndexOrThrow(_stmt, "draw_layers")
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
                    val _tmpClotsLayersFileNames: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfClothLayersFileNames)
                    _tmpClotsLayersFileNames = __converters.listOfStringFromJson(_tmp)
                    val _tmpDrawLayers: List<DrawLayer>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDrawLayers)
                    _tmpDrawLayers = __converters.listOfDrawLayersFromJson(_tmp_1)
                    _item = ProjectEntity(_tmpId,_tmpPreviewPath,_tmpName,_tmpModelPosition,_tmpModelPath,_tmpClotsLayersFileNames,_tmpDrawLayers)
                    _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the project with the given id. If no row has that id, nothing changes and no error
     * is raised.
     */
    public override suspend fun deleteBy(id: String): Unit {
        val _sql: String = "DELETE FROM projects WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // A single step() executes the DELETE. It yields no rows, so the result is not
                // checked.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Asks the database to supply no converters, because the Converters used here is created
         * by the class itself.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
