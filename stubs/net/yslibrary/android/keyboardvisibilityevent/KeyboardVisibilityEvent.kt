// Stand-in for the keyboardvisibilityevent library (not served by the registry): only the members the app calls.
package net.yslibrary.android.keyboardvisibilityevent

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}

object KeyboardVisibilityEvent {

    /**
     * Tells the listener each time the soft keyboard of the activity opens or closes, until the
     * lifecycle owner is destroyed.
     */
    fun setEventListener(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        listener: KeyboardVisibilityEventListener
    ) {
        // The library throws for an activity whose soft input mode is adjust-nothing; this stub
        // registers the listener anyway.
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        var wasOpen = isKeyboardVisible(activity)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val isOpen = isKeyboardVisible(activity)
            if (isOpen != wasOpen) {
                wasOpen = isOpen
                listener.onVisibilityChanged(isOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun isKeyboardVisible(activity: Activity): Boolean {
        val root = activity.findViewById<View>(android.R.id.content) ?: return false
        // The library judges by visible-frame height instead; this stub reads IME insets.
        return ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }
}
