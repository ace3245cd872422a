/*
 * A Hilt view model for a model-choice screen. It loads every model from assets once, filters them
 * by a type string into listOfModels and sections, and mirrors the store's purchase state into
 * isPurchased and isShowAds. When a model is selected, it is checked against the free id set. The
 * user is then either sent to the premium flow, or an analytics event is logged, a white-backed
 * preview is saved, a new project is stored and the editor is opened. set must be called first,
 * because the navigator and subscription interactor start null and every call through them is
 * skipped until then.
 */
package com.example.feature_choice_model.presentation

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.feature_choice_model.navigation.ChoiceModelNavigator
import com.example.feature_choice_model.presentation.components.ModelSection
import com.example.feature_choice_model.presentation.components.groupModelsBySections
import com.example.feature_choice_model.utils.loadBitmap
import com.example.shared_data.project.data.models.ContentRepository
import com.example.shared_domain.IProjectRepository
import com.example.shared_domain.entity.ModelUi
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_utils.FileGenerator
import com.example.shared_utils.ModelsConstants
import com.example.shared_utils.SubscriptionsInteractor
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChoiceModelViewModel @Inject constructor(
    private val storeInteractor: StoreInteractor,
    private val contentRepository: ContentRepository,
    private val projectRepository: IProjectRepository,
    private val assetManager: AssetManager,
) : ViewModel() {

    /**
     * Both stay null until set is called, so the safe calls on them do nothing before that.
     */
    private var navigator: ChoiceModelNavigator? = null
    private var subInteractor: SubscriptionsInteractor? = null

    /**
     * Filled once by the IO load in init and read by setModelsType and createNewProject. Until
     * that load finishes it is empty, so a selection made earlier finds no model and returns.
     */
    private var allModels: List<ModelUi> = emptyList()

    private val _listOfModels = MutableStateFlow<List<ModelUi>>(emptyList())
    val listOfModels = _listOfModels.asStateFlow()

    private val _sections = MutableStateFlow<List<ModelSection>>(emptyList())
    val sections = _sections.asStateFlow()

    /**
     * Starts true and, once the collector in init runs, always holds the negation of _isPurchased.
     */
    private val _isShowAds = MutableStateFlow(true)
    val isShowAds = _isShowAds.asStateFlow()

    private val _isPurchased = MutableStateFlow(false)
    val isPurchased = _isPurchased.asStateFlow()

    /**
     * selectedType and _currentType are always written together in setModelsType. selectedType
     * becomes each new project's modelType.
     */
    private var selectedType: String = "template"
    private val _currentType = MutableStateFlow("template")
    val currentType: StateFlow<String> = _currentType.asStateFlow()


    init {
        // setModelsType runs here on the IO dispatcher, so the first flow values are written from
        // a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            allModels = contentRepository.getListOfModels(assetManager)
            setModelsType("template")
        }

        viewModelScope.launch(Dispatchers.IO) {
            // This collector runs for the view model's lifetime and is cancelled together with
            // viewModelScope.
            storeInteractor.isPurchased.collect {
                _isPurchased.value = it
                _isShowAds.value = !it
            }
        }
    }

    fun set(
        navigator: ChoiceModelNavigator,
        subscriptionsInteractor: SubscriptionsInteractor
    ) {
        this.navigator = navigator
        this.subInteractor = subscriptionsInteractor
    }

    fun onPremiumClicked() {
        subInteractor?.onPremium("premium")
    }

    /**
     * Returns null when no navigator has been set yet.
     */
    fun onBackClicked(): Unit? {
        return navigator?.goToBackFromChoiceModel()
    }

    fun setModelsType(type: String) {
        selectedType = type
        _currentType.value = type

        // "free_drawing" keeps every model, and any other type keeps only exact matches. For
        // example, "template" over models typed template, template and sketch yields two.
        val filteredList = if (type == "free_drawing") {
            allModels
        } else {
            allModels.filter { it.type == type }
        }

        _listOfModels.value = filteredList
        val isFreeDrawing = type == "free_drawing"

        // Sections are always grouped from allModels rather than filteredList, so across types
        // only the isFreeDrawing flag changes them.
        _sections.value = groupModelsBySections(allModels, isFreeDrawing)
    }

    fun onModelSelected(id: Int, name: String, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Models in FREE_MODEL_IDS skip the check. Others query storeInteractor.isPurchased()
            // directly instead of reading the cached _isPurchased.
            if (id !in ModelsConstants.FREE_MODEL_IDS) {
                val isSubscribed = storeInteractor.isPurchased()
                if (!isSubscribed) {
                    withContext(Dispatchers.Main) {
                        subInteractor?.onPremium("lockModel")
                    }
                    // Ends the coroutine without logging or creating a project.
                    return@launch
                }
            }

            // The model id is passed to handleAnalytics as its position, and the project is
            // created from the main thread.
            withContext(Dispatchers.Main) {
                handleAnalytics(id)

                createNewProject(id, name, context)
            }
        }
    }

    fun isModelLocked(id: Int): Boolean {
        // Uses the same rule as onModelSelected but reads the cached flag, so before the store
        // collector's first update every non-free model counts as locked.
        return id !in ModelsConstants.FREE_MODEL_IDS && !_isPurchased.value
    }

    private fun createNewProject(id: Int, name: String, context: Context) {
        // Looks the id up in all models, as the sections shown are built from all of them.
        val modelUi = allModels.firstOrNull { it.id == id } ?: return
        // loadBitmap hands the decoded bitmap to the callback, which then moves the preview and
        // save work onto the IO dispatcher.
        loadBitmap(
            modelUi.model,
            context,
            modelUi.canvasWidth,
            modelUi.canvasHeight
        ) { bitmap ->
            viewModelScope.launch(Dispatchers.IO) {
                // The flow emits one path, so each selection saves one project and navigates once.
                getPreviewPath(
                    bitmap,
                    id,
                    context,
                    modelUi.canvasWidth,
                    modelUi.canvasHeight
                ).collect { previewPath ->
                    val projectUi = ProjectUi(
                        name = name,
                        previewPath = previewPath,
                        id = UUID.randomUUID().toString(),
                        modelId = id,
                        modelPath = modelUi.model,
                        canvasWidth = modelUi.canvasWidth,
                        canvasHeight = modelUi.canvasHeight,
                        modelType = selectedType
                    )

                    // The project is saved before navigating, and the editor receives only
                    // projectUi.id. Because the id is a fresh random UUID, choosing the same model
                    // twice creates two separate projects.
                    projectRepository.saveProject(projectUi)

                    withContext(Dispatchers.Main) {
                        navigator?.goToEditProjectFromChoiceModel(projectUi.id)
                    }
                }
            }
        }
    }

    // Draws the model on a white canvas and emits the path of the saved preview file.
    private fun getPreviewPath(
        model: Bitmap,
        id: Int,
        context: Context,
        canvasWidth: Int,
        canvasHeight: Int
    ): Flow<String> {
        // The preview is sized from the model's canvas size, and the model bitmap is drawn
        // unscaled at the origin. A 100x200 canvas with an 80x150 bitmap leaves white strips 20
        // wide on the right and 50 high at the bottom, while a larger bitmap is clipped.
        val bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(model, 0f, 0f, null)

        // Drawing happens eagerly when this method is called, but the file is written only on
        // collection. recycle runs after emit returns, that is after the collector has saved and
        // navigated.
        return flow {
            val path = FileGenerator().getFilePathFromBitmap(bitmap, context)
            emit(path)
            bitmap.recycle()
        }

    }

    /**
     * Maps ids 0 to 15 to a value under "key" of the "chooseGender" event; any other id logs
     * nothing.
     */
    private fun handleAnalytics(position: Int) {
        when (position) {
            0 -> logEvent(
                "chooseGender",
                "key",
                "woman"
            )
            1 -> logEvent(
                "chooseGender",
                "key",
                "wedding_woman"
            )
            2 -> logEvent(
                "chooseGender",
                "key",
                "podium_woman"
            )
            3 -> logEvent(
                "chooseGender",
                "key",
                "man"
            )
            4 -> logEvent(
                "chooseGender",
                "key",
                "kids"
            )
            5 -> logEvent(
                "chooseGender",
                "key",
                "street_man"
            )
            6 -> logEvent(
                "chooseGender",
                "key",
                "dog"
            )
            7 -> logEvent(
                "chooseGender",
                "key",
                "cat"
            )
            8 -> logEvent(
                "chooseGender",
                "key",
                "androgyne_without_temp"
            )
            9 -> logEvent(
                "chooseGender",
                "key",
                "girl_without_temp"
            )
            10 -> logEvent(
                "chooseGender",
                "key",
                "man_without_temp"
            )
            11 -> logEvent(
                "chooseGender",
                "key",
                "plus_size_without_temp"
            )
            12 -> logEvent(
                "chooseGender",
                "key",
                "3D_mannequin"
            )
            13 -> logEvent(
                "chooseGender",
                "key",
                "woman_plus_size"
            )
            14 -> logEvent(
                "chooseGender",
                "key",
                "woman_double"
            )
            15 -> logEvent(
                "chooseGender",
                "key",
                "woman_3D"
            )
        }
    }
}
