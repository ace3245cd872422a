/*
 * Drives a palette picker screen. When the view starts, the palettes for a model are loaded off
 * the main thread, the chosen one is marked checked, and entries after the third are locked unless
 * a purchase exists; the list then goes to the attached view. A click from an unpurchased user at
 * position three or higher opens the premium offer instead. Otherwise the clicked colors plus
 * white and black go back to the view, which is then closed. Call attach before start and before
 * any clicks: until then view and subInteractor are null, and calls on them do nothing.
 */
package com.renbetra.feature_edit_project.feature_palettes.presentation

import android.content.res.AssetManager
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import com.renbetra.feature_edit_project.feature_palettes.data.PalettesRepository
import com.renbetra.shared_utils.SubscriptionsInteractor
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
    private val storeInteractor: StoreInteractor
) : CoroutineScope {

    private val job = Job()
    /**
     * Launches run on the main thread by default under the shared job; loading and clicks switch
     * to IO themselves.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    private var view: PalettesView? = null
    private var subInteractor: SubscriptionsInteractor? = null

    fun onViewAttached(view: PalettesView, subInteractor: SubscriptionsInteractor) {
        this.view = view
        this.subInteractor = subInteractor
    }

    fun onViewDetached() {
        // Cancelling the shared job's children stops pending loads and clicks. The job itself
        // stays active, so later launches from this presenter still run.
        job.cancelChildren()
        view = null
    }

    fun onViewStarted(assetManager: AssetManager, modelPosition: Int, palettePosition: Int) {
        loadListOfPalettes(assetManager, modelPosition, palettePosition)
        logEvent("Go_to_the_screen", "name", "palette")
        logEvent("go_to_screen")
    }

    private fun loadListOfPalettes(
        assetManager: AssetManager,
        modelPosition: Int,
        palettePosition: Int
    ) {
        launch(Dispatchers.IO) {

            val paletteList = palettesRepository
                .getPalettesByModelPosition(assetManager, modelPosition)
                .toMutableList()

            // palettePosition must be a valid index into the loaded list, or this throws inside
            // the coroutine.
            paletteList[palettePosition] = paletteList[palettePosition].copy(isChecked = true)

            // Without a purchase only the first three palettes stay available
            if (!storeInteractor.isPurchased()) {
                // With five palettes, indices 3 and 4 get the lock; with three or fewer the range
                // is empty and nothing is locked.
                for (i in 3 until paletteList.size)
                    paletteList[i] = paletteList[i].copy(isLockVisible = true)
            }

            withContext(Dispatchers.Main) {
                view?.setListOfPalettes(paletteList)
            }
        }
    }

    fun onItemClicked(position: Int, inputColors: List<String>) {
        launch(Dispatchers.IO) {
            if (!storeInteractor.isPurchased()) {
                if (position >= 3) {
                    logEvent("PREMIUM_internal_offer")
                    subInteractor?.onPremium()
                    return@launch
                }
            }
            val listOfColors = inputColors.toMutableList()
            // White and black go after the palette's own colors, so a three-color input yields
            // five entries.
            listOfColors.add("#FFFFFF")
            listOfColors.add("#000000")

            withContext(Dispatchers.Main) {
                view?.sendSelectedColors(listOfColors, position)
                view?.closeCurrentScreen()
            }
        }
    }

    fun onCrossClicked() = view?.closeCurrentScreen()
}
