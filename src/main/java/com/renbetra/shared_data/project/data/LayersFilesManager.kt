package com.renbetra.shared_data.project.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbetra.shared_data.project.data.projects.ProjectEntity
import com.renbetra.shared_domain.entity.LayerUi
import com.renbetra.shared_domain.entity.ProjectUi
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Менеджер для работы с файлами слоев и их хранилищем на устройстве.
 * Отвечает за:
 * - Сохранение слоев проекта в приватное хранилище приложения
 * - Загрузку слоев из файлов
 * - Управление файловой структурой для рисовальных слоев
 *
 * @param context Контекст приложения, инжектится через Dagger
 */

class LayersFilesManager @Inject constructor(
    @ApplicationContext private val context: Context
){
    companion object {
        private const val DRAW_LAYER_PATH = "layers"
    }

    /**
     * Загружает данные слоев из файлов.
     * Ошибки перехватываются: нечитаемый файл пропускается.
     *
     * @param layerFileNames Список имен файлов для загрузки
     * @return Список объектов LayerUi, восстановленных из файлов
     */
    suspend fun getLayersBy(layerFileNames: List<String>):List<LayerUi> {
        // Runs on the IO dispatcher because openFileInput and readLine block; callers may suspend
        // from the main thread.
        return withContext(Dispatchers.IO){
            try {
                val layers = mutableListOf<LayerUi>()
                val gson = Gson()
                val type = object : TypeToken<LayerUi>() {}.type

                // Each file has its own try, so a missing or malformed file is skipped and the
                // rest still load; the result can be shorter than layerFileNames.
                layerFileNames.forEach {
                    try {
                        // Names are resolved against the app's private files directory, so they
                        // must be plain names without path separators.
                        var ins  = BufferedReader(InputStreamReader(context.openFileInput(it)))

                        val sb = StringBuilder()
                        ins.use { t ->
                            var line = t.readLine()
                            // readLine drops line breaks, so the JSON is rejoined without them;
                            // this is fine for Gson output, which has no raw newlines inside
                            // strings.
                            while(line != null){
                                sb.append(line)
                                line = ins.readLine()
                            }
                        }

                        val json = sb.toString()
                        val layer: LayerUi = gson.fromJson(json, type)
                        layers.add(layer)
                    }
                    catch (e:Exception){ e.printStackTrace() }
                }

                layers
            }
            catch (e:Exception){
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * Сохраняет данные слоев проекта в файлы.
     *
     * Особенности:
     * 1. Каждый слой сохраняется в отдельный файл
     * 2. Имя файла формируется как "[id_проекта]_[индекс_слоя]"
     * 3. Использует режим MODE_PRIVATE (доступно только этому приложению)
     * 4. Сериализация в JSON формат
     *
     * @param projectUi Проект, данные слоев которого нужно сохранить
     * @return Список имен созданных файлов
     */
    suspend fun setLayers(projectUi: ProjectUi):List<String>
    {
        return withContext(Dispatchers.IO) {
            try {
                val layers = projectUi.layers.toMutableList()
                val path = mutableListOf<String>()
                val gson = Gson()
                layers.forEachIndexed { i, t ->
                    val name = "${projectUi.id}_$i"
                    try {
                        var ours = OutputStreamWriter(context.openFileOutput(name, Context.MODE_PRIVATE))
                        ours.use {
                            val json = gson.toJson(t)
                            it.write(json)
                            // A name is added only after its JSON was written without throwing, so
                            // the returned list lists just the files that were written.
                            path.add(name)
                        }
                    }
                    catch (e:Exception){ e.printStackTrace() }
                }
                path
            }
            catch (e:Exception){
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * Удаляет файлы слоев проекта; папки рисовальных слоев и превью
     * удаляются только если существует папка слоев.
     */
    suspend fun deleteStorageData(projectEntity: ProjectEntity) {
        return withContext(Dispatchers.IO){
            try {
                // deleteFile returns false for a missing name and does not throw, so absent layer
                // files do not stop the loop.
                projectEntity.clotsLayersFileNames.forEach { context.deleteFile(it) }
                var parent = File(context.filesDir, DRAW_LAYER_PATH)
                if(parent.exists()){
                    // Each draw layer has a directory named by layerId under "layers", and
                    // deleteRecursively removes its contents too.
                    projectEntity.drawLayers.forEach { File(parent, it.layerId).deleteRecursively() }
                    context.deleteFile(projectEntity.previewPath)
                }
            }
            catch (e:Exception){ e.printStackTrace() }
            // The explicit Unit makes the withContext block return Unit to match the function's
            // return type.
            Unit
        }
    }
}
