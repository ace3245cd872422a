/*
 * Defines the string keys, values and event names sent to analytics, plus logEvent helpers that
 * put up to three key/value pairs into a map and pass it to the helper from Analytics.instance.
 * Each call builds a fresh HashMap, so no map is shared between calls.
 */
package com.brimetor.bridge.analytics

/**
 * Parameter keys, passed as the key arguments of the logEvent overloads below.
 */
const val KEY_TYPE = "type"
const val KEY_THEME_COLOR = "theme_color"
const val KEY_EVENT_NAME = "event_name"
const val KEY_PALETTE_NAME = "palette_name"
const val KEY_NAME = "name"
const val KEY_SOURCE = "source"
const val KEY_PLACE = "place"
const val KEY_KEY = "key"

const val MODEL_MAN = "man"
const val MODEL_WOMAN = "woman"
const val MODEL_PODIUM = "podium_woman"
const val MODEL_KID = "kids"
const val MODEL_WEDDING = "wedding_woman"

const val SOURCE_OFFER = "offer"
const val SOURCE_START_OFFER = "start_offer"
const val SOURCE_PUSH = "push"
const val SOURCE_PUSH_HALLOWEEN = "halloween_push"

const val PUSH_ID_PROMO = "promo"
const val PUSH_ID_HALLOWEEN = "Halloween"

const val PUSH_TYPE_PROMO = "promo"
const val PUSH_TYPE_EVENT = "event"

const val EVENT_CHOSE_MANNEQUIN = "chooseGender"
const val EVENT_CHOOSE_TYPE_CLOTHES = "choose_Type_Clothes"
const val EVENT_CHOOSE_PALETTE = "choose_palette"
const val EVENT_SHOW_OFFER = "offerShow"
const val EVENT_CLOSE_OFFER = "offerClose"
const val EVENT_PUSH_OPEN = "push_open"
const val EVENT_TIKTOK = "subscribe_tiktok"
const val EVENT_SHOW_RATE_US = "show_rate_us"



const val EVENT_NAME_HALLOWEEN = "Halloween"
const val EVENT_NAME_REGULAR = "regular"

const val THEME_LIGHT = "light"
const val THEME_DARK = "dark"

const val MANNEQUIN_TRIPLE = "3D_mannequin"

const val WOMAN_DOUBLE = "woman_double"
const val WOMAN_TRIPLE = "woman_3D"
const val PLUS_SIZE_TEMPLATE = "woman_plus_size"

const val STREET = "street_man"

const val CAT = "cat"
const val DOG = "dog"


const val FREE_GIRL_PODIUM = "girl_without_temp"
const val FREE_GIRL_PLUSSIZE = "plus_size_without_temp"
const val FREE_ANDRO_PODIUM = "androgyne_without_temp"
const val FREE_MAN_PODIUM = "man_without_temp"

/**
 * Logs with no parameters and relies on the interface default of an empty map. The first call of
 * any overload triggers the lazy creation in Analytics.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logEvent(event: String) = Analytics.instance.logEvent(event)

@Suppress("NOTHING_TO_INLINE")
inline fun logEvent(event: String, key :String, value : String) {
    val params = HashMap<String, String>()
    params[key] = value
    Analytics.instance.logEvent(event, params)
}

/**
 * If both keys are equal, the second value overwrites the first and the map holds one entry. For
 * example, key1 = key2 = KEY_TYPE keeps only value2.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logEvent(event: String, key1 :String, value1 : String, key2 :String, value2 : String) {
    val params = HashMap<String, String>()
    params[key1] = value1
    params[key2] = value2
    Analytics.instance.logEvent(event, params)
}

/**
 * Works like the two-pair form with a third entry, and repeated keys again keep the last value
 * written.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logEvent(event: String, key1 :String, value1 : String, key2 :String, value2 : String, key3 :String, value3 : String) {
    val params = HashMap<String, String>()
    params[key1] = value1
    params[key2] = value2
    params[key3] = value3
    Analytics.instance.logEvent(event, params)
}
