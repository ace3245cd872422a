/*
 * Turns one JSON configuration string into a `Push.init` call, and relays module events back to a
 * Unity GameObject by reflection. `init` reads the top-level keys and resolves the offer screen.
 * It then builds the setup inside the `Push.init` block, where a chain of parse functions turns
 * the config source and the `plans` array into `Notification` models. Each parser returns null on
 * bad input and logs the reason through `missing`. A null anywhere inside a plan drops that whole
 * plan, but `parsePlans` keeps the other plans. Events flow back only after `setListener` has
 * stored a callback in `AppAnalytics.bridgeListener`.
 */
package com.ixtenia.push.bridge

import android.app.Activity
import android.app.Application
import android.util.Log
import com.ixtenia.push.api.ConfigSourceBuilder
import com.ixtenia.push.api.Push
import com.ixtenia.push.api.PushSetup
import com.ixtenia.push.api.S3Builder
import com.ixtenia.push.data.analytics.AppAnalytics
import com.ixtenia.push.data.config.colorOrNull
import com.ixtenia.push.data.config.intOrNull
import com.ixtenia.push.data.config.jsonObjectOrNull
import com.ixtenia.push.data.config.longOrNull
import com.ixtenia.push.data.config.stringOrNull
import com.ixtenia.push.data.config.ScheduleParser
import com.ixtenia.push.domain.model.MAX_SHOW_DELAY
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationContent
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.model.SeriesRepeat
import com.ixtenia.push.domain.model.ShowTimeWindow
import com.ixtenia.push.domain.model.priceDisplayVariantOf
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Мост для движков без Android-DSL (Unity и т.п.): настройка и планы приходят одним JSON,
 * события модуля уходят обратно в Unity через `UnitySendMessage`.
 */
public object PushBridge {

    private const val TAG = "PushBridge"

    /**
     * UnityPlayer вызывается рефлексией: без Unity в рантайме событие просто не доставляется.
     */
    private const val UNITY_PLAYER = "com.unity3d.player.UnityPlayer"
    /**
     * Used with three String parameters (object name, method, message) and invoked on a null
     * receiver, so it is looked up as a static method.
     */
    private const val UNITY_SEND_MESSAGE = "UnitySendMessage"
    /** Метод-приёмник в игровом GameObject. */
    private const val UNITY_EVENT_METHOD = "OnPushEvent"

    /**
     * Настраивает и запускает модуль по JSON [configJson]. Экран оффера — `offerActivity`, а если
     * он не задан — главный экран приложения. Ошибки только логируются.
     */
    @JvmStatic
    public fun init(activity: Activity, configJson: String) {
        try {
            // Unparseable JSON returns here, before `Push.init` runs, so the module is never set
            // up.
            val root = jsonObjectOrNull(configJson, "настройка из моста") ?: return
            val application = activity.application
            // If neither `offerActivity` nor a launcher activity resolves, setup is abandoned
            // entirely rather than run without an offer screen.
            val offer = resolveOfferActivity(application, root.stringOrNull("offerActivity")) ?: return
            Push.init(application) {
                // The whole original config string is passed here, not just the `notifications`
                // value, and only when that key exists.
                if (root.has("notifications")) notificationsJson(configJson)
                applyConfigSource(root)
                offerActivity(offer)
                // The lambda ignores its input and returns false; the real status arrives later
                // through `setSubscribed`.
                subscriptionGate { false }
                // `silhouetteIcon` wins over `smallIcon` when both are present.
                silhouetteIconOf(root)?.let { silhouetteIcon(it) }
                // An accent colour string that `colorOrNull` rejects is silently skipped.
                root.stringOrNull("accentColor")?.let { c -> colorOrNull(c)?.let { accentColor(it) } }
                root.intOrNull("maxPushesPerDay")?.let { maxPushesPerDay(it) }
                // Plans that fail to parse are already dropped and logged, so this receives only
                // valid plans, possibly an empty list.
                useNotifications(parsePlans(root))
            }
        } catch (e: Exception) {
            // Catches anything thrown while building the setup, so a bad config never crashes the
            // calling engine.
            Log.e("Push", "настройка из моста — сбой проглочен", e)
        }
    }

    /** Передаёт модулю статус подписки (премиум или пробный период). */
    @JvmStatic
    public fun setSubscribed(premiumOrTrial: Boolean) {
        Push.onSubscriptionChanged(premiumOrTrial)
    }

    /**
     * Показывает план [planId] для проверки. Отрицательная задержка — задержка отладки модуля;
     * пустой [variant] — без принудительного варианта цены.
     */
    @JvmStatic
    @JvmOverloads
    public fun debugTrigger(planId: String, variant: String? = null, delaySeconds: Long = -1L) {
        // Any negative value selects the module's debug delay; for example 30 gives 30 seconds and
        // 0 gives a zero delay.
        val delay = if (delaySeconds < 0L) Push.debugDelay else Duration.ofSeconds(delaySeconds)
        // Null or whitespace-only text means no forced variant; any other text goes to
        // `priceDisplayVariantOf`.
        val priceVariant = if (variant.isNullOrBlank()) null else priceDisplayVariantOf(variant)
        Push.debugTrigger(planId, delay, priceVariant)
    }

    /** Отменяет все уведомления модуля. */
    @JvmStatic
    public fun cancelAll() {
        Push.cancelAll()
    }

    /**
     * Регистрирует игровой GameObject для приёма событий: каждое событие уходит в его
     * `OnPushEvent` строкой JSON с полем `event` и параметрами события (значения — строки).
     * Без UnityPlayer в рантайме события не доставляются.
     */
    @JvmStatic
    public fun setListener(gameObjectName: String) {
        // Replaces any earlier listener, so only the last registered GameObject receives events.
        AppAnalytics.bridgeListener = { event, eventParams -> sendToUnity(gameObjectName, event, eventParams) }
    }

    private fun sendToUnity(gameObjectName: String, event: String, params: Map<String, String>) {
        // Parameters are added after `event`, so a parameter named `event` overwrites the event
        // name.
        val json = JSONObject().put("event", event)
        for ((key, value) in params) json.put(key, value)
        try {
            // The class and method are looked up again on every event.
            Class.forName(UNITY_PLAYER).getMethod(
                UNITY_SEND_MESSAGE, String::class.java, String::class.java, String::class.java,
            ).invoke(null, gameObjectName, UNITY_EVENT_METHOD, json.toString())
        } catch (e: ReflectiveOperationException) {
            // `InvocationTargetException` is a `ReflectiveOperationException`, so a failure inside
            // `UnitySendMessage` is also only logged.
            Log.w(TAG, "событие $event не доставлено в Unity", e)
        }
    }

    private fun silhouetteIconOf(json: JSONObject): String? =
        json.stringOrNull("silhouetteIcon") ?: json.stringOrNull("smallIcon")

    private fun PushSetup.applyConfigSource(root: JSONObject) {
        root.stringOrNull("defaultConfig")?.let { defaultConfig(it) }
        // A `config` object takes precedence, and `configUrl` is then ignored.
        val source = root.optJSONObject("config")
        if (source == null) {
            // Без `config` — только `configUrl`.
            root.stringOrNull("configUrl")?.let { configUrl(it) }
            return
        }
        config { readConfigSource(source) }
    }

    private fun ConfigSourceBuilder.readConfigSource(source: JSONObject) {
        val url = source.stringOrNull("url")
        val asset = source.stringOrNull("asset")
        val file = source.stringOrNull("file")
        val json = source.stringOrNull("json")
        val s3 = source.optJSONObject("s3")
        // Only the first present key is used, in the order url, asset, file, json, s3; with none
        // of them the builder is left untouched.
        when {
            url != null -> url(url)
            asset != null -> asset(asset)
            file != null -> file(file)
            json != null -> json(json)
            s3 != null -> s3 { readS3(s3) }
        }
    }

    private fun S3Builder.readS3(settings: JSONObject) {
        // Absent endpoint, directory and key fields are set to empty strings, while `fileName` and
        // `region` keep the builder's values.
        endpoint = settings.stringOrNull("endpoint").orEmpty()
        directory = settings.stringOrNull("directory").orEmpty()
        accessKey = settings.stringOrNull("accessKey").orEmpty()
        secretKey = settings.stringOrNull("secretKey").orEmpty()
        settings.stringOrNull("fileName")?.let { fileName = it }
        settings.stringOrNull("region")?.let { region = it }
    }

    /**
     * `offerActivity` — полное имя класса ([Class.getName]); без него берётся главный экран
     * приложения. null, если класс не найден или это не [Activity].
     */
    private fun resolveOfferActivity(application: Application, name: String?): Class<out Activity>? {
        // An explicit name always wins; the launcher activity is only a fallback.
        val target = name ?: launcherActivityName(application)
        if (target == null) {
            Log.e(TAG, "offerActivity не задана, а главный экран приложения не найден")
            return null
        }
        val type = try {
            // The name must be fully qualified as `Class.getName` returns it, or the lookup fails.
            Class.forName(target)
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "экран предложения $target не найден", e)
            return null
        }
        if (!Activity::class.java.isAssignableFrom(type)) {
            Log.e(TAG, "$target не экран приложения (Activity)")
            return null
        }
        // Cannot throw, because the `isAssignableFrom` check above already passed.
        return type.asSubclass(Activity::class.java)
    }

    /** Имя главной activity игры (то, что запускается по иконке) — запасной вариант для `offerActivity`. */
    private fun launcherActivityName(application: Application): String? =
        application.packageManager.getLaunchIntentForPackage(application.packageName)?.component?.className

    // ---- разбор JSON в модели ----------------------------------

    /** Планы из `plans`; план, который не разобрался, пропускается с записью в лог. */
    internal fun parsePlans(root: JSONObject): List<Notification> {
        // A missing or non-array `plans` gives an empty list rather than an error.
        val plans = root.optJSONArray("plans") ?: return emptyList()
        return List(plans.length()) { i ->
            val plan = plans.optJSONObject(i)
            val notification = plan?.let { parsePlan(it) }
            if (notification == null) Log.e(TAG, "план №$i пропущен: $plan")
            // `filterNotNull` keeps the surviving plans in their original array order.
            notification
        }.filterNotNull()
    }

    private fun parsePlan(plan: JSONObject): Notification? {
        val id = plan.stringOrNull("id") ?: return missing("id", plan)
        val content = plan.optJSONObject("content") ?: return missing("content", plan)
        val contents = LinkedHashMap<PriceDisplayVariant, NotificationContent>()
        // Variants are visited in enum order, and the `LinkedHashMap` keeps that order; a variant
        // with no key is skipped.
        for (v in PriceDisplayVariant.entries) {
            val j = content.optJSONObject(v.jsonValue) ?: continue
            // A variant that is present but invalid rejects the entire plan, not just that
            // variant.
            contents[v] = parseContent(j) ?: return null
        }
        val schedule = plan.optJSONObject("schedule") ?: return missing("schedule", plan)
        val planSchedule = parseSchedule(schedule) ?: return null
        // An absent key gives null, but a key that is present and not an integer rejects the plan.
        val maxShowsRaw = if (plan.has("maxShows")) plan.intOrNull("maxShows") ?: return missing("maxShows", plan) else null
        // Same rule as `maxShows`; an absent priority becomes 0.
        val priorityRaw = if (plan.has("priority")) plan.intOrNull("priority") ?: return missing("priority", plan) else null
        return Notification(
            id = id,
            contentByVariant = contents,
            schedule = planSchedule,
            maxShows = maxShowsRaw,
            priority = priorityRaw ?: 0,
        )
    }

    private fun parseContent(content: JSONObject): NotificationContent? {
        // Only `title` is required; the other fields fall back to defaults.
        val title = content.stringOrNull("title") ?: return missing("title", content)
        return NotificationContent(
            title = title,
            body         = content.optString("body"),
            channelId    = content.optString("channel", "promo"),
            imageUrl     = content.stringOrNull("imageUrl"),
            ctaText   = content.stringOrNull("cta"),
            smallIcon = content.stringOrNull("smallIcon"),
        )
    }

    /**
     * `series` goes to the local parser, while `chain` goes to `ScheduleParser.parseSeries`.
     */
    private fun parseSchedule(schedule: JSONObject): NotificationSchedule? = when (val type = schedule.stringOrNull("type")) {
        "series" -> parseSeries(schedule)
        "chain" -> ScheduleParser.parseSeries(schedule)
        "weekday" -> parseWeekday(schedule)
        "deferAfterLastLaunch" -> schedule.longOrNull("hours")?.let { NotificationSchedule.DeferAfterLastLaunch(it) } ?: missing("hours", schedule)
        else -> {
            // A missing `type` also lands here and logs `null` as the type.
            Log.e(TAG, "неизвестный тип расписания: $type")
            null
        }
    }

    private fun parseWeekday(schedule: JSONObject): NotificationSchedule.Weekday? {
        // Any unrecognised day makes `parseDays` return null, so the whole schedule is rejected as
        // missing `days`.
        val days = parseDays(schedule.optJSONArray("days")) ?: return missing("days", schedule)
        val atHour = schedule.intOrNull("atHour") ?: return missing("atHour", schedule)
        return NotificationSchedule.Weekday(
            days = days,
            atHour = atHour,
            atMinute = schedule.intOrNull("atMinute") ?: 0,
            repeat = schedule.optBoolean("repeat", true),
        )
    }

    /** `firstAfterHours` должен лежать в пределах от 0 до [MAX_SHOW_DELAY]. */
    private fun parseSeries(schedule: JSONObject): NotificationSchedule.Series? {
        val time = parseShowTime(schedule) ?: return null
        // The range is inclusive: 0 and exactly `MAX_SHOW_DELAY` in hours pass, while -1 is
        // reported as missing.
        val firstAfterHours = schedule.longOrNull("firstAfterHours")
            ?.takeIf { it in 0L..MAX_SHOW_DELAY.toHours() }
            ?: return missing("firstAfterHours", schedule)
        // Day numbers come back sorted, so for example [3, 1, 2] becomes [1, 2, 3]; duplicates
        // stay.
        val onDays = parseDayNumbers(schedule.optJSONArray("onDays")) ?: return missing("onDays", schedule)
        val repeat = seriesRepeat(schedule) ?: return null
        // The single show time is used as both ends of the window, so the window has zero length.
        return NotificationSchedule.Series(Duration.ofHours(firstAfterHours), onDays, ShowTimeWindow(time, time), repeat)
    }

    /**
     * `repeat` разбирает [ScheduleParser.parseRepeat]; иначе старый способ — дни `thenWeekly`
     * (пустой массив — без повтора).
     */
    private fun seriesRepeat(schedule: JSONObject): SeriesRepeat? {
        // A `repeat` key always overrides `thenWeekly`, even when both are given.
        if (schedule.has("repeat")) return ScheduleParser.parseRepeat(schedule)
        val days = parseDays(schedule.optJSONArray("thenWeekly")) ?: return missing("thenWeekly", schedule)
        // An empty `thenWeekly` array means no repeat; an absent key rejects the schedule.
        return if (days.isEmpty()) SeriesRepeat.None else SeriesRepeat.Weekdays(days)
    }

    /**
     * Время показа серии: `at` — местное время `HH:mm`. Старое окно `window` принимается с
     * предупреждением: его начало `from` берётся как время показа.
     */
    private fun parseShowTime(schedule: JSONObject): LocalTime? {
        val rawTime = schedule.stringOrNull("at")
        // An invalid `at` rejects the schedule outright; it does not fall back to `window`.
        if (rawTime != null) return ScheduleParser.parseTimeOfDay(rawTime) ?: missing("at", schedule)
        val window = schedule.optJSONObject("window")
        if (window == null) {
            Log.e(TAG, "в расписании series нет времени показа: ожидается \"at\":\"HH:mm\"")
            return null
        }
        // Only `from` is read; any end of the old window is ignored.
        val start = window.stringOrNull("from")?.let(ScheduleParser::parseTimeOfDay) ?: return missing("from", window)
        Log.w(
            TAG,
            "расписание пришло со старым окном по UTC $window; начало окна берётся как местное время показа " +
                "($start). Перейдите на \"at\":\"HH:mm\".",
        )
        return start
    }

    /** Номера дней по возрастанию; нечисловой элемент → null для всего массива. */
    private fun parseDayNumbers(days: JSONArray?): List<Int>? {
        if (days == null) return null
        // The `return null` inside the inline `List` lambda exits `parseDayNumbers` itself, so for
        // example ["x", 2] returns null.
        return List(days.length()) { i -> days.intOrNull(i) ?: return null }.sorted()
    }

    /** Дни недели через [ScheduleParser.parseDay]; нераспознанный день → null для всего массива. */
    private fun parseDays(days: JSONArray?): Set<DayOfWeek>? =
        days?.let { arr ->
            List(arr.length()) { i -> ScheduleParser.parseDay(arr.optString(i)) ?: return null }
                .toSet()
        }

    /**
     * The `Nothing?` return type lets every parser write `?: return missing(...)` whatever
     * nullable type it returns.
     */
    private fun missing(field: String, source: JSONObject): Nothing? {
        Log.e(TAG, "нет поля \"$field\" или оно неверно: $source")
        return null
    }
}
