/*
 * Loads one model's palettes from assets on the IO dispatcher, marks the starting palette as
 * checked and, when nothing has been purchased, locks non-free palettes, then passes the list to
 * the view on the main thread. A click either logs the choice, returns the palette's colors plus
 * white and black, and closes the screen, or sends the user to premium through the subscriptions
 * interactor. onViewAttached should run before onViewStarted so that results and premium prompts
 * have a receiver.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import android.content.res.AssetManager
import com.example.feature_edit_project.feature_palettes.data.PalettesRepository
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi
import com.example.shared_utils.SubscriptionsInteractor
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class PalettesPresenter @Inject constructor(
    private val palettesRepository: PalettesRepository,
    private val storeInteractor: StoreInteractor,
) : CoroutineScope {

    /**
     * This is the parent of every coroutine started here, so cancelChildren in onViewDetached
     * stops both loading and click handling.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Set only by onViewAttached and not cleared on detach. While it is null, a click on a locked
     * palette does nothing.
     */
    private var subInteractor: SubscriptionsInteractor? = null

    var view: PalettesView? = null

    fun onViewAttached(
        view: PalettesView,
        subInteractor: SubscriptionsInteractor,
    ) {
        this.view = view
        this.subInteractor = subInteractor
    }

    fun onViewDetached() {
        // Only the running work stops: the presenter can load again when a view attaches anew.
        job.cancelChildren()
        view = null
    }

    fun onViewStarted(
        assetManager: AssetManager,
        modelPosition: Int,
        palettePosition: Int,
    ) {
        loadListOfPalettes(
            assetManager = assetManager,
            modelPosition = modelPosition,
            palettePosition = palettePosition,
        )
    }

    private fun loadListOfPalettes(
        assetManager: AssetManager,
        modelPosition: Int,
        palettePosition: Int,
    ) {
        launch(Dispatchers.IO) {
            // palettePosition must be a valid index into the returned list, because the replace
            // below indexes it directly.
            val listOfPalettes = palettesRepository.getPalettesByModelPosition(
                assetManager = assetManager,
                modelId = modelPosition,
            ).toMutableList()
            // selected palette when starting
            listOfPalettes[palettePosition] = listOfPalettes[palettePosition].copy(
                isChecked = true
            )
            // check whether store has already been purchased
            val isPurchased = storeInteractor.isPurchased()
            // Indices 0 to 2 are never locked. For example, in five palettes where 1 and 4 are not
            // free, only 4 gets the lock.
            if (!isPurchased) {
                // darken not free view holders
                for (index in 3 until listOfPalettes.size) {
                    if (!listOfPalettes[index].isFree) {
                        listOfPalettes[index] =
                            listOfPalettes[index].copy(isLockVisible = true)
                    }
                }
            }
            // The view is read on the main thread. If it was detached meanwhile, the list is
            // dropped.
            withContext(Dispatchers.Main) {
                view?.setListOfPalettes(listOfPalettes)
            }
        }
    }

    fun onItemClicked(position: Int, palette: PaletteUi) {
        launch(Dispatchers.IO) {
            // check whether store has already been purchased
            val isPurchased = storeInteractor.isPurchased()
            // A purchase overrides the lock flag, which was set when the list loaded.
            if (isPurchased || !palette.isLockVisible) {
                logEvent(
                    "choose_palette",
                    "palette_name",
                    palette.name,
                )
                // For example, ["#FF0000"] becomes ["#FF0000", "#FFFFFF", "#000000"]. The position
                // is passed back unchanged.
                val listOfColors = palette.colors.toMutableList()
                listOfColors.add("#FFFFFF")
                listOfColors.add("#000000")
                withContext(Dispatchers.Main) {
                    view?.sendSelectedColors(listOfColors, position)
                    view?.closeCurrentScreen()
                }
            } else {
                // Runs on the IO dispatcher, not on the main thread.
                subInteractor?.onPremium("palette")
            }
        }
    }

    fun onCrossClicked() = view?.closeCurrentScreen()
}
