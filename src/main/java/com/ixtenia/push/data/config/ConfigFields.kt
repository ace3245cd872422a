/*
 * Holds the JSON key names and fallback values shared by the config parsers, so key spelling lives
 * in one place.
 */
package com.ixtenia.push.data.config

object ConfigFields {
    const val ID = "id"
    const val DATES = "dates"
    const val EVERY = "every"
    const val WEEKDAYS = "weekdays"
    const val MONTH_DAYS = "monthDays"
    const val UNIT = "unit"
    const val PRIORITY = "priority"
    const val ONCE_PER_DAY = "oncePerDay"
    const val AFTER = "after"
    const val MAX_PUSHES_PER_DAY = "maxPushesPerDay"
    const val MIN_GAP_HOURS = "minGapHours"
    const val FIRST_AFTER_HOURS = "firstAfterHours"
    const val SCHEDULE = "schedule"
    const val REPEAT = "repeat"
    const val WINDOW = "window"
    const val AT = "at"
    const val DAYS = "days"
    const val OFFSET = "offset"
    const val WINDOW_FROM = "from"
    const val WINDOW_TO = "to"
    const val TITLE = "title"
    const val SHORT_TITLE = "shortTitle"
    const val BODY = "body"
    const val BUTTON = "button"
    const val CHANNEL = "channel"
    const val HERO = "hero"
    const val SMALL_ICON = "smallIcon"
    const val SILHOUETTE_ICON = "silhouetteIcon"
    const val ACCENT_COLOR = "accentColor"
    const val VARIANTS = "variants"
    /**
     * VARIANTS names the object that ContentParser reads per-variant blocks from, keyed by each
     * variant's jsonValue.
     */
    const val VARIANT = "variant"
    const val NOTIFICATIONS = "notifications"
    const val REMOTE = "remote"
    const val ENABLED = "enabled"
    const val MAX_SHOWS = "maxShows"
    const val RESTART = "restart"
    const val REGIONS = "regions"
    const val ON_DAYS = "onDays"

    const val REGION_DEFAULT = "default"

    const val REPEAT_NONE = "none"
    /**
     * ContentParser uses this channel when a notification's channel field is missing or blank, at
     * the top level and in every variant block.
     */
    const val DEFAULT_CHANNEL = "promo"
}
