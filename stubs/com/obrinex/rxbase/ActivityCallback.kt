// Stand-in for the SDK maker's rxbase activity lifecycle streams (not served by any registry).
package com.obrinex.rxbase

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** Streams of activity lifecycle steps, fed once the host calls [register] with its Application. */
object ActivityCallback {
    @JvmField val onCreated: PublishSubject<Activity> = PublishSubject.create()
    @JvmField val onResumed: PublishSubject<Activity> = PublishSubject.create()
    @JvmField val onDestroyed: PublishSubject<Activity> = PublishSubject.create()

    /** The activity created or resumed last. */
    internal val latest: BehaviorSubject<Activity> = BehaviorSubject.create()

    private var registered: Application? = null

    @JvmStatic
    fun register(application: Application) {
        if (registered === application) return
        registered = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var started = 0
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                latest.onNext(activity)
                onCreated.onNext(activity)
            }
            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) ComponentCallback.onForeground.onNext(activity)
            }
            override fun onActivityResumed(activity: Activity) {
                latest.onNext(activity)
                onResumed.onNext(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) ComponentCallback.onBackground.onNext(activity)
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { onDestroyed.onNext(activity) }
        })
    }
}
