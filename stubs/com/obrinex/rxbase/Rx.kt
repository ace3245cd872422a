// Stand-in for the SDK maker's rxbase event bus (not served by any registry): named events carrying a map of values.
package com.obrinex.rxbase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

/**
 * Publish/subscribe by event name. A payload is a map: one argument is stored under "value",
 * an even number of arguments are read as key/value pairs.
 */
object Rx {
    private val events = ConcurrentHashMap<String, Subject<Map<String, Any?>>>()
    private val lastValues = ConcurrentHashMap<String, Any>()

    private fun event(name: String): Subject<Map<String, Any?>> =
        events.getOrPut(name) { PublishSubject.create<Map<String, Any?>>().toSerialized() }

    @JvmStatic
    fun publish(event: String, tag: String?, vararg args: Any?) {
        val payload = HashMap<String, Any?>()
        if (args.size == 1) {
            payload["value"] = args[0]
        } else {
            var i = 0
            while (i + 1 < args.size) {
                payload[args[i].toString()] = args[i + 1]
                i += 2
            }
        }
        payload["value"]?.let { lastValues[event] = it }
        event(event).onNext(payload)
    }

    /** The "value" of the event's last payload, for a subscriber that comes after it. */
    @JvmStatic
    fun last(event: String): Any? = lastValues[event]

    @JvmStatic
    fun subscribe(event: String): Observable<Map<String, Any?>> = event(event)

    @JvmStatic
    fun <T> subscribe(event: String, type: Class<T>): Observable<T> =
        event(event).filter { type.isInstance(it["value"]) }.map { type.cast(it["value"]) }

    @JvmStatic
    fun subscribeOnComputation(event: String): Observable<Map<String, Any?>> =
        event(event).observeOn(Schedulers.computation())

    @JvmStatic
    fun <T> subscribeOnComputation(event: String, type: Class<T>): Observable<T> =
        subscribe(event, type).observeOn(Schedulers.computation())
}
