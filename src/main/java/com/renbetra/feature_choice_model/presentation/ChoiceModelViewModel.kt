/*
 * Loads the model catalogue from assets on an IO coroutine, keeps the full list privately and
 * exposes a type-filtered view, plus an ads flag derived from the purchase state. Selecting a
 * model logs an analytics event, loads the model's bitmap, draws it over a 1024x2048 background,
 * writes that image to a file, saves a new project with the file path as its preview and opens the
 * editor. The navigator and subscription interactor arrive after construction through set, so
 * premium, back and navigation calls do nothing until set has run.
 */
package com.renbetra.feature_choice_model.presentation

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import com.renbetra.feature_choice_model.navigation.ChoiceModelNavigator
import com.renbetra.feature_choice_model.utils.loadBitmap
import com.renbetra.shared_data.project.data.models.ContentRepository
import com.renbetra.shared_domain.IProjectRepository
import com.renbetra.shared_domain.entity.ModelUi
import com.renbetra.shared_domain.entity.ProjectUi
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.FileGenerator
import com.renbetra.shared_utils.SubscriptionsInteractor
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChoiceModelViewModel @Inject constructor(
    private val storeInteractor: StoreInteractor,
    private val contentRepository: ContentRepository,
    private val projectRepository: IProjectRepository,
    private val assetManager: AssetManager
): ViewModel(){

    /**
     * Written once by the loading coroutine in init. If setModelsType runs before that load
     * finishes, it filters this empty list.
     */
    private var allModels: List<ModelUi> = listOf()

    private val _listOfModels = MutableStateFlow<List<ModelUi>>(emptyList())
    val listOfModels: StateFlow<List<ModelUi>> = _listOfModels.asStateFlow()

    /**
     * Starts true, so ads show until the purchase check completes.
     */
    private val _isShowAds = MutableStateFlow(true)
    val isShowAds: StateFlow<Boolean> = _isShowAds.asStateFlow()

    private var subInteractor: SubscriptionsInteractor? = null

    private var navigator: ChoiceModelNavigator? = null

    init {
        logEvent("go_to_screen")
        logEvent("Go_to_the_screen", "name", "select_model")
        viewModelScope.launch(Dispatchers.IO) {
            allModels = contentRepository.getListOfModels(assetManager)
            // Filtering runs only after the load, so the first visible list holds the "template"
            // models.
            setModelsType("template")
        }

        viewModelScope.launch(Dispatchers.IO) {
            val isPurchased = storeInteractor.isPurchased()
            _isShowAds.value = !isPurchased
        }
    }

    /**
     * Must be called before the handlers below are used. They reach these references through safe
     * calls and silently skip when the references are null.
     */
    fun set(navigator: ChoiceModelNavigator, subscriptionsInteractor: SubscriptionsInteractor){
        this.navigator = navigator
        this.subInteractor = subscriptionsInteractor
    }

    fun onPremiumClicked(){
        logEvent("PREMIUM_internal_offer")
        this.subInteractor?.onPremium()
    }

    fun onBackClicked() = this.navigator?.goToBackFromChoiceModel()

    /**
     * Keeps only models whose type equals the argument exactly. An unknown type yields an empty
     * list.
     */
    fun setModelsType(type: String) {
        _listOfModels.value = allModels.filter { it.type == type }
    }

    fun onModelSelected(id: Int, name: String, context: Context){
        handleAnalytics(id)
        createNewProject(id, name, context)
    }

    private fun createNewProject(id: Int, name: String, context: Context) {
        // The id is looked up in the currently visible list, not in allModels. A model hidden by
        // the current filter is ignored, and nothing happens.
        _listOfModels.value.firstOrNull { it.id == id }
            ?.let { modelUi ->
                loadBitmap(modelUi.model, context){
                    // Runs inside the bitmap-load callback. The file write and project save are
                    // moved onto IO.
                    viewModelScope.launch(Dispatchers.IO) {
                        getPreviewPath(it, id, context).collect{ path ->
                            val newProject = ProjectUi(
                                name = name,
                                modelId = id,
                                preview = path,
                                id = UUID.randomUUID().toString(),
                                model = modelUi.model
                            )
                            // The project is saved before navigation so the editor can find it by
                            // the id it is given.
                            projectRepository.saveProject(newProject)
                            withContext(Dispatchers.Main){
                                navigator?.goToEditProjectFromChoiceModel(newProject.id)
                            }
                        }
                    }
                }
            }
    }

    private fun getPreviewPath(model: Bitmap, id: Int, context: Context): Flow<String> {
        // Only the wedding model (id 1) has its own background; the others get a white one
        val modelBitmap = when(id){
            // Assumes this resource decodes to a BitmapDrawable.
            1 -> (ResourcesCompat.getDrawable(context.resources, R.mipmap.wedding_background, null) as BitmapDrawable).bitmap
            else -> null
        }
        val modelWidth = 1024
        val modelHeight = 2048
        // The canvas is fixed at 1024x2048. The background is stretched to exactly that size, and
        // the model is drawn unscaled at the origin, so a larger model is clipped and a smaller
        // one leaves background showing to the right and below.
        val combinedBitmap = Bitmap.createBitmap(modelWidth, modelHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)
        if(modelBitmap == null){
            canvas.drawColor(Color.WHITE)
        } else {
            val scaledBitmap = Bitmap.createScaledBitmap(modelBitmap, modelWidth, modelHeight, false)
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
        }
        canvas.drawBitmap(model, 0f, 0f, null)
        // The flow is cold, so the file is written only when collected. Because emit suspends
        // until the collector has saved the project and navigated, recycle runs after that.
        return flow {
            emit(FileGenerator().getFilePathFromBitmap(combinedBitmap, context))
            combinedBitmap.recycle()
        }
    }

    /**
     * Position is the model id. Only ids 0 to 11 log an event; for example, id 1 logs
     * "wedding_woman", the same id that gets the wedding background.
     */
    private fun handleAnalytics(position: Int) {
        when (position) {
            0 -> logEvent("chooseGender", "key", "woman")
            1 -> logEvent("chooseGender", "key", "wedding_woman")
            2 -> logEvent("chooseGender", "key", "podium_woman")
            3 -> logEvent("chooseGender", "key", "man")
            4 -> logEvent("chooseGender", "key", "kid")
            5 -> logEvent("chooseGender", "key", "street_man")
            6 -> logEvent("chooseGender", "key", "dog")
            7 -> logEvent("chooseGender", "key", "cat")
            8 -> logEvent("chooseGender", "key", "andro_podium_wc")
            9 -> logEvent("chooseGender", "key", "girl_podium_wc")
            10 -> logEvent("chooseGender", "key", "man_podium_wc")
            11 -> logEvent("chooseGender", "key", "girl_plus_size")
            else -> {}
        }

    }

}
