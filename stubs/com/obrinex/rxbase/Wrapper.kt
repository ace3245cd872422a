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
        val activity: BehaviorSubject<Activity> = ActivityCallback.latest

        init {
            (Rx.last("app_config_json") as? JSONObject)?.let { appConfigJson.onNext(it) }
            Rx.subscribe("app_config_json", JSONObject::class.java).subscribe { appConfigJson.onNext(it) }
        }

        @JvmStatic
        fun ecoErrorSend(module: String, error: Throwable) = ecoErrorSend(module, error, null as Any?)

        /** Reports a module's error with what it was working on. */
        @JvmStatic
        fun ecoErrorSend(module: String, error: Throwable, context: Any?) {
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
