/*
 * Drives the tutorial screen. On attach it schedules the circle animation, then shows or hides the
 * ads depending on whether the store reports a purchase. On a tap it asks the view to close. Work
 * runs in the presenter's own Main-dispatched scope, and the view reference is held only between
 * attach and detach.
 */
package com.example.feature_edit_project.feature_tutorial.presentation

import com.example.feature_stories.utils.delay
import com.brimetor.bridge.store.StoreInteractor
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class TutorialPresenter @Inject constructor (
    private val storeInteractor: StoreInteractor
) : CoroutineScope {

    private var view: TutorialView? = null

    private val job: CompletableJob = Job()
    /**
     * Each read builds a context around the same job, so cancelChildren stops launched work while
     * the job stays usable for the next attach.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    fun onViewAttached(
        view: TutorialView,
        coroutineScope: CoroutineScope
    ) {
        launch {
            // The view is stored only when this coroutine runs, so a tap that arrives before then
            // finds no view.
            this@TutorialPresenter.view = view

            delay(coroutineScope, animationDelay, onRepeat = false) { showAnimation() }

            val isPremium = storeInteractor.isPurchased()
            if (isPremium) {
                view.hideAds()
            } else {
                view.showAds()
            }
        }
    }

    /**
     * Cancels pending work and drops the view; later clicks are then ignored until a view attaches
     * again.
     */
    fun onViewDetached() {
        job.cancelChildren()
        view = null
    }

    fun onTutorialClicked() {
        view?.closeCurrentScreen()
    }

    private fun showAnimation() {
        view?.showAnimation()
    }

    private companion object {
        const val animationDelay = 1500L
    }
}
