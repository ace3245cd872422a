/*
 * Backs the project editing screen: it loads a project, keeps the clothing catalogue's checked
 * marks in step with a list of layers, and drives colors, drawing mode, undo, redo and saving.
 * Each part of the screen reads its own StateFlow (project, drawing mode, colors, layers, cloth
 * types) plus the Compose list clothItemsC. Handlers copy the current value into a mutable list,
 * edit it, and publish a new state object. A clothing layer records its type, item and size index
 * in checkedPosition, which undo, redo and refresh use to uncheck or recheck the matching
 * catalogue entry. loadProject has to run first, because several handlers return early while
 * project is null, and clickedType and clickedItem pick the entries that size clicks edit.
 */
package com.example.feature_edit_project.feature_main.presentation

import android.content.Context
import android.content.res.AssetManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtenia.draw_engine.DrawEngine.domain.Layer
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import com.example.feature_edit_project.feature_brushes.presentation.ColorUi
import com.example.feature_edit_project.feature_main.data.ContentRepository
import com.example.feature_edit_project.feature_main.data.copyToList
import com.example.feature_edit_project.feature_main.domain.ClotheItemUi
import com.example.feature_edit_project.feature_main.utils.ClothesTypeEventTracker
import com.example.feature_edit_project.feature_main.utils.LayersCacheManager
import com.example.feature_edit_project.feature_main.utils.toDomain
import com.example.feature_edit_project.feature_tutorial.data.TutorialRepository
import com.example.shared_domain.ContestPeriod
import com.example.shared_domain.IProjectRepository
import com.example.shared_domain.entity.CheckedPositionUi
import com.example.shared_domain.entity.LayerUi
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.map

/**
 * Two content repositories are injected: clothesRepository builds the clothing types for a model,
 * and modelsRepository lists the models so loadProject can read the project's model type.
 */
class MainViewModel @Inject constructor(
    private val assetManager: AssetManager,
    private val storeInteractor: StoreInteractor,
    private val clothesRepository: ContentRepository,
    private val tutorialRepository: TutorialRepository,
    private val projectRepository: IProjectRepository,
    private val modelsRepository: com.example.shared_data.project.data.models.ContentRepository,
    private val clothesTypeEventTracker: ClothesTypeEventTracker,
) : ViewModel() {

    /**
     * Null until loadProject finds the project; several handlers and loadContent do nothing while
     * it is null.
     */
    private val _project = MutableStateFlow<ProjectUi?>(null)
    val project = _project.asStateFlow()

    /**
     * Index of the clothing type chosen last, used by size clicks and refresh to address
     * clothTypesState; it starts at 0, the type that loadContent marks active.
     */
    private var clickedType = 0
    /**
     * Index of the item tapped last within the current type; it is stored before the lock check,
     * so a tap on a locked item still changes it.
     */
    private var clickedItem = 0

    private val _drawingModeState = MutableStateFlow(MainFragmentState.DrawingModeState())
    val drawingModeState = _drawingModeState.asStateFlow()

    private val _colorsState = MutableStateFlow(MainFragmentState.ColorsState())
    val colorsState = _colorsState.asStateFlow()

    private val _layersState = MutableStateFlow(MainFragmentState.LayersState())
    val layersState = _layersState.asStateFlow()

    private val _clothTypesState = MutableStateFlow(MainFragmentState.ClothTypesState())
    val clothTypesState = _clothTypesState.asStateFlow()

    /**
     * Items of the current type, kept as a Compose snapshot list so the item grid recomposes on
     * clear and addAll; item taps edit this list, not clothTypesState.
     */
    val clothItemsC = mutableStateListOf<ClotheItemUi>()

    private val _isPurchased = MutableStateFlow(false)
    /**
     * Filled by the collector in init from storeInteractor.isPurchased; false until the first
     * emission.
     */
    fun isPurchased() = _isPurchased.asStateFlow()

    // Buffered until the screen collects, so an event sent before it starts is not lost.
    private val _uiEvent = Channel<MainUiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Position of the palette picked last; the palettes dialog opens with it checked.
     */
    var palettePosition = 0
        private set

    /**
     * Ads are offered exactly when the purchase flag is false.
     */
    val isAdsAvailable: Flow<Boolean> = _isPurchased.map { !it }

    /**
     * The contest is open to paying users, and to everyone during its free period.
     */
    fun isContestAvailable() = storeInteractor.isPurchasedNow() || ContestPeriod.isFree()

    init {
        // Collects for the life of viewModelScope. When a purchase arrives after a project is
        // loaded, the content is rebuilt with isLockVisible false so locked items open; a false
        // emission only updates the flag.
        viewModelScope.launch(Dispatchers.IO) {
            storeInteractor.isPurchased.collect {
                _isPurchased.value = it
                _project.value?.let { project ->
                    if (it) loadContent(assetManager, project.modelId)
                }
            }
        }
    }

    /**
     * Sets a default palette at once, then on IO reads the project, turns on free drawing if its
     * model has type free_drawing, copies saved draw layers into the cache, publishes the project
     * and, outside free drawing, loads the clothing content. An unknown projectId leaves
     * everything but the colors untouched.
     */
    fun loadProject(context: Context, projectId: String) {
        val tempColors = toListOfColorsUi(
            listOf(
                "#FF3944",
                "#FFEB1B",
                "#34C40A",
                "#44D3FF",
                "#2B2BC5",
                "#FFFFFF",
                "#000000"
            )
        )
        // The first color comes out active, because toListOfColorsUi marks index 0.
        _colorsState.value = MainFragmentState.ColorsState(tempColors)

        viewModelScope.launch(Dispatchers.IO) {
            val project = projectRepository.getProjectBy(projectId) ?: return@launch

            val allModels = modelsRepository.getListOfModels(context.assets)
            allModels.firstOrNull { it.id == project.modelId }?.let { clickedModel ->
                if (clickedModel.type == "free_drawing") {
                    // withContext suspends until the state is set on Main, so the free-drawing
                    // flag is already in place when the check before loadContent reads it.
                    withContext(Dispatchers.Main) {
                        _drawingModeState.value =
                            MainFragmentState.DrawingModeState(isDrawingEnabled = true, isFreeDrawing = true)
                    }
                }
            }


            // Saved draw layers go into cache storage here; onSave moves the engine's layers back
            // to permanent storage and then clears the cache.
            project.drawLayers.forEach {
                LayersCacheManager.transferLayerToCacheStorage(context, it.layerId)
            }
            // Published before loadContent, which reads project.value and does nothing while it is
            // null.
            _project.value = project

            if (!drawingModeState.value.isFreeDrawing)
                loadContent(context.assets, project.modelId)

            // Only the visible layer list is taken from the project, after the content has been
            // loaded.
            _layersState.value = MainFragmentState.LayersState(listOfLayers = project.layers)
        }
    }


    /**
     * A new stroke extends the current layers and empties the redo stack, as it empties the
     * engine's redo history.
     */
    fun addDrawLayerToStack() {
        // The new layer keeps a default checkedPosition and no image, so undo and redo handle it
        // through isDrawLayer and never touch the catalogue for it.
        val list = layersState.value.listOfLayers.toMutableList()
        list.add(
            LayerUi(
                checkedPosition = CheckedPositionUi(),
                isDrawLayer = true
            )
        )
        _layersState.value = MainFragmentState.LayersState(list)
    }

    fun checkForTutorial() {
        val isVisible = tutorialRepository.isTutorialAlreadyShowing()
        // The tutorial opens on the first visit only; the flag is stored before it shows.
        if (isVisible.not()) {
            tutorialRepository.setTutorialVisibility(true)
            _uiEvent.trySend(MainUiEvent.ShowTutorial)
        }
    }

    /**
     * Rebuilds the clothing types for the model from the assets, with lock marks when nothing is
     * purchased, and passes the project's layers to the repository. It does nothing if there is no
     * project or its layers are null. The first type is made active, matching clickedType's start
     * of 0, and then the isSelected marks are recomputed.
     */
    private suspend fun loadContent(assetManager: AssetManager, modelPosition: Int) {
        val isLockVisible = storeInteractor.isPurchased().not()
        project.value?.let {
            it.layers?.let {
                val clothesContentList = clothesRepository.getContentByModelPosition(
                    assetManager,
                    modelPosition,
                    isLockVisible,
                    it
                )
                            .toMutableList()
                // Expects the repository to return at least one type, since index 0 is replaced
                // here.
                clothesContentList.set(
                    0,
                    clothesContentList[0].copy(
                        isActive = true
                    )
                )
                // changeFlag is flipped so that a rebuild with equal content still yields a state
                // different from the previous one.
                _clothTypesState.value = MainFragmentState.ClothTypesState(
                    clothTypes = clothesContentList,
                    changeFlag = _clothTypesState.value.changeFlag.not()
                )
                // Runs after publishing, because it reads the list back from _clothTypesState.
                checkAndToggleSelectedClotheTypes()
            }
        }
    }

    /**
     * Makes the type at position the only active one and reports its title to the tracker.
     * getOrNull guards only the tracker call; position must be a valid index for the set below.
     */
    fun onItemClotheTypeClicked(position: Int) {
        clickedType = position
        val list = _clothTypesState.value.clothTypes.toMutableList()
        list.getOrNull(position)?.let { clothesTypeEventTracker.onClotheTypeChosen(it.title) }
        // Every active type is switched off first, so exactly one type ends up active.
        list.forEachIndexed { index, clotheTypeUi ->
            if (clotheTypeUi.isActive) {
                list.set(
                    index,
                    list[index].copy(
                        isActive = false
                    )
                )
            }
        }
        list.set(
            position,
            list[position].copy(
                isActive = true
            )
        )
        checkAndToggleSelectedClotheTypes()
        _clothTypesState.value = MainFragmentState.ClothTypesState(
            clothTypes = list,
            changeFlag = clothTypesState.value.changeFlag.not()
        )
    }

    /**
     * Marks a type isSelected when at least one of its items is checked and clears the mark
     * otherwise, copying only the entries whose mark changes. Example: items checked [false, true]
     * give isSelected true, [false, false] give false. The published state carries the default
     * changeFlag.
     */
    private fun checkAndToggleSelectedClotheTypes() {
        val list = _clothTypesState.value.clothTypes.toMutableList()
        list.forEachIndexed { index, clotheTypeUi ->
            var flag = false
            list[index].items.forEachIndexed { _index, clotheItemUi ->
                if (list[index].items[_index].isChecked) {
                    flag = true
                }
            }
            if (flag) {
                if (!list[index].isSelected)
                    list.set(index, list[index].copy(isSelected = true))
            } else {
                if (list[index].isSelected)
                    list.set(index, list[index].copy(isSelected = false))
            }

        }
        _clothTypesState.value = MainFragmentState.ClothTypesState(
            clothTypes = list
        )
    }

    /**
     * Handles a tap on an item of the current type in clothItemsC. A locked item only calls
     * onLockedItem. An item without sizes acts like a radio button: every checked item is
     * unchecked and its layers removed by image path, then the tapped one is checked and added as
     * a layer unless it was checked before. An item with sizes only opens or closes its size list.
     * An invalid position does nothing.
     */
    fun onItemClothesItemClicked(position: Int, onLockedItem: () -> Unit = { }) {
        val clothTypesList = clothTypesState.value.clothTypes.toMutableList()
        val clothItemsList = clothItemsC.toMutableList()
        val layers = layersState.value.listOfLayers.toMutableList()
        clickedItem = position
        clothItemsList.getOrNull(position)?.let { clothItem ->
            // Проверка блок сложено на элементе
            if (clothItemsList[position].isLockVisible) {
                onLockedItem()
                return
            }
            // Проверка нет ли внутри у элемента размеров
            if (clothItemsList[position].sizes.isEmpty()) {
                // Read before the loop below unchecks it, so a second tap on a checked item leaves
                // nothing checked.
                val isCheckedBefore = clothItemsList[position].isChecked
                //Погасить остальные по типу если что-то на них уже включено
                clothItemsList.forEachIndexed { index, item ->
                        if (item.isChecked) {
                            clothItemsList[index] = clothItemsList[index].copy(isChecked = false)
                            // Walked in reverse so removeAt does not shift indexes still to be
                            // visited; every layer with this image is removed, not only the first.
                            layers.withIndex().reversed().forEach { (layerIndex, layerUi) ->
                                if (layerUi.clothesImagePath == clothItemsList[index].image)
                                    layers.removeAt(layerIndex)
                            }
                        }
                    }
                if (isCheckedBefore) {
                    clothItemsList[position] =
                        clothItemsList[position].copy(isChecked = false)
                }
                else {
                    // The new layer's size of -1 marks a layer without a size, which undo, redo
                    // and refresh check before indexing sizes.
                    clothItemsList[position] =
                        clothItemsList[position].copy(isChecked = true)

                    // Отталкиваемся от позиции, вписываем в картинку и записываем на слой
                    clothItemsList[position].let { item ->
                        layers.add(
                            LayerUi(
                                clothesImagePath = item.image,
                                checkedPosition = CheckedPositionUi(
                                    type = clickedType,
                                    item = clickedItem,
                                    size = -1
                                )
                            )
                        )
                    }
                }
            } else {
                val isShowingBefore = clothItemsList[position].isClothesSizeVisible
                //Сложить размеры на остальных, если они развернуты
                clothItemsList.forEachIndexed { index, item ->
                    if (item.isClothesSizeVisible)
                        clothItemsList[index] =
                            clothItemsList[index].copy(isClothesSizeVisible = false)
                }
                clothItemsList[position] =
                    clothItemsList[position].copy(isClothesSizeVisible = !isShowingBefore)
            }
            _clothTypesState.value = MainFragmentState.ClothTypesState(clothTypesList)
            _layersState.value = MainFragmentState.LayersState(layers, layers)
            // The list is refilled in place, so Compose observers of clothItemsC see the edit.
            clothItemsC.clear()
            clothItemsC.addAll(clothItemsList)

        }
    }

    /**
     * Toggles size position of item clickedItem in type clickedType. Other checked items of the
     * type are unchecked with all their sizes and their layers removed. The tapped size's layer is
     * removed if it was on, or added with its size index if it was off. The item's isChecked then
     * mirrors whether any of its sizes is checked.
     */
    fun onItemClotheSizeClicked(position: Int) {
        if (project.value == null) return
        val clothTypesList = clothTypesState.value.clothTypes.toMutableList()
        val layers = layersState.value.listOfLayers.toMutableList()

        //Записываем нынешнее состояние до изменений
        val isCheckedBefore = try {
            clothTypesList[clickedType]
                .items[clickedItem]
                .sizes[position].isChecked
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            return
        }

        //Перебираем все айтемы текущего типа, выключая включённые, кроме нажатого
        for (namesIndex in 0..clothTypesList[clickedType].items.size - 1) {
            // For the tapped item, only the tapped size's layer is dropped; its other sizes keep
            // their marks.
            if (namesIndex == clickedItem) {
                //Если нажатый размер был включён, убираем его слой
                if (isCheckedBefore) layers.withIndex().reversed().forEach { (index, layerUi) ->
                    if (layerUi.clothesImagePath == clothTypesList[clickedType].items[clickedItem].sizes[position].image)
                        layers.removeAt(index)
                }

            } else if (clothTypesList[clickedType].items[namesIndex].isChecked) {

                clothTypesList[clickedType]
                    .items[namesIndex] =
                    clothTypesList[clickedType].items[namesIndex].copy(
                        isChecked = false
                    )
                for (sizesItem in 0..clothTypesList[clickedType].items[namesIndex].sizes.size - 1) {
                    if (clothTypesList[clickedType].items[namesIndex].sizes[sizesItem].isChecked)
                        clothTypesList[clickedType]
                            .items[namesIndex]
                            .sizes[sizesItem] =
                            clothTypesList[clickedType].items[namesIndex].sizes[sizesItem].copy(
                                isChecked = false
                            )
                    // Runs for every size, checked or not, so layers for all of this item's sizes
                    // are removed.
                    layers.withIndex().reversed().forEach { (index, layerUi) ->
                        if (layerUi.clothesImagePath ==
                            clothTypesList[clickedType].items[namesIndex].sizes[sizesItem].image
                        )
                            layers.removeAt(index)
                    }
                }
            }
        }
        //Записываем новую проверку размера на текущей простроке
        clothTypesList[clickedType]
            .items[clickedItem]
            .sizes[position] =
            clothTypesList[clickedType].items[clickedItem].sizes[position].copy(
                isChecked = !isCheckedBefore
            )
        //Проверяем и обновляем состояние самой простроки в списке
        clothTypesList[clickedType]
            .items[clickedItem] =
            clothTypesList[clickedType].items[clickedItem].copy(
                isChecked = false
            )
        // Example: sizes checked [false, true, false] mark the item checked at the first hit and
        // stop; all false leaves it unchecked from the step above.
        for (sizeItem in 0..clothTypesList[clickedType].items[clickedItem].sizes.size - 1) {
            if (clothTypesList[clickedType].items[clickedItem].sizes[sizeItem].isChecked) {
                clothTypesList[clickedType]
                    .items[clickedItem] =
                    clothTypesList[clickedType].items[clickedItem].copy(
                        isChecked = true
                    )
                break
            }
        }
        // Отталкиваемся от позиции, вписываем в картинку и записываем на слой
        if (!isCheckedBefore) {
            clothTypesList[clickedType].items[clickedItem].sizes[position].let { item ->
                layers.add(
                    LayerUi(
                        clothesImagePath = item.image,
                        checkedPosition = CheckedPositionUi(
                            type = clickedType,
                            item = clickedItem,
                            size = position
                        )
                    )
                )
            }
        }

        _layersState.value =
            MainFragmentState.LayersState(listOfLayers = layers, stackLayers = layers)
        _clothTypesState.value = MainFragmentState.ClothTypesState(
            clothTypes = clothTypesList,
            changeFlag = clothTypesState.value.changeFlag.not()
        )
    }

    /**
     * Clears the clothing selection: each layer with an image path, or that is not a draw layer,
     * unchecks its item and, when its size isn't -1, that size. The current type's items are
     * reloaded into clothItemsC, the visible layers are emptied and the redo stack kept. A stale
     * index in any layer lands in the catch before either state is published.
     */
    fun onRefreshClicked() {
        if (project.value == null) return
        val layers = layersState.value.listOfLayers.toMutableList()
        val clothTypesList = clothTypesState.value.clothTypes.toMutableList()

        try {
            layers.forEachIndexed { index, layerUi ->
                if (layerUi.clothesImagePath.isNotEmpty() || !layerUi.isDrawLayer) {
                    clothTypesList[layerUi.checkedPosition.type].items[layerUi.checkedPosition.item] =
                        clothTypesList[layerUi.checkedPosition.type].items[layerUi.checkedPosition.item].copy(
                            isChecked = false
                        )
                    if (layerUi.checkedPosition.size != -1)
                        clothTypesList[layerUi.checkedPosition.type].items[layerUi.checkedPosition.item].sizes[layerUi.checkedPosition.size] =
                            clothTypesList[layerUi.checkedPosition.type].items[layerUi.checkedPosition.item].sizes[layerUi.checkedPosition.size].copy(
                                isChecked = false
                            )
                }
            }
            // An out-of-range clickedType leaves clothItemsC as it is.
            clothTypesList.getOrNull(clickedType)?.items?.copyToList()?.let { list ->
                clothItemsC.clear()
                clothItemsC.addAll(list)
            }
            _clothTypesState.value = MainFragmentState.ClothTypesState(
                clothTypes = clothTypesList,
                changeFlag = clothTypesState.value.changeFlag.not()
            )
            // Emptying listOfLayers removes draw layers from the visible list as well, not only
            // clothing.
            _layersState.value = MainFragmentState.LayersState(
                listOfLayers = emptyList(),
                stackLayers = _layersState.value.stackLayers,
                changeFlag = layersState.value.changeFlag.not()
            )
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Resets the palette to its first color, then toggles drawing on or off while keeping the
     * free-drawing flag.
     */
    fun onDrawClicked() {
        onItemColorClicked(0)
        _drawingModeState.value = MainFragmentState.DrawingModeState(
            isDrawingEnabled = drawingModeState.value.isDrawingEnabled.not(),
            isFreeDrawing = drawingModeState.value.isFreeDrawing
        )
    }

    /**
     * Turns drawing off unconditionally and keeps the free-drawing flag.
     */
    fun hideStateDraw() {
        _drawingModeState.value = MainFragmentState.DrawingModeState(
            isDrawingEnabled = false,
            isFreeDrawing = drawingModeState.value.isFreeDrawing
        )
    }

    /**
     * Makes the color at position the only active one; position must be a valid index into the
     * current palette.
     */
    fun onItemColorClicked(position: Int) {

        val list = colorsState.value.listOfColors.toMutableList()
        list.forEachIndexed { index, colorUi ->
            if (colorUi.isActive)
                list.set(index, colorUi.copy(isActive = false))
        }
        list.set(position, list[position].copy(isActive = true))
        _colorsState.value = MainFragmentState.ColorsState(list)
    }


    /**
     * Persists the project: engine layers move from cache to permanent storage, the composed image
     * becomes the preview, and both the visible layers and the engine layers are stored. It
     * returns early with no project, or when both layer lists are empty. The cache is cleared only
     * after saveProject returns.
     */
    suspend fun onSave(
        context: Context,
        engineLayers: List<Layer>,
        resultLayerRetriever: suspend () -> ImageBitmap?
    ) {
        if (project.value == null) return
        if (engineLayers.isEmpty() && layersState.value.listOfLayers.isEmpty()) return

        withContext(Dispatchers.IO) {
            engineLayers.forEach {
                val layerId = it.layerId
                LayersCacheManager.transferLayerToPermanentStorage(context, layerId)
            }

            // When the retriever yields null, path stays null and the project keeps its old
            // preview path.
            val path: String? = resultLayerRetriever()?.let { imageBitmap ->
                FileGenerator().getFilePathFromBitmap(imageBitmap.asAndroidBitmap(), context)
            }

            // The null check at the top of onSave is what the !! here relies on.
            val updatedProject = project.value!!.copy(
                previewPath = path ?: project.value!!.previewPath,
                layers = layersState.value.listOfLayers.toMutableList(),
                drawLayers = engineLayers.map { it.toDomain() }
            )
            projectRepository.saveProject(updatedProject)
            LayersCacheManager.clearLayersCache(context)
        }
    }

    /**
     * Undo: the last visible layer moves onto the redo stack. For a draw layer it only calls
     * onRemoveDrawLayer so the caller can undo the stroke. For a clothing layer it unchecks the
     * item and its size, then rechecks the item if another of its sizes is still checked.
     */
    fun onBackLayerClicked(onRemoveDrawLayer: () -> Unit = { }) {
        logEvent("click_back")
        if (project.value == null) return
        val layers = layersState.value.listOfLayers.toMutableList()
        val stackLayers = layersState.value.stackLayers.toMutableList()
        val clothTypesList = clothTypesState.value.clothTypes.toMutableList()
        if (layers.isEmpty()) return

        val lastLayer = layers.lastOrNull() ?: return
        // The copy is only read for the checks; the layer is removed from layers itself below.
        val deepCopyLayer = lastLayer.copy()

        if (deepCopyLayer.isDrawLayer) {
            onRemoveDrawLayer()
            _layersState.value = MainFragmentState.LayersState(
                listOfLayers = layers.apply { removeLastOrNull()?.let { stackLayers.add(it) } },
                stackLayers
            )
            return
        }

        // A layer with an image, or one with no vectors, is handled as clothing, and its
        // checkedPosition must index clothTypesList.
        if (deepCopyLayer.clothesImagePath.isNotEmpty() || deepCopyLayer.listOfVectors.isEmpty()) {
            clothTypesList[deepCopyLayer.checkedPosition.type].items[deepCopyLayer.checkedPosition.item] =
                clothTypesList[deepCopyLayer.checkedPosition.type].items[deepCopyLayer.checkedPosition.item].copy(
                    isChecked = false
                )
            if (deepCopyLayer.checkedPosition.size != -1)
                clothTypesList[deepCopyLayer.checkedPosition.type].items[deepCopyLayer.checkedPosition.item].sizes[deepCopyLayer.checkedPosition.size] =
                    clothTypesList[deepCopyLayer.checkedPosition.type].items[deepCopyLayer.checkedPosition.item].sizes[deepCopyLayer.checkedPosition.size].copy(
                        isChecked = false
                    )

            deepCopyLayer.apply {
                // Example: if the removed size was 1 and size 2 of the same item is still checked,
                // the item is marked checked again.
                for (sizeItem in 0..clothTypesList[checkedPosition.type].items[checkedPosition.item].sizes.size - 1) {
                    if (clothTypesList[checkedPosition.type].items[checkedPosition.item].sizes[sizeItem].isChecked) {
                        clothTypesList[checkedPosition.type]
                            .items[checkedPosition.item] =
                            clothTypesList[checkedPosition.type].items[checkedPosition.item].copy(
                                isChecked = true
                            )
                    }
                }
            }
        }

        // removeLastOrNull on the copied list drops the layer and pushes it onto the redo stack in
        // one step.
        _layersState.value = MainFragmentState.LayersState(
            listOfLayers = layers.apply { removeLastOrNull()?.let { stackLayers.add(it) } },
            stackLayers
        )
    }

    /**
     * Redo: the newest entry of stackLayers is appended back to the visible layers. A draw layer
     * also calls onRedoDrawLayer; a clothing layer rechecks its item and, when its size isn't -1,
     * that size. Does nothing when the stack is empty.
     */
    fun onForwardLayerClicked(onRedoDrawLayer: () -> Unit = { }) {
        logEvent("click_forward")
        val stackLayers = layersState.value.stackLayers.toMutableList()
        val layers = layersState.value.listOfLayers.toMutableList()
        val clothTypesList = clothTypesState.value.clothTypes.toMutableList()
        if (stackLayers.isEmpty()) return

        val lastStackLayer = stackLayers.lastOrNull() ?: return
        if (lastStackLayer.isDrawLayer) {
            onRedoDrawLayer()
            _layersState.value = MainFragmentState.LayersState(
                listOfLayers = layers.apply { add(lastStackLayer) },
                stackLayers.apply { removeLastOrNull() }
            )
            return
        }

        if (lastStackLayer.clothesImagePath.isNotEmpty() || lastStackLayer.listOfVectors.isEmpty()) {
            clothTypesList[lastStackLayer.checkedPosition.type].items[lastStackLayer.checkedPosition.item] =
                clothTypesList[lastStackLayer.checkedPosition.type].items[lastStackLayer.checkedPosition.item].copy(
                    isChecked = true
                )
            if (lastStackLayer.checkedPosition.size != -1)
                clothTypesList[lastStackLayer.checkedPosition.type].items[lastStackLayer.checkedPosition.item].sizes[lastStackLayer.checkedPosition.size] =
                    clothTypesList[lastStackLayer.checkedPosition.type].items[lastStackLayer.checkedPosition.item].sizes[lastStackLayer.checkedPosition.size].copy(
                        isChecked = true
                    )
        }

        // Published with the default changeFlag.
        _clothTypesState.value = MainFragmentState.ClothTypesState(
            clothTypes = clothTypesList
        )
        _layersState.value = MainFragmentState.LayersState(
            listOfLayers = layers.apply { add(lastStackLayer) },
            stackLayers.apply { removeLastOrNull() }
        )
    }

    /**
     * Replaces the palette with the picked colors, with the first one active, and keeps position
     * for the palettes dialog.
     */
    fun onListOfColorsSelected(inputColors: List<String>, position: Int) {
        palettePosition = position
        val list = toListOfColorsUi(inputColors).toMutableList()
        list.getOrNull(0)
        list[0] = list[0].copy(isActive = true)
        _colorsState.value = MainFragmentState.ColorsState(list)
    }

    /**
     * Wraps each color string in an inactive ColorUi, then makes index 0 active; inputColors must
     * not be empty.
     */
    private fun toListOfColorsUi(inputColors: List<String>): List<ColorUi> {
        val colors = mutableListOf<ColorUi>()
        for (i in inputColors.indices) {
            colors += ColorUi(
                color = inputColors[i],
                isActive = false
            )
        }
        colors[0] = colors[0].copy(isActive = true)
        return colors
    }
}
