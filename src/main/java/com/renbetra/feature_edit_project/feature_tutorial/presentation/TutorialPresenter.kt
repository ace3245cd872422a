/*
 * Drives the tutorial screen. On attach it stores the view, asks for the animation after 1500 ms
 * and shows or hides ads from the store's purchase status. On detach it cancels its job and
 * forgets the view.
 */
package com.renbetra.feature_edit_project.feature_tutorial.presentation

import com.brimetor.bridge.store.StoreInteractor
import com.renbetra.feature_stories.utils.delay
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TutorialPresenter @Inject constructor(private val storeInteractor: StoreInteractor) :
    CoroutineScope {

    private var view: TutorialView? = null

    /**
     * Cancelled in onViewDetached and never replaced, so launch on this presenter does nothing
     * after the first detach.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    fun onViewAttached(view: TutorialView, coroutineScope: CoroutineScope) {
        launch {
            this@TutorialPresenter.view = view
            // Start the tutorial animation after a short pause
            coroutineScope.delay(1500) {
                showAnimation()
            }

            storeInteractor.isPurchased().let {
                if (it) view.hideAds()
                else view.showAds()
            }
        }
    }

    fun onViewDetached() {
        job.cancel()
        view = null
    }

    fun onTutorialClicked() {
        view?.closeCurrentScreen()
    }

    private fun showAnimation(){
        view?.showAnimation()
    }
}
