/*
 * Wires a local-notification module into an Android application and serves as the single public
 * entry point for it. init runs the app's PushSetup block, builds the catalog, storage, delivery,
 * device state and use cases into a ConfiguredModule, then publishes it to a volatile field, hooks
 * system entry points and starts a first schedule recalculation. Public calls read that field
 * through configuredOrWarn, launch their work on a shared IO supervisor scope, and log and swallow
 * any Exception. Every callback supplied by the app goes through askApp, so a throwing callback
 * yields a fallback value instead of breaking the module. Until init has published the module,
 * replan, trigger and debugTrigger only log a warning.
 */
package com.ixtenia.push.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import com.ixtenia.push.api.cheat.CheatCode
import com.ixtenia.push.api.cheat.CheatCodeInstaller
import com.ixtenia.push.api.tap.TapIntentFactory
import com.ixtenia.push.data.analytics.AppAnalytics
import com.ixtenia.push.data.config.NotificationDecisionsDownloader
import com.ixtenia.push.data.render.AndroidNotificationPresenter
import com.ixtenia.push.data.render.NotificationChannels
import com.ixtenia.push.data.render.NotificationIcons
import com.ixtenia.push.data.store.PrefsDecisionsStore
import com.ixtenia.push.data.store.PrefsShowHistoryStore
import com.ixtenia.push.data.system.AndroidRegionProvider
import com.ixtenia.push.data.system.DeviceClock
import com.ixtenia.push.data.system.ForegroundTracker
import com.ixtenia.push.data.system.RacingNotificationScheduler
import com.ixtenia.push.data.system.SystemEntryPoints
import com.ixtenia.push.domain.model.MAX_SHOW_DELAY
import com.ixtenia.push.domain.model.Notification
import com.ixtenia.push.domain.model.NotificationCatalog
import com.ixtenia.push.domain.model.PriceDisplayVariant
import com.ixtenia.push.domain.model.problemOrNull
import com.ixtenia.push.domain.policy.NotificationSchedulePolicy
import com.ixtenia.push.domain.policy.NotificationShowPolicy
import com.ixtenia.push.domain.port.NotificationScheduler
import com.ixtenia.push.domain.usecase.AppChecks
import com.ixtenia.push.domain.usecase.DeviceState
import com.ixtenia.push.domain.usecase.HandleNotificationTap
import com.ixtenia.push.domain.usecase.NotificationDelivery
import com.ixtenia.push.domain.usecase.NotificationStorage
import com.ixtenia.push.domain.usecase.RecalculateNotificationSchedule
import com.ixtenia.push.domain.usecase.ShowNotification
import com.ixtenia.push.domain.usecase.ShowOutcome

import java.time.Duration
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Точка входа модуля локальных уведомлений.
 *
 * Публичные методы не бросают наружу: сбой логируется и проглатывается.
 */
object Push {

    /** Логи модуля — под одним тегом, чтобы искать в logcat. */
    private const val TAG = "Push"

    /**
     * Собранный модуль. null — пока [init] не отработал: тогда
     * публичные методы логируют причину и ничего не делают.
     */
    @Volatile
    private var module: ConfiguredModule? = null

    /** Экран предложения приложения, заданный в [init]. */
    internal var offerActivity: Class<out Activity>? = null
        /**
         * Written only by rememberAppHooks during init, and only when the offer screen was given.
         */
        private set

    /** Планировщик показов; если не задан заранее, создаётся в [init]. */
    var scheduler: NotificationScheduler? = null

    /** Обработчик нажатия из приложения, обёрнутый от сбоев. */
    internal var tapAction: ((Map<String, String>) -> Unit)? = null
        /**
         * Stays null when the app supplied no tap handler.
         */
        private set

    /** Задержка проверочного показа по умолчанию. */
    internal var debugDelay: Duration = CheatCode.DEFAULT_DEBUG_DELAY
        private set

    /** Область фоновой работы модуля; падения в ней только логируются. */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO +
            CoroutineExceptionHandler { _, e ->
                Log.e(TAG, "фоновая работа модуля упала", e)
            },
    )

    /**
     * Подключает модуль к данным приложения.
     *
     * Без экрана предложения уведомления не включаются.
     */
    @JvmStatic
    fun init(
        app: Application,
        block: PushSetup.() -> Unit,
    ) {
        // A failure before the module is assigned leaves module null, so later calls only warn. A
        // failure after that point leaves the module assigned with the remaining hooks not
        // installed.
        try {
            val setup = PushSetup(app.applicationContext)
            // The app's configuration block runs inside the try, so an exception it throws is
            // logged here like any other setup failure.
            setup.block()
            val offer = setup.offerActivity
            // Returning here skips buildModule, so module stays null and every later public call
            // is a logged no-op.
            if (offer == null) {
                Log.e(TAG, "не задан экран предложения: Push.init { offerActivity(...) }, уведомления выключены")
                return
            }
            rememberAppHooks(setup, offer)
            val configured = buildModule(app.applicationContext, setup)
            // Must be assigned before installSystemHooks and replan, because replan and the system
            // callbacks read the module through this field.
            module = configured
            installSystemHooks(app, setup, configured)

            // Icon preparation runs in the background so init does not wait on it. A failure there
            // reaches the scope's exception handler and is only logged.
            scope.launch { configured.icons.prepare() }
            // The initial schedule is computed right after wiring. It runs asynchronously and does
            // not finish inside init.
            replan()
        } catch (e: Exception) {
            Log.e(TAG, "настройка модуля — сбой проглочен", e)
        }
    }

    /** Запоминает обработчики приложения, обёрнутые от сбоев. */
    private fun rememberAppHooks(setup: PushSetup, offer: Class<out Activity>) {
        offerActivity = offer
        debugDelay = setup.debugDelay
        // The app's handler is wrapped so that a throw inside it is logged and turned into Unit
        // instead of escaping into tap handling.
        tapAction = setup.tapAction?.let { action ->
            { params: Map<String, String> ->
                askApp("обработчик нажатия в приложении", Unit) { action(params) }
            }
        }
        // The analytics sinks are replaced only when the app supplied them. Otherwise AppAnalytics
        // keeps whatever sinks it already holds.
        setup.analytics?.let { sendEvent ->
            AppAnalytics.eventSink = { name, params ->
                askApp("событие $name для приложения", Unit) { sendEvent(name, params) }
            }
        }
        setup.userProperties?.let { applyProperty ->
            AppAnalytics.propertySink = { name, value ->
                askApp("свойство $name для приложения", Unit) { applyProperty(name, value) }
            }
        }
    }

    /**
     * Storage, delivery, device state and checks are each created once and shared by both the
     * recalculation and the show use cases, so both work against the same stored decisions and
     * history.
     */
    private fun buildModule(context: Context, setup: PushSetup): ConfiguredModule {
        val catalog = NotificationCatalog(
            notifications = plannable(setup.plans),
            defaultDecisions = setup.defaultConfig,
            commonRegions = setup.regions,
            maxPushesPerDay = setup.maxPushesPerDay,
        )
        // A scheduler assigned before init, for example a test double, is reused. Otherwise a new
        // one is created and stored back, so cancelAll and debugTrigger use the same instance.
        val scheduler = this.scheduler ?: RacingNotificationScheduler(context).also { this.scheduler = it }
        // Сбой значений подстановки не должен гасить показ: берём пустой список.
        val formatArgs = setup.formatArgs
        // This lambda asks the app each time the presenter needs values, not once at setup.
        val notificationValues = {
            askApp("значения для подстановки", emptyList()) { formatArgs() }
        }
        val tapIntent = { notificationId: String, variant: PriceDisplayVariant, place: String ->
            TapIntentFactory.create(context, notificationId, variant, place)
        }

        val icons = NotificationIcons(context, setup.iconSettings)
        val presenter = AndroidNotificationPresenter(context, notificationValues, tapIntent, icons)

        val storage = NotificationStorage(
            PrefsDecisionsStore(context),
            PrefsShowHistoryStore(context),
        )
        val delivery = NotificationDelivery(
            scheduler,
            presenter,
        )
        val state = DeviceState(
            AndroidRegionProvider(context, setup.countryOverride),
            ForegroundTracker,
            DeviceClock,
        )
        // Сбой условия приложения считается как «нет»: подписки нет, пропуска нет.
        val subscriptionGate = setup.subscriptionGate
        // The skip conditions are collected into a map once here. Lookups later go by notification
        // id.
        val skipConditions = setup.skipConditions.toMap()
        val checks = AppChecks(
            {
                // If no gate is set, or the gate throws, the result is false, meaning no
                // subscription.
                askApp("условие подписки", false) { subscriptionGate?.invoke() == true }
            },
            { notificationId ->
                val skipCondition = skipConditions[notificationId]
                // An id without a registered condition gives null, which reads as false, so
                // nothing is skipped.
                askApp("условие пропуска для $notificationId", false) { skipCondition?.invoke() == true }
            },
        )
        // This is null when the app gave no config origin. Recalculation then receives no
        // downloader.
        val downloader = setup.configOrigin?.let { origin ->
            NotificationDecisionsDownloader(context, origin, setup.defaultConfig.fallback)
        }
        val recalculate = RecalculateNotificationSchedule(
            catalog,
            downloader,
            storage,
            delivery,
            state,
            AppAnalytics,
            NotificationSchedulePolicy(),
            checks,
        )
        // Passing ::replan lets the show use case ask for a fresh schedule after it acts.
        val showNotification = ShowNotification(
            catalog,
            storage,
            delivery,
            state,
            NotificationShowPolicy(setup.minGap),
            checks,
            ::replan,
        )
        return ConfiguredModule(
            catalog = catalog,
            recalculate = recalculate,
            showNotification = showNotification,
            handleTap = HandleNotificationTap(catalog, AppAnalytics),
            icons = icons,
        )
    }

    /** Подключает системные точки входа: показы, каналы, передний план, отладочную комбинацию. */
    private fun installSystemHooks(app: Application, setup: PushSetup, configured: ConfiguredModule) {
        val urls = imageUrls(configured.catalog)
        // The image URLs passed here are deduplicated across all variants of all notifications.
        SystemEntryPoints.bind(configured.showNotification, ::replan, urls)
        NotificationChannels.register(app, configured.catalog.notifications)
        // Coming to the foreground triggers a replan through this callback.
        ForegroundTracker.install(app, ::replan)
        // The cheat code from setup is bound to onCheatCode, which resolves a plan id and calls
        // debugTrigger.
        CheatCodeInstaller.install(app, setup.cheatCode, ::onCheatCode)
    }

    /**
     * Пересчитывает и перезаписывает расписание в фоне.
     *
     * Без [init] только логирует пропуск.
     */
    @JvmStatic
    fun replan() {
        try {
            val configured = configuredOrWarn("пересчёт расписания") ?: return
            // Each call launches its own coroutine. Two quick calls can therefore run
            // recalculations concurrently, because nothing here merges them.
            scope.launch { configured.recalculate() }
        } catch (e: Exception) {
            Log.e(TAG, "пересчёт расписания — сбой проглочен", e)
        }
    }

    /** Сообщает модулю о смене подписки; пересчёт идёт в фоне. */
    @JvmStatic
    fun onSubscriptionChanged(premiumOrTrial: Boolean) {
        try {
            val configured = configuredOrWarn("смена подписки") ?: return
            scope.launch {
                // The subscription flag goes to the recalculation use case rather than through
                // replan.
                configured.recalculate.onSubscriptionChanged(premiumOrTrial)
            }
        } catch (e: Exception) {
            Log.e(TAG, "смена подписки — сбой проглочен", e)
        }
    }

    /** Отменяет все запланированные показы. */
    @JvmStatic
    fun cancelAll() {
        try {
            // This needs no module: it uses the scheduler field, which may have been set before
            // init or left by it.
            scheduler?.cancelAll()
        } catch (e: Exception) {
            Log.e(TAG, "отмена показов — сбой проглочен", e)
        }
    }

    /**
     * Показ по вызову приложения.
     *
     * Задержка больше [MAX_SHOW_DELAY] отклоняется; уведомление,
     * которого нет в настройке, не показывается.
     *
     * @param notificationId идентификатор из настройки
     * @param delay          задержка показа
     */
    @JvmStatic
    @JvmOverloads
    fun trigger(
        notificationId: String,
        delay: Duration = Duration.ZERO,
    ) {
        try {
            val configured = configuredOrWarn("показ по вызову") ?: return
            // The comparison is strict, so a delay exactly equal to MAX_SHOW_DELAY is accepted.
            if (delay > MAX_SHOW_DELAY) {
                Log.e(TAG, "показ $notificationId не вызван: задержка $delay больше $MAX_SHOW_DELAY")
                return
            }
            scope.launch {
                // Only UnknownNotification is reported as a warning. Every other outcome,
                // including refusals by policy, is logged at info level with its value.
                when (val outcome = configured.showNotification.trigger(notificationId, delay)) {
                    ShowOutcome.UnknownNotification ->
                        Log.w(TAG, "показ не вызван: уведомления $notificationId нет в настройке")
                    else -> Log.i(TAG, "показ $notificationId по вызову приложения: $outcome")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "показ по вызову — сбой проглочен", e)
        }
    }

    /**
     * Проверочный показ — для отладки.
     *
     * При нулевой или отрицательной задержке показ идёт сразу,
     * иначе ставится в планировщик.
     *
     * @param planId  идентификатор из настройки
     * @param delay   задержка показа
     * @param variant вариант цены, null — выбор по обычным правилам
     */
    @JvmStatic
    @JvmOverloads
    fun debugTrigger(
        planId: String,
        delay: Duration = debugDelay,
        variant: PriceDisplayVariant? = null,
    ) {
        try {
            val configured = configuredOrWarn("проверочный показ") ?: return
            // An unknown id is rejected before either the immediate path or the scheduled path
            // runs.
            if (configured.catalog.find(planId) == null) {
                Log.w(TAG, "проверочный показ не вызван: уведомления $planId нет в настройке")
                return
            }
            if (delay > MAX_SHOW_DELAY) {
                Log.e(TAG, "проверочный показ не вызван: задержка $delay больше $MAX_SHOW_DELAY")
                return
            }
            // For example, Duration.ZERO or Duration.ofSeconds(-5) both show at once. A positive
            // delay such as 30 seconds goes to the scheduler instead.
            if (delay.isZero || delay.isNegative) {
                scope.launch {
                    logCheckOutcome(
                        planId,
                        configured.showNotification.showForCheck(planId, variant),
                    )
                }
                return
            }
            // The show is scheduled at an absolute time computed from the device clock. With a
            // null scheduler, the safe call does nothing and logs nothing.
            scheduler?.scheduleCheck(planId, DeviceClock.now() + delay, variant)
        } catch (e: Exception) {
            Log.e(TAG, "проверочный показ — сбой проглочен", e)
        }
    }

    // Внутренние точки входа системного слоя.

    internal fun notification(notificationId: String): Notification? = module?.catalog?.find(notificationId)

    /**
     * Returns null when the module is not set, without logging.
     */
    internal fun handleTap(
        notificationId: String,
        variant: PriceDisplayVariant?,
    ): PriceDisplayVariant? = module?.handleTap?.invoke(notificationId, variant)

    /**
     * Отладочная комбинация набрана на устройстве.
     *
     * Без идентификатора в комбинации берётся первое уведомление из настройки.
     */
    private fun onCheatCode(cheat: CheatCode) {
        // The fallback is the first entry of the catalog, which holds only the notifications that
        // passed the plannable filter.
        val planId = cheat.planId ?: module?.catalog?.notifications?.firstOrNull()?.id
        // This also covers a plan id given in the cheat code that is missing from the catalog.
        if (planId == null || notification(planId) == null) {
            Log.w(TAG, "комбинация набрана, но уведомления ${planId ?: "нет"} в настройке нет")
            return
        }
        Log.i(TAG, "показ вызван проверяющим: $planId")
        // Called with the default debugDelay taken from setup.
        debugTrigger(planId)
        // The app hook runs once debugTrigger returns. For an immediate show, the show has only
        // been launched by then and may not have happened yet. For a delayed show, only the
        // scheduling has happened.
        cheat.onTriggered?.let { hook ->
            askApp("обработчик комбинации в приложении", Unit) { hook(planId) }
        }
    }

    /**
     * Выполняет код приложения; при сбое логирует его и возвращает [fallback].
     */
    private inline fun <T> askApp(
        question: String,
        fallback: T,
        ask: () -> T,
    ): T = try {
        // Only Exception is caught. An Error thrown by app code propagates to the caller.
        ask()
    } catch (e: Exception) {
        Log.e(TAG, "$question — сбой проглочен", e)
        fallback
    }

    /** Отбрасывает уведомления с ошибками в настройке, логируя причину. */
    private fun plannable(notifications: List<Notification>): List<Notification> = notifications.filter { notification ->
        val problem = notification.problemOrNull()
        // Each invalid entry is logged with its id and returns false, so it never reaches the
        // catalog, channels or schedule.
        if (problem != null) {
            Log.e(TAG, "уведомление \"${notification.id}\" пропущено: $problem")
        }
        problem == null
    }

    /**
     * Logs a warning on every call while init has not published a module.
     */
    private fun configuredOrWarn(action: String): ConfiguredModule? {
        val configured = module
        if (configured == null) {
            Log.w(TAG, "$action пропущено: модуль не настроен, вызовите Push.init")
        }
        return configured
    }

    /** Логирует итог проверочного показа. */
    private fun logCheckOutcome(notificationId: String, outcome: ShowOutcome) {
        // Only Shown counts as success and logs the variant chosen. Any other outcome is logged as
        // a warning.
        when (outcome) {
            is ShowOutcome.Shown ->
                Log.i(TAG, "проверочный показ $notificationId, вариант ${outcome.variant.jsonValue}")

            else -> Log.w(TAG, "проверочный показ $notificationId не состоялся: $outcome")
        }
    }

    /** Все ссылки на картинки из содержимого уведомлений, без повторов. */
    private fun imageUrls(catalog: NotificationCatalog): List<String> = catalog.notifications
        .flatMap { it.contentByVariant.values }
        .mapNotNull { it.imageUrl }
        .distinct()

}
