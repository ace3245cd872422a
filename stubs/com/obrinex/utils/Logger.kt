// Stand-in for the SDK maker's utils logger (not served by any registry): writes to android.util.Log.
package com.obrinex.utils

import android.util.Log

object Logger {
    @JvmStatic fun v(tag: String?, msg: Any?) { Log.v(tag, msg.toString()) }
    @JvmStatic fun d(tag: String?, msg: Any?) { Log.d(tag, msg.toString()) }
    @JvmStatic fun i(tag: String?, msg: Any?) { Log.i(tag, msg.toString()) }
    @JvmStatic fun w(tag: String?, msg: Any?) { Log.w(tag, msg.toString()) }
    @JvmStatic fun e(tag: String?, msg: Any?) {
        if (msg is Throwable) Log.e(tag, msg.message, msg) else Log.e(tag, msg.toString())
    }
    @JvmStatic fun e(tag: String?, msg: String?, error: Throwable?) { Log.e(tag, msg, error) }
}
