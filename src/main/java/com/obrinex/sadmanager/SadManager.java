/*
 * Acts as the static entry point of an ad manager. When the class loads, it waits for the first
 * "app_config_json" JSON object on the Rx bus and wraps it in a ConfigManager. Each successful
 * config update is then fanned out into BehaviorSubjects for content availability, flow, banner
 * space, content settings, global settings and the loader. Zipped pipelines build a fresh
 * EventHandler and a loading queue once every input has a new value, and a combineLatest hands the
 * latest InternalContentProtocol to the latest EventHandler. Public methods read these subjects or
 * AdStatusHandler synchronously, gate banner and native presentation on the ad status, and send
 * dismiss and close requests as Rx bus events.
 */
package com.obrinex.sadmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.sadmanager.config.ConfigManager;
import com.obrinex.sadmanager.config.IUpdateConfig;
import com.obrinex.sadmanager.event.EventHandler;
import com.obrinex.sadmanager.external.ContextAdHandler;
import com.obrinex.sadmanager.external.GDPR;
import com.obrinex.sadmanager.external.StandardBannerHandler;
import com.obrinex.sadmanager.loading.SmartAdLoader;
import com.obrinex.sadmanager.smartads.SmartAds;
import com.obrinex.sadmanager.smartadsbehavior.SmartAdsBehavior;
import com.obrinex.sadmanager.smartadsbehavior.bannerSpace.BannerSpace;
import com.obrinex.sadmanager.smartadsbehavior.flow.Flow;
import com.obrinex.sadmanager.smartadsbehavior.settings.content.ContentSettings;
import com.obrinex.sadmanager.smartadsbehavior.settings.global.ContentGlobalSettings;
import com.obrinex.sadmanager.support.SAdManagerStatus;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;

import org.json.JSONObject;

/**
 * All state is static, so the first use of the class runs the static block below, which wires
 * every pipeline once per class load.
 */
public class SadManager extends Wrapper {
    private static final String TAG = "eco-sad-manager";
    public static final String DEBUG_TAG = "eco-debug-tag";

    /**
     * Holds the current ContentAvailableHandler; being a BehaviorSubject lets synchronous checks
     * use hasValue and getValue, and it stays empty until the first config update succeeds.
     */
    private static final BehaviorSubject<ContentAvailableHandler> available = BehaviorSubject.create();
    private static final BehaviorSubject<Flow> flow = BehaviorSubject.create();
    private static final BehaviorSubject<BannerSpace> bs = BehaviorSubject.create();
    private static final BehaviorSubject<ConfigManager> configManager = BehaviorSubject.create();
    private static final BehaviorSubject<ContentSettings> contentSettings = BehaviorSubject.create();
    private static final BehaviorSubject<ContentGlobalSettings> globalSettings = BehaviorSubject.create();
    /**
     * Latest SmartAdLoader taken from the config; getQueue exposes this subject itself, not a
     * read-only view.
     */
    private static final BehaviorSubject<SmartAdLoader> queue = BehaviorSubject.create();
    /**
     * Latest EventHandler built by the five-way zip in the static block; each rebuild replaces it
     * whole.
     */
    private static BehaviorSubject<EventHandler> eventHandler = BehaviorSubject.create();
    private static BehaviorSubject<InternalContentProtocol> internalProtocol = BehaviorSubject.create();

    //    содержит методы для получения коллбэков от нативных и стандартных обработчиков
    private static final CallbackHandler callbackHandler =  new CallbackHandler();
    //    содержит метод present для нативной рекламы
    private static final ContextAdHandler nativeHandler = new ContextAdHandler(callbackHandler);

    /**
     * Emits the SmartAdsBehavior of each successful config update; the flow, banner space and both
     * settings subjects are fed from it.
     */
    private static final Observable<SmartAdsBehavior> smartAdsBehavior;
    private static final Observable<SmartAds> smartAds;


    static {
//  получение конфигурации приложения
        Rx.subscribe("app_config_json", JSONObject.class)
                .take(1L)
                .doOnNext(jo -> configManager.onNext(new ConfigManager(jo)))
                .subscribe();
//  обработка ошибки при получении новой конфигурации
        configManager.flatMap(cm -> cm.errorUpdateConfig())
                .doOnNext(msg -> Logger.e(TAG, "error_update_config: " + msg))
                .subscribe();
        //  получение успешного обновления конфигурации
        Observable<IUpdateConfig> success = configManager.flatMap(cm -> cm.successUpdateConfig());
        //SmartAdBehavior - флоу, баннер спейс и настройки контента
        smartAdsBehavior = success.map(cm -> cm.getSmartAdsBehavior());
//      -------------------------------Общие настройки SmartAds ---------------------------------
        smartAds = success.map(cm -> cm.getSmartAds());

//      ----------------------------Обработка объекта ContentAvailableHandler -------------------------------------
//       Определяет допустимость показа определенных типов контента
        success.map(cm -> cm.getAvailableHandler())
                .doOnNext(finish -> { //тут finish это ContentAvailableHandler
                    // A new availability handler replaces the old one, so the previous one is
                    // disposed first; on the first update there is none, hence the hasValue check.
                    if (available.hasValue()) {
                        available.getValue().dispose(); //очищаем
                    }
                })
                .doOnNext(finish -> available.onNext((ContentAvailableHandler) finish))
                .subscribe();
//      ---------------------------Обработка Flow--------------------------------------------------
        smartAdsBehavior.map(sab -> sab.getFlow())
                .doOnNext(finish -> {
                    // The old flow is disposed before the new one is pushed, and the subscriber on
                    // the flow subject then calls startFlow on the new one.
                    if (flow.hasValue()) {
                        flow.getValue().dispose();
                    }
                })
                .doOnNext(flowItem -> flow.onNext(flowItem))
                .subscribe(finish -> Logger.v(TAG, "flow ready"), throwable -> Logger.e(TAG, throwable) );
//      -------------------------------Обработка BannerSpace ---------------------------------------------------
        smartAdsBehavior.map(sab -> sab.getBannerSpace())
                .doOnNext(finish -> bs.onNext(finish))
                .subscribe(finish -> Logger.v(TAG, "bs ready"), throwable -> Logger.e(TAG, throwable) );
//       -------------------------------Обработка ContentSettings---------------------------------------------
        smartAdsBehavior.map(sab -> sab.getContentSettings())
                .doOnNext(contentSettings::onNext)
                .subscribe(finish -> Logger.v(TAG, "content_settings ready"), throwable -> Logger.e(TAG, throwable));
//        -------------------------------Обработка ContentGlobalSettings---------------------------------------------
        smartAdsBehavior.map(sab -> sab.getGlobalContentSettings())
                .doOnNext(globalSettings::onNext)
                .subscribe(finish -> Logger.v(TAG, "content_settings ready"), throwable -> Logger.e(TAG, throwable));
//       стартуем поток
        flow
                .doOnNext(Flow::startFlow)
                .subscribe(finish -> Logger.v(TAG, "flow started"), throwable -> Logger.e(TAG, throwable) );
//       ----------------------------Обработка EventHandler------------------------------

//-------Создаем EventHandler из флоу, баннер спейса, настроек, доступности контента и коллбеков.
        Observable.zip(flow, bs, contentSettings, globalSettings, available, (tFlow, tBs, tCs, tGlobalCs, tAvailable) -> {
                    // zip pairs the n-th value of each of the five subjects, so a handler is built
                    // only after all five have emitted and rebuilt only when each has emitted
                    // again; e.g. a new flow alone does not trigger a rebuild until banner space,
                    // both settings and availability have also re-emitted.
                    if (eventHandler.hasValue()) {
                        eventHandler.getValue().dispose();
                        // Clearing the old ready-banner-space queue keeps stale ready events from
                        // counting in isContentReadyForEventWithName.
                        eventHandler.getValue().getReadyBannerSpaceQueue().clear();
                    }
                    // The shared callbackHandler and nativeHandler go into every new handler, so
                    // listeners added earlier keep getting callbacks after a rebuild.
                    eventHandler.onNext(new EventHandler(tFlow, tBs, tCs, tGlobalCs, (ContentAvailableHandler) tAvailable, callbackHandler, nativeHandler));
                    return tFlow;
                })
                .subscribe(finish -> Logger.v(TAG, "eventHandler ready"), throwable -> Logger.e(TAG, throwable));
//      загрузчик рекламы из конфигурации
        success.map(cm -> cm.getLoader())
                .doOnNext(queue::onNext)
                .subscribe();
//      -----------------------------Обработка SmartAdLoader: построение очереди загрузки-----------------------------
        Observable.zip(flow, bs, queue, (f, b, q) -> {
                    // Runs once per zipped triple, building the loader's queue from the flow and
                    // banner space of the same round.
                    q.makeLoadingQueue(f, b);
                    return q;
                }).subscribe();

//      --------------------------инициализация обработчиков-------------------------------
        GDPR.init();
        // The handlers are initialised once, at class load, after the config pipelines are wired.
        AdStatusHandler.init(activity);
        StandardBannerHandler.init();

//         передача InternalContentProtocol в EventHandler
        Observable.combineLatest(internalProtocol, eventHandler, (internalContentProtocol, eventHandler) -> {
            // combineLatest fires when either side changes, so a protocol set before any handler
            // exists is applied once one is built, and each rebuilt handler receives the last
            // protocol.
            eventHandler.setInternalContentListener(internalContentProtocol);
            return internalContentProtocol;
        }).subscribe();
    }

    //    настройки
    public static final String SMARTADS = "smartads";
    public static final String TEXT_COLOR_OF_NUMBER = "text_color_of_number";
    public static final String COLOR_OF_TIMER_LINE = "color_of_timer_line";
    public static final String WIDTH_OF_TIMER_LINE = "width_of_timer_line";
    public static final String BACKGROUND_COLOR = "background_color";
    public static final String INDENT_FROM_EDGE_OF_TIMER_LINE = "indent_from_edge_of_timer_line";
    public static final String POSITION = "position";
    public static final String DURATION_TIME = "duration_time";

    //                                                  KEY MAP
//    InternalField
    public static final String INTERNAL_FIELD = "internal";
    public static final String CROSS_CLICKED = "cross_clicked";
    public static final String NEED_CLOSE = "need_close";

    public static final String VIEW_READY = "view_ready";
    public static final String BANNER_SPACE_READY = "banner_space_ready";
    public static final String READY_SMART_AD_STATUS_CHANGED = "ready_smart_ad_status_changed";
    public static final String CURRENT_FLOW_ITEMS = "current_flow_items";

    public static final String CONTENT_GLOBAL_SETTINGS = "content_global_settings";
    public static final String RELOAD_STANDARD = "reload_standard";
    public static final String BANNER_SPACE = "banner_space";
    public static final String IS_ACTIVE = "is_active";
    public static final String CONTENT_SETTINGS = "content_settings";

//FLOW
public static final String STANDARD_READY_TO_SHOW = "standard_ready_to_show";
    public static final String FIXED_ITEM = "fixed_item";
    public static final String FLOW = "flow";

    public static final String IMAGE = "image";



//    текущий Flow
    protected static Observable<Flow> getFlow() {
        // Returned typed as Observable, so package code and subclasses can observe the flow
        // without calling onNext through this getter.
        return flow;
    }

//    текущий BannerSpace
    protected static Observable<BannerSpace> getBs() {
        return bs;
    }

    protected static Observable<ConfigManager> getConfigManager() {
        return configManager;
    }

    protected static Observable<ContentSettings> getContentSettings() {
        return contentSettings;
    }

    protected static Observable<ContentGlobalSettings> getGlobalSettings() {
        return globalSettings;
    }


    /**
     * Unlike the getters above, this returns the BehaviorSubject itself, so callers can also read
     * getValue or emit into it.
     */
    public static BehaviorSubject<SmartAdLoader> getQueue() {
        return queue;
    }

    public static boolean isRewardedVideoReadyToShow() {
        // Before the first successful config there is no availability handler, so rewarded content
        // counts as not ready.
        if(!available.hasValue()) return false;

        boolean kindContentStatus = available.getValue().isAdKindContentReady("rewarded");
        boolean appStatus = false;
// getAdStatus() - статус, который сами устанавливаем через setAdStatus
        if (getAdStatus().equals(SAdManagerStatus.AllElemets) ||
                getAdStatus().equals(SAdManagerStatus.RewardsAndOffers) ||
                getAdStatus().equals(SAdManagerStatus.RewardsOnly)) appStatus = true;
        // Both conditions must hold; e.g. rewarded content ready with status RewardsOnly gives
        // true, while the same content with any status other than AllElemets, RewardsAndOffers or
        // RewardsOnly gives false.
        Logger.d(TAG, "isRewardedVideoReadyToShow: adKindContentReady" + kindContentStatus + ",rewardAllowed:" + appStatus);

        return kindContentStatus && appStatus;
    }

    public static SAdManagerStatus getAdStatus() {

        // Blocks the calling thread until AdStatusHandler's stream emits, then returns that first
        // value.
        return AdStatusHandler.getAdStatus().take(1).blockingSingle();
    }

    public static void setAdStatus(SAdManagerStatus status) {
        // The change is announced on the Rx bus using status.get() and then stored in
        // AdStatusHandler, which getAdStatus reads.
        Rx.publish("ad_status_changed",TAG, status.get());
        Logger.v("eco-sad-public", "setAdStatus(" + status + ")");
        AdStatusHandler.setAdStatus(status);
    }


    public static void addSAdManagerListener(SAdManagerListener listener) {
        Logger.d(TAG, "addSAdManagerListener(" + listener + ")");
        // Listeners live in the shared callbackHandler, which every EventHandler and the native
        // handler receive, so they survive config rebuilds.
        callbackHandler.addListener(listener);
    }

    public static void removeSAdManagerListener(SAdManagerListener listener) {
        Logger.d(TAG, "removeSAdManagerListener(" + listener + ")");
        callbackHandler.removeListener(listener);
    }


    public static void presentStandardBannerWithParameters(View destinationBannerView, ViewGroup bannerContainer, Map<String, Object> parameters) {
        // Only AllElemets allows standard banners; any other status skips the call without notice.
        if (getAdStatus().equals(SAdManagerStatus.AllElemets)) {
            StandardBannerHandler.present(destinationBannerView, bannerContainer, parameters);
        }
    }

    public static void presentNativeContent(String itemId, ViewGroup destinationContainer) {
//не показываем если adstatus не Allelements
        if (getAdStatus().equals(SAdManagerStatus.AllElemets)) {
            // Native content is shown under the same AllElemets rule as standard banners.
            nativeHandler.present(itemId, destinationContainer);
        }
    }

/**
 * Same gate as the ViewGroup overload, but hands the handler a Context instead of a container.
 */
public static void presentStandardBannerWithParameters(View destinationBannerView, Context context, Map<String, Object> parameters) {
    if (getAdStatus().equals(SAdManagerStatus.AllElemets)) {
        StandardBannerHandler.present(destinationBannerView, context, parameters);
    }

}

    /**
     * Проверяет, есть ли в очереди готового баннер спейса событие с таким именем и параметрами
     */
    public static boolean isContentReadyForEventWithName(String eventName, Map<String, Object> parameters) {
        // With no handler nothing can be ready; this check also keeps blockingFirst from waiting,
        // since a BehaviorSubject holding a value emits it at once on subscription.
        if(!eventHandler.hasValue()) return false;



        return eventHandler.map(handler -> {
            for (Map<String, Map<String, Object>> readyEvent : handler.getReadyBannerSpaceQueue()) {
                // A match needs the event name as a key and its parameters equal to the given map
                // entry for entry; e.g. {"level_end": {"level": 3}} matches ("level_end",
                // {"level": 3}) but not ({"level": 4}).
                if (readyEvent.containsKey(eventName) && readyEvent.get(eventName).equals(parameters)) {
                    return true;
                }
            }
            return false;
        }).blockingFirst();

    }


    /**
     * СТАНДАРТНЫЙ БАННЕР
     */

    public static void dismissStandardBanner() {
        StandardBannerHandler.dismiss();
    }

    /**
     * НАТИВНЫЙ КОНТЕНТ
     */
    public static void dismissNativeContent(String itemId) {
        // Dismissal is only requested through the "item_dismiss" bus event, carrying type "native"
        // and the item id as event_name.
        Rx.publish("item_dismiss",TAG, "type", "native", "event_name", itemId);
    }

    public static void dissmissAllNativeContent() {
        // The same event without event_name, so it addresses native items as a group rather than
        // one item.
        Rx.publish("item_dismiss",TAG, "type", "native");
    }


    /**
     * TOOLBOX
     */
    public static Context getCurrentContext() {
           // Returns the current value held by activity as the Context.
           return activity.getValue();

    }

    /**
     * Emits the SmartAds of each successful config update, as mapped in the static block.
     */
    public static Observable<SmartAds> getSmartAds() {
        return smartAds;
    }
    public static Observable<SmartAdsBehavior> getSmartAdsBehavior() {
        return smartAdsBehavior;
    }

    /**
     * Pushing here triggers the combineLatest in the static block, which sets the protocol on the
     * current EventHandler, or on the first one once it exists.
     */
    public static void setInternalContent(InternalContentProtocol listener) {
        //обновляем интернал обсервабл, EventHandler получит новый протокол
        internalProtocol.onNext(listener);
    }

    public static void closeInternalContent() {
        // Closing is only a bus event; internalProtocol keeps its last value.
        Rx.publish("close_internal", TAG);
    }
}
