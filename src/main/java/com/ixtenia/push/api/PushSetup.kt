package com.ixtenia.push.api

import android.app.Activity
import android.content.Context
import android.util.Log
import com.ixtenia.push.api.cheat.CheatCode
import com.ixtenia.push.data.config.ConfigOrigin
import com.ixtenia.push.data.config.NotificationConfigReader
import com.ixtenia.push.data.config.NotificationDecisionsParser
import com.ixtenia.push.data.config.TextResolver
import com.ixtenia.push.data.render.NotificationIconSettings
import com.ixtenia.push.domain.model.AllowedRegions
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationDecisions
import com.ixtenia.push.domain.model.PriceDisplayVariant
import java.io.IOException
import java.time.Duration

/**
 * Настройки пакета.
 */
@PushDsl
class PushSetup internal constructor(internal val context: Context) {

    /**
     * Plans accumulate across notifications(), notificationsJson(), useNotifications() and plan();
     * nothing here removes or de-duplicates them, so loading the same file twice adds its plans
     * twice.
     */
    internal val plans: MutableList<Notification> = mutableListOf()
    /**
     * Keyed by notification id, so a later plan() with the same id replaces the earlier skip
     * condition while both plans stay in the list.
     */
    internal val skipConditions: MutableMap<String, () -> Boolean> = mutableMapOf()
    /**
     * Null means no daily limit; 1 is the default until maxPushesPerDay() or a config file changes
     * it.
     */
    internal var maxPushesPerDay: Int? = 1

    internal var regions: AllowedRegions = AllowedRegions.ANYWHERE
    internal var formatArgs: () -> List<String> = { emptyList() }
    internal var iconSettings: NotificationIconSettings = NotificationIconSettings()
    /**
     * Null means the cheat code is disabled; the default builder-free instance keeps it on.
     */
    internal var cheatCode: CheatCode? = CheatCode()
    internal var debugDelay: Duration = CheatCode.DEFAULT_DEBUG_DELAY
    internal var defaultConfig: NotificationDecisions = NotificationDecisions.DEFAULT
    /**
     * Stays null until a source is set; the first local config that carries a remote origin fills
     * it, later ones do not override it.
     */
    internal var configOrigin: ConfigOrigin? = null
    internal var offerActivity: Class<out Activity>? = null
    internal var tapAction: ((Map<String, String>) -> Unit)? = null
    internal var analytics: ((String, Map<String, String>) -> Unit)? = null
    internal var userProperties: ((String, String) -> Unit)? = null
    internal var subscriptionGate: (() -> Boolean)? = null

    internal var countryOverride: String? = null
    internal var minGap: java.time.Duration? = null

    /** Уведомления из файла в `assets/`. */
    fun notifications(asset: String) {
        // A missing or unreadable asset only logs and returns, leaving every earlier setting
        // untouched.
        val text = try {
            context.assets.open(asset).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Log.e(TAG, "файл уведомлений \"$asset\" не прочитан, уведомления из него выключены", e)
            return
        }
        applyLocalConfig(asset, text)
    }

    /** Уведомления из JSON-строки. */
    fun notificationsJson(json: String) {
        applyLocalConfig("json", json)
    }

    /** Разобрать локальный конфиг и применить его настройки. */
    private fun applyLocalConfig(source: String, json: String) {
        // Text keys inside the JSON are resolved against the app's resources through the context.
        val config = NotificationConfigReader.read(json) { key -> TextResolver.resolve(context, key) }
        // A null result means the JSON did not parse; nothing from it is applied.
        if (config == null) {
            Log.e(TAG, "файл уведомлений \"$source\" не разобран, уведомления из него выключены")
            return
        }
        plans.addAll(config.notifications)
        // Regions are replaced, not merged, so the last loaded config wins.
        regions = config.regions
        // Icon and color go through the public setters, so a resource id from the file clears any
        // earlier resource name.
        config.silhouetteIcon?.let(::silhouetteIcon)
        config.accentColor?.let(::accentColor)
        // Routed through maxPushesPerDay() so the file gets the same rules: negative is skipped, 0
        // removes the limit.
        config.maxPushesPerDay?.let { maxPushesPerDay(it) }
        // Решения из файла заменяют прежние, запасное решение остаётся прежним.
        defaultConfig = config.defaults.withFallback(defaultConfig.fallback)
        // An origin set earlier by config() or configUrl() is kept over the one from the file.
        if (configOrigin == null) configOrigin = config.remote
    }

    /**
     * Значения для плейсхолдеров текста уведомлений.
     */
    fun formatArgs(provider: () -> List<String>) {
        formatArgs = provider
    }

    /**
     * Цена для текстов уведомлений — единственное значение плейсхолдера.
     * Для нескольких значений — [formatArgs].
     */
    fun priceText(provider: () -> String) {
        // Replaces any provider set by formatArgs(); the price becomes the only placeholder value,
        // evaluated lazily on each call.
        formatArgs = { listOf(provider()) }
    }

    /** Разрешённые регионы. По умолчанию — [AllowedRegions.ANYWHERE] (без ограничения). */
    fun regions(allowed: Map<String, Boolean>, allowOthers: Boolean = true) {
        regions = AllowedRegions(allowed, allowOthers)
    }

    /**
     * Принудительно задать страну пользователя.
     */
    fun country(code: String) {
        countryOverride = code
    }

    /** Белый силуэт уведомления — из ресурса R.drawable. */
    fun silhouetteIcon(resourceId: Int) {
        // Id and name are mutually exclusive: setting one clears the other.
        iconSettings = iconSettings.copy(silhouetteId = resourceId, silhouetteName = null)
    }

    /** Белый силуэт уведомления — по имени ресурса в пакете приложения. */
    fun silhouetteIcon(resourceName: String) {
        iconSettings = iconSettings.copy(silhouetteId = null, silhouetteName = resourceName)
    }

    /** Старое имя настройки — то же самое, что [silhouetteIcon]. */
    @Deprecated("Значок уведомления — белый силуэт", replaceWith = ReplaceWith("silhouetteIcon(resourceId)"))
    fun smallIcon(resourceId: Int) = silhouetteIcon(resourceId)

    /** Старое имя настройки — то же самое, что [silhouetteIcon]. */
    @Deprecated("Значок уведомления — белый силуэт", replaceWith = ReplaceWith("silhouetteIcon(resourceName)"))
    fun smallIcon(resourceName: String) = silhouetteIcon(resourceName)

    /** Цвет силуэта-значка уведомления. */
    fun accentColor(color: Int) {
        iconSettings = iconSettings.copy(accentColor = color)
    }

    /**
     * Задать источник конфига через [ConfigSourceBuilder]. Для одного файла удобнее [configUrl].
     * Ничего не задано — источник остаётся прежним.
     */
    fun config(block: ConfigSourceBuilder.() -> Unit) {
        // A builder that produces no source leaves configOrigin as it was instead of clearing it.
        ConfigSourceBuilder().apply(block).build()?.let { configOrigin = it }
    }

    /** Источник конфига — файл по адресу. */
    fun configUrl(url: String) {
        configOrigin = ConfigOrigin.Url(url)
    }

    /**
     * Задать запасное решение по умолчанию.
     */
    fun defaultConfig(enabled: Boolean, variant: PriceDisplayVariant = PriceDisplayVariant.WITH_PRICE) {
        // Only the fallback entry changes; per-notification decisions already loaded are kept.
        defaultConfig = defaultConfig.withFallback(NotificationDecisions.Entry(enabled, variant))
    }

    /**
     * То же — JSON-строкой. Не разобралось — пишет в лог, решения остаются прежними.
     */
    fun defaultConfig(json: String) {
        // The current fallback is passed in so a JSON without one keeps it.
        NotificationDecisionsParser.parse(json, defaultConfig.fallback)
            ?.let { defaultConfig = it }
            ?: Log.e(TAG, "решения по умолчанию не разобраны, остаются прежние")
    }

    /**
     * Экран предложения скидки.
     */
    fun offerActivity(clazz: Class<out Activity>) {
        offerActivity = clazz
    }

    /**
     * Есть ли подписка прямо сейчас.
     */
    fun subscriptionGate(gate: () -> Boolean) {
        subscriptionGate = gate
    }

    /**
     * Приёмник событий аналитики.
     */
    fun analytics(sink: (event: String, params: Map<String, String>) -> Unit) {
        analytics = sink
    }

    /**
     * Приёмник свойств пользователя.
     */
    fun userProperties(sink: (name: String, value: String) -> Unit) {
        userProperties = sink
    }

    /** Нажали на уведомление — например, перейти на экран подписки. */
    fun onTap(action: (data: Map<String, String>) -> Unit) {
        tapAction = action
    }

    /**
     * Свой интервал между уведомлениями в часах. Значение вне допустимого диапазона пропускается.
     */
    fun minGapBetweenPushes(hours: Long) {
        // Out-of-range hours are logged and ignored, keeping the previous gap.
        gapOrNull(hours)?.let { minGap = it }
    }

    /**
     * Общий лимит показов за день. Отрицательное значение пропускается, `0` сбрасывает лимит.
     * По умолчанию — один.
     */
    fun maxPushesPerDay(count: Int) {
        when {
            // For example, -1 is logged and the previous limit is kept; 0 becomes null, meaning
            // unlimited.
            count < 0 -> Log.e(TAG, "общий лимит показов за день $count меньше нуля, настройка пропущена")
            else -> maxPushesPerDay = count.takeIf { it > 0 }
        }
    }

    /** Настройки «чит-кода» в дебаг-сборке. */
    fun cheatCode(block: CheatCodeBuilder.() -> Unit) {
        // Replaces the whole cheat code, so settings from an earlier call are not merged.
        cheatCode = CheatCodeBuilder().apply(block).build()
    }

    /** Выключить «чит-код». */
    fun disableCheatCode() {
        cheatCode = null
    }

    /** Задержка показа в дебаг-сборке. */
    fun debugDelay(delay: Duration) {
        debugDelay = delay
    }

    /**
     * Уже разобранные уведомления — добавляются к заданным раньше.
     */
    internal fun useNotifications(parsed: List<Notification>) {
        plans.addAll(parsed)
    }

    /**
     * План уведомления [notificationId], описанный в [PlanBuilder].
     */
    fun plan(notificationId: String, block: PlanBuilder.() -> Unit) {
        val builder = PlanBuilder(notificationId)
        // A plan whose builder returns null is dropped together with its skip condition.
        builder.apply(block).build()?.let {
            plans.add(it)
            builder.skipCondition?.let { condition -> skipConditions[notificationId] = condition }
        }
    }
}
