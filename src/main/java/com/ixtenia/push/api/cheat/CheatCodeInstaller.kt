/*
 * Keeps one detector-and-handler pair in armed and registers activity callbacks at most once per
 * Application object. Each activity's window callback created after that is wrapped in
 * CheatWindowCallback and given onKeyEvent. onKeyEvent keeps only first key-down presses, feeds
 * them to the armed detector, and calls the handler when the detector reports a match. A later
 * install with null clears armed, so windows already wrapped stop reacting. A non-null combination
 * replaces the pair without registering again.
 */
package com.ixtenia.push.api.cheat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.KeyEvent

/**
 * Ставит слежение за комбинацией [CheatCode] на каждый открываемый экран приложения:
 * нажатия громкости идут в [CheatCodeDetector], набранная комбинация — в обработчик.
 * Без комбинации (`null`, выключена) ничего не ставится.
 */
internal object CheatCodeInstaller {

    /** Replaced by each install, so a later setup's combination and handler win. */
    @Volatile
    private var armed: Pair<CheatCodeDetector, (CheatCode) -> Unit>? = null

    /**
     * Compared by identity, so the same Application registers only once, while another instance
     * would register again.
     */
    @Volatile
    private var installedOn: Application? = null

    fun install(app: Application, cheat: CheatCode?, onCheat: (CheatCode) -> Unit) {
        armed = cheat?.let { CheatCodeDetector(it) to onCheat }
        // On null, callbacks that are already registered stay in place; they simply find nothing
        // armed.
        if (cheat == null || installedOn === app) return
        installedOn = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Activities created before install, or without a window or callback at that
                // point, are never wrapped.
                val window = activity.window ?: return
                val delegate = window.callback ?: return
                // The previous callback is passed in as the delegate of the wrapper.
                window.callback = CheatWindowCallback(delegate, ::onKeyEvent)
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun onKeyEvent(event: KeyEvent) {
        // Only the first down event of a press counts; a held key repeats and must not add presses.
        if (event.action != KeyEvent.ACTION_DOWN || event.repeatCount != 0) return
        // Reads the volatile pair once, so a concurrent install cannot mix one setup's detector
        // with another setup's handler.
        val (detector, onCheat) = armed ?: return
        // The handler receives detector.cheat, the combination this detector was built with.
        if (detector.onKeyDown(event.keyCode, event.eventTime)) onCheat(detector.cheat)
    }
}
