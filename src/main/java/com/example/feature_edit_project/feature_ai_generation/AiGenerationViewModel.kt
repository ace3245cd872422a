/*
 * Runs an AI sketch-generation screen. It holds Compose state and flows for the UI, checks the
 * generation limit against purchase status, and encodes the user's image as a Base64 JPEG. It
 * sends that image with the selected style to the repository and saves any result into history.
 * generate() is the main path and reports its progress and outcome through isProcessing,
 * openOffer, showGenerationError and currentPage. The UI must assign userImageReceiver before
 * calling generate().
 */
package com.example.feature_edit_project.feature_ai_generation

import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.example.shared_domain.IAiGenerationRepository
import com.example.shared_domain.entity.AiGeneration
import com.example.shared_resources.R
import com.brimetor.bridge.analytics.AnalyticsHelper
import com.brimetor.bridge.store.StoreInteractor
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AiGenerationViewModel @Inject constructor(
    private val repository: IAiGenerationRepository,
    private val storage: AiStorageManager,
    private val limiter: AiGenerationLimiter,
    private val store: StoreInteractor,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Set to true only when the limit is reached for a non-purchaser; nothing in this class resets
     * it.
     */
    val openOffer: MutableState<Boolean> = mutableStateOf(false)

    val isShowing = MutableStateFlow(false)

    /**
     * Starts at 1, and generate() moves it to 2 only after a result has been saved to history.
     */
    val currentPage: MutableIntState = mutableIntStateOf(1)

    val isPurchased: Flow<Boolean>
        get() = store.isPurchased

    val isProcessing: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The default returns null, so generate() stops before any request is made, with no error
     * shown.
     */
    var userImageReceiver: suspend () -> ImageBitmap? = { null }

    val showGenerationError: MutableState<Boolean> = mutableStateOf(false)

    val history
        get() = storage.historyFlow

    val historyImageBig = mutableStateOf<String?>(null)
    /**
     * Holds the key passed to storage.deleteBy; it is cleared after the launch even when nothing
     * was deleted.
     */
    val historyImageMenu = mutableStateOf<String?>(null)

    /**
     * The property getter builds a new list on every access, so calling styles here during
     * construction works and picks the first entry.
     */
    val selectedStyle = mutableStateOf(styles.firstOrNull())

    val generationsCounts
        get() = limiter.currentGenerations

    fun generate() {
        viewModelScope.launch(Dispatchers.IO) {
            // This check runs before isProcessing is set, so an offer can open without a progress
            // state flashing.
            if (limiter.isLimited() && !store.isPurchased()) {
                openOffer.value = true
                return@launch
            }
            isProcessing.value = true
            try {
                // Returning early inside try still runs finally, so isProcessing always goes back
                // to false.
                val style = selectedStyle.value ?: return@launch
                val userImage = userImageReceiver.invoke()
                val safewUserImage = userImage?.asAndroidBitmap() ?: return@launch

                // The bitmap is encoded at quality 100, and with Base64.DEFAULT the encoded string
                // is wrapped with line breaks.
                val imageBase64 = ByteArrayOutputStream().use {
                    safewUserImage.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
                }

                analyticsHelper.logEvent("AI_start_generation", mapOf("style" to style.name))
                // The start time is taken after encoding, so the logged duration covers the
                // request and the history save.
                val startTime = System.currentTimeMillis()
                val generatedData = AiGeneration(
                    sketch = imageBase64,
                    style = style.apiStyle
                )

                val result = repository.generateSketch(generatedData)
                // A null result shows the error and returns before the history save and the
                // limiter update, so the failed attempt does not count.
                if (result == null) {
                    showGenerationError.value = true
                    return@launch
                }
                storage.saveIntoHistory(result)
                currentPage.intValue = 2

                // This runs after saveIntoHistory, so a save that throws lands in catch without
                // changing the limiter.
                if (store.isPurchased()) {
                    limiter.drop()
                } else {
                    limiter.decrement()
                }
                analyticsHelper.logEvent(
                    "AI_result_generation", mapOf(
                        "style" to style.name,
                        "Time" to ((System.currentTimeMillis() - startTime) / 1000).toString()
                    )
                )
            } catch (e: Exception) {
                // Catches failures from encoding, the request, the save and the limiter alike, and
                // shows them all as the same error.
                showGenerationError.value = true
            } finally {
                isProcessing.value = false
            }
        }
    }

    fun deleteHistoryImage() {
        viewModelScope.launch(Dispatchers.IO) {
            historyImageMenu.value?.let {
                storage.deleteBy(it)
            }
            historyImageMenu.value = null
        }
    }

    /**
     * This list is rebuilt on each read, and its order sets the default style through
     * firstOrNull().
     */
    val styles: List<GenerationStyle>
        get() = listOf(
            GenerationStyle(
                "rainy_days",
                R.drawable.rainy_days,
                R.string.rainy_days_art,
                "fd_rainy_days",
                isNew = true
            ),
            GenerationStyle(
                "cozy_fashion",
                R.drawable.cozy_fashion,
                R.string.cozy_fashion_art,
                "fd_cozy_fashion",
                isNew = true
            ),
            GenerationStyle(
                "digital",
                R.drawable.digital,
                R.string.digital_art,
                "fd_glamorous"
            ),
            GenerationStyle(
                "Fantasy",
                R.drawable.fantasy,
                R.string.fantasy_art,
                "fd_fantasy"
            ),
            GenerationStyle(
                "anime",
                R.drawable.anime,
                R.string.anime_art,
                "fd_anime"
            ),
            GenerationStyle(
                "3d_model",
                R.drawable.three_d,
                R.string.three_d_art,
                "fd_mode_3d"
            ),
            GenerationStyle(
                "manga",
                R.drawable.manga,
                R.string.manga_art,
                "fd_manga"
            )
        )
}
