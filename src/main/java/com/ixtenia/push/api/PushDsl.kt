package com.ixtenia.push.api

/**
 * Маркер DSL настройки уведомлений.
 */
@DslMarker
annotation class PushDsl
