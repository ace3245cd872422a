package com.ixtenia.push.api.cheat

import android.view.KeyEvent
import android.view.Window

/**
 * Передаёт каждый [KeyEvent] в [onKeyEvent] до [delegate]; само событие не поглощается.
 */
internal class CheatWindowCallback(
    private val delegate: Window.Callback,
    private val onKeyEvent: (KeyEvent) -> Unit,
) : Window.Callback by delegate {

    /**
     * The listener runs first and its result is ignored; the delegate's return value decides
     * whether the event was consumed.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        onKeyEvent(event)
        return delegate.dispatchKeyEvent(event)
    }

    // Остальные методы передаются [delegate] без изменений.
}
