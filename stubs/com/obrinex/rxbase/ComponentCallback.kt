// Stand-in for the SDK maker's rxbase app foreground/background streams (not served by any registry).
package com.obrinex.rxbase

import android.app.Activity
import io.reactivex.subjects.PublishSubject

/** The app went to the background (its last activity stopped) or came back; fed by [ActivityCallback]. */
object ComponentCallback {
    @JvmField val onBackground: PublishSubject<Activity> = PublishSubject.create()
    @JvmField val onForeground: PublishSubject<Activity> = PublishSubject.create()
}
