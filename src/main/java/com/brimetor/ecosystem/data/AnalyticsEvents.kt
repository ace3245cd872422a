/*
 * Defines the analytics event names, the parameter keys and the parameter values used across the
 * app, and three logEvent overloads that send an event to Analytic's logger with zero, one or two
 * key-value pairs. The overloads that take pairs build a new HashMap on each call, so no parameter
 * map is shared between events. Callers such as SAdManagerHelper and ContestPresenter combine an
 * EVENT_ name with the KEY_ and VALUE_ constants declared here.
 */
package com.brimetor.ecosystem.data

import com.obrinex.analytics.Analytic

//Click on the "contest" banner
const val EVENT_ON_CLICK_CONTEST = "competition.banner"

/**
 * Logged by ContestPresenter each time a project in the contest list is tapped.
 */
const val EVENT_CHOOSE_PROJECT_FOR_CONTEST = "choose.works"
//Attempt to purchase PRO version via popup on removal ad
const val EVENT_REMOVE_BY_CLICK_CROSS_ADS = "ads.remove.cross"
const val EVENT_CREATE_PROJECT = "my_works.add"
//Choosing a model in new project.
const val EVENT_CHOSE_MANNEQUIN = "chooseGender"
//Submitting projects from contest view.
const val EVENT_SUBMIT_PROJECT = "submit"
//Purchase of a subscription.
const val EVENT_CALLING_PURCHASE = "IAP.buy"
//Successful purchase of a subscription.
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
//Failed purchase of a subscription.
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"
//The user closes the purchase window.
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"
const val EVENT_SHOW_ADS = "ads_show"
const val EVENT_CLOSE_ADS = "ads_close"
const val EVENT_INITIALIZATION = "InitBalance"
const val EVENT_SHOW_OFFER = "offerShow"
const val EVENT_CLOSE_OFFER = "offerClose"
const val EVENT_CLICK_BRUSH_BY_NAME = "click_brush"
const val EVENT_CHOSE_TYPE_OF_CLOTHE = "choose_Type_Clothes"
const val EVENT_CLICK_ON_LOCKED_CLOTHE = "click_locked_\u0441lothes"
const val EVENT_REMOVE_ALL_CLOTHE = "remove_all"
const val EVENT_CLICK_ON_EDIT_PROJECT = "click_edit_project"
const val EVENT_CLICK_ON_SHARE_PROJECT = "click_share"
const val EVENT_CLICK_ON_DELETE_PROJECT = "delete_project"
const val EVENT_CLICK_ON_BACK_IMAGE_STACK = "click_back"
const val EVENT_CLICK_ON_FORWARD_IMAGE_STACK = "click_forward"
const val EVENT_CLICK_ON_SAVE_PROJECT = "click_save"
const val EVENT_START_FROM_PUSH = "push_start_session"
const val EVENT_SESSION_START = "session_start"
const val EVENT_SESSION_END = "session_end"
const val EVENT_SHOW_RATE_US = "show_rate_us"
const val EVENT_NUMBER_RATE_US_STARS = "Tap_stars"
const val EVENT_GO_TO_SCREEN_BY_NAME = "Go_to_the_screen"


/**
 * Parameter keys, used as map keys by the logEvent overloads; for example, offer events carry
 * KEY_SOURCE and, for the "offer" id, KEY_OFFER_PLACE.
 */
const val KEY_MODEL = "key"
const val KEY_NUMBER = "number"
const val KEY_SOURCE = "source"
const val KEY_OFFER_PLACE = "offer_place"
const val KEY_CONTEST_PLACE = "place"
const val KEY_COUNT = "count"
const val KEY_NAME = "name"

/**
 * Parameter values; VALUE_START_OFFER and VALUE_OFFER also act as the full-screen content ids that
 * SAdManagerHelper compares against.
 */
const val VALUE_CROSS = "cross"
const val VALUE_MAIN = "main"
const val VALUE_PREMIUM = "premium"
const val VALUE_WOMAN = "woman"
const val VALUE_MAN = "man"
const val VALUE_SELECT_MODEL = "select_model"
const val VALUE_WORKING_SCREEN = "working.screen"
const val VALUE_PROJECTS_LIMIT = "projects_limit"

const val VALUE_TOOLS = "tools"
const val VALUE_SETTINGS = "settings"
const val VALUE_WOMAN_PODIUM = "podium_woman"
const val VALUE_CLOTHES = "clothes"
const val VALUE_PALETTE = "palette"
const val VALUE_START_OFFER = "start_offer"
const val VALUE_OFFER = "offer"
const val VALUE_RESULT = "result"
const val VALUE_PROJECT = "project"

/**
 * Sends the event with no parameters.
 */
fun logEvent(event: String) {
    Analytic.getLoggerApi().logEvent(event)
}

/**
 * Wraps the single pair in a one-entry map before sending it.
 */
fun logEvent(event: String, key:String, value: Any) {
    val data: MutableMap<String, Any> = HashMap()
    data[key] = value
    Analytic.getLoggerApi().logEvent(event, data)
}

/**
 * Both pairs go into one map, so if key1 equals key2, only value2 is sent.
 */
fun logEvent(event: String, key1:String, value1: Any, key2:String, value2: Any) {
    val data: MutableMap<String, Any> = HashMap()
    data[key1] = value1
    data[key2] = value2
    Analytic.getLoggerApi().logEvent(event, data)
}
