// Stand-in for the SDK maker's rxbase module base class (not served by any registry).
package com.obrinex.rxbase

import android.app.Activity
import com.obrinex.utils.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

/**
 * Base of the SDK's modules: the current activity and the app config JSON (the last
 * "app_config_json" event), and the error report every module sends.
 */
open class Wrapper {
    @JvmField
    protected val keysJson: Observable<JSONObject> = appConfigJson

    companion object {
        private const val TAG = "eco-wrapper"
        @JvmField
        val appConfigJson: BehaviorSubject<JSONObject> = BehaviorSubject.create()

        @JvmField
        val activity: BehaviorSubject<Activity> = BehaviorSubject.create()

        init {
            Rx.subscribe("app_config_json", JSONObject::class.java).subscribe { appConfigJson.onNext(it) }
            Observable.merge(ActivityCallback.onCreated, ActivityCallback.onResumed)
                .subscribe { activity.onNext(it) }
        }

        @JvmStatic
        fun ecoErrorSend(module: String, error: Throwable) = ecoErrorSend(module, error, emptyMap<String, Any>())

        @JvmStatic
        fun ecoErrorSend(module: String, error: Throwable, context: Map<String, *>) {
            Logger.e(module, error)
            Rx.publish("eco_error", module, "module", module, "error", error, "context", context)
        }

        @JvmStatic
        fun ecoErrorSend(module: String, error: Throwable, recover: Runnable) {
            ecoErrorSend(module, error)
            recover.run()
        }
    }
}
