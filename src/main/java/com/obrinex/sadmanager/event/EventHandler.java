/*
 * Turns banner space events and flow changes into ad display, and keeps a list of banner spaces
 * whose content is ready. A banner space event is paired with the current flow item, ready content
 * is looked up and merged with per-id and per-type settings, and the result goes to a factory
 * chosen by the first item's "ad_kind". Fullscreen display is coordinated through the subjects
 * status and tryShow plus a local isInterstitialActive flag: a factory request in tryShow flips
 * status to active, which calls showAd, and a closed or failed ad resets both. Subscriptions start
 * in the constructor and stop in dispose.
 */
package com.obrinex.sadmanager.event;

import android.util.Pair;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.sadmanager.AdStatusHandler;
import com.obrinex.sadmanager.CallbackHandler;
import com.obrinex.sadmanager.ContentAvailableHandler;
import com.obrinex.sadmanager.InternalContentProtocol;
import com.obrinex.sadmanager.base.IBannerSpace;
import com.obrinex.sadmanager.base.IBannerSpaceContent;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.event.content.InternalContent;
import com.obrinex.sadmanager.event.content.InterstitialContent;
import com.obrinex.sadmanager.external.ContextAdHandler;
import com.obrinex.sadmanager.smartadsbehavior.bannerSpace.BannerSpace;
import com.obrinex.sadmanager.smartadsbehavior.bannerSpace.BannerSpaceEvent;
import com.obrinex.sadmanager.smartadsbehavior.flow.Flow;
import com.obrinex.sadmanager.smartadsbehavior.settings.content.ContentSettings;
import com.obrinex.sadmanager.smartadsbehavior.settings.global.ContentGlobalSettings;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventHandler {

  private static final String TAG = "eco-sad-event-handler";
  /**
   * Latest set of ready banner spaces, each entry a single-key map from event key to its
   * parameters; it is cleared and refilled on every changed result, and a concurrent queue is used
   * because it is written from computation threads and handed out through
   * getReadyBannerSpaceQueue.
   */
  final Queue<Map<String, Map<String, Object>>> readyBannerSpaceQueue =
    new ConcurrentLinkedQueue<>();
  /**
   * Current fullscreen status; interstitialShow reacts only when this turns from inactive to
   * active, and the item it carries is the one passed to showAd.
   */
  private final BehaviorSubject<EventStatus> status =
    BehaviorSubject.createDefault(new EventStatus(false, null, false));
  /**
   * Latest fullscreen show request published by a FullscreenFactory through tryShowDelegate; the
   * default and every reset carry no factory.
   */
  private final BehaviorSubject<EventShow> tryShow =
    BehaviorSubject.createDefault(new EventShow(false, null, false));
  /**
   * Held so dispose can cancel each subscription started in the constructor.
   */
  private final Disposable bannerSpaceEvent;
  private final Disposable readyEventList;
  private final Disposable interstitialStatus;
  private final Disposable interstitialShow;
  private final Disposable interstitialClose;
  private final CallbackHandler callbackHandler;
  private final ContextAdHandler nativeHandler;
  /**
   * Read only when getEventFactory builds an InternalContent, so it must be set before an
   * "internal" item is dispatched; until then null is passed along.
   */
  private InternalContentProtocol internalContentListener;

  public EventHandler(
    Flow flow,
    BannerSpace bannerSpace,
    ContentSettings contentSettings,
    ContentGlobalSettings contentGlobalSettings,
    ContentAvailableHandler contentAvailableHandler,
    CallbackHandler callbackHandler,
    ContextAdHandler nativeHandler
  ) {
    this.callbackHandler = callbackHandler;
    this.nativeHandler = nativeHandler;

    // Shared by interstitialStatus, interstitialShow and interstitialClose; it starts false and,
    // being a BehaviorSubject, replays its latest value to each new subscriber.
    BehaviorSubject<Boolean> isInterstitialActive = BehaviorSubject.createDefault(false);
    isInterstitialActive
      .doOnNext(isActive -> Logger.v(TAG(), "isInterstitialActive->" + isActive))
      .subscribe();
    bannerSpaceEvent = handleBannerSpaceEvent(
      flow, bannerSpace, contentSettings, contentGlobalSettings, contentAvailableHandler
    );
    readyEventList = handleReadyEventList(
      flow, bannerSpace, contentAvailableHandler
    );
    // Subscribed before interstitialShow, so the replayed false first pushes an inactive status
    // and show request, matching the defaults of both subjects.
    interstitialStatus = interstitialStatus(isInterstitialActive);
    interstitialShow = interstitialShow(flow, isInterstitialActive);
    interstitialClose = interstitialClose(isInterstitialActive);
  }

  public String TAG() {
    // Appending the hash code keeps log lines from different instances apart.
    return TAG + "[" + this.hashCode() + "]";
  }

  /**
   * After this no banner space event, readiness change or close event is handled any more.
   */
  public void dispose() {
    bannerSpaceEvent.dispose();
    readyEventList.dispose();
    interstitialStatus.dispose();
    interstitialShow.dispose();
    interstitialClose.dispose();
  }

  public void setInternalContentListener(InternalContentProtocol listener) {
    this.internalContentListener = listener;
  }

  public Queue<Map<String, Map<String, Object>>> getReadyBannerSpaceQueue() {
      return readyBannerSpaceQueue;
  }

  private Disposable handleBannerSpaceEvent(
    Flow flow,
    BannerSpace bannerSpace,
    ContentSettings contentSettings,
    ContentGlobalSettings contentGlobalSettings,
    ContentAvailableHandler contentAvailableHandler
  ) {
    // Each banner space event is joined with the latest flow value through withLatestFrom, so
    // events emitted before the flow has produced a value are dropped; errors inside one event are
    // logged and swallowed so the outer stream keeps running.
    return bannerSpace
      .currentBannerSpaceEvent()
      .observeOn(Schedulers.computation())
      .doOnNext(bse ->
        Logger.d(
          TAG(),
          "bse_sad -> eventKey:" + bse.getEventKey() +
          ",listContentItems:" + bse.getBannerSpaceContent().listContentItems()
        )
      )
      .withLatestFrom(
        flow.currentFlow().doOnNext(
          cfi ->
            Logger.d(
              TAG(),
              "flow[" + flow.hashCode() + "]cfi_sad -> index:" + cfi.getIndex() +
                ",id:" + cfi.getId() + ",allItems:" + cfi.getAllItems()
            )
        ),
        (bse, cfi) -> Pair.create(bse, cfi)
      )
      .flatMap(
        pair -> {
          BannerSpaceEvent bse = pair.first;
          // All items of the current flow entry are the candidates checked against the banner
          // space content.
          List<IContentItem> cfi = pair.second.getAllItems();

          IBannerSpaceContent bannerSpaceContent = bse.getBannerSpaceContent();
          String eventName = bse.getEventKey();
          Map<String, Object> eventParams = bse.getParameters();
          // Copied into a fresh list so the downstream steps work on a snapshot rather than the
          // flow's own list.
          List<IContentItem> contentItems = new ArrayList<>();
          contentItems.addAll(cfi);
          return checkAndShowContent(
            bannerSpaceContent,
            contentItems,
            eventName,
            eventParams,
            contentSettings,
            contentGlobalSettings,
            contentAvailableHandler,
            flow
          )
            .doOnError(e -> Logger.e(TAG(), e))
            .onErrorResumeNext(Observable.empty());
        }
      )
      .doOnError(e -> Logger.e(TAG(), e))
      .doOnDispose(() -> Logger.v(TAG(), "handleBannerSpaceEvent() disposed"))
      .onErrorResumeNext(Observable.empty())
      .subscribe(a -> Logger.v(TAG(), "handleBannerSpaceEvent() finished"));
  }

  private Disposable handleReadyEventList(
    Flow flow,
    BannerSpace bannerSpace,
    ContentAvailableHandler contentAvailableHandler
  ) {
    // Re-evaluates whenever internet state, the "ready_smart_ad_status_changed" topic, the flow or
    // the ad status emits; the first two are seeded with 0 and an empty map so combineLatest can
    // emit before they fire, and the banner space list is read once at subscription.
    // distinctUntilChanged compares the wrapped lists by content, so the queue and callback are
    // touched only when the ready set changes, and an error ends this subscription after being
    // reported through Wrapper.ecoErrorSend.
    return Observable.combineLatest(
      AdStatusHandler.getInternetState().internetStateChanged
        .mergeWith(Observable.just(0)),

      Rx.subscribeOnComputation("ready_smart_ad_status_changed")
        .mergeWith(Observable.just(new HashMap<>())),

      flow.currentFlow(),

      Observable.just(bannerSpace.getBannerSpaceEventList()),

      AdStatusHandler.getAdStatus(),
      (s1, s2, cfi, bse, a) -> {
        List<IBannerSpace> bseL = new ArrayList<>();
        bseL.addAll(bse);
        List<IContentItem> contentItems = new ArrayList<>();
        contentItems.addAll(cfi.getAllItems());
        Logger.d(
          TAG(),
          "handleReadyEventList(" +
            "bse:{" + bseL + "}," +
            "\ncfi[" + cfi.getIndex() + "]{" + contentItems + "}" +
            ")"
        );
        // Both lists are copies, taken at the moment of this combination.
        return Pair.create(contentItems, bseL);
      }
    )
      .flatMapSingle(
        pair -> checkReadyEvent(
          pair.first, pair.second, contentAvailableHandler
        )
      )
      .map(this::makeComplicatedWrap)
      .distinctUntilChanged()
      .doOnNext(list -> readyBannerSpaceQueue.clear())
      .doOnNext(readyBannerSpaceQueue::addAll)
      .doOnNext(list -> callbackHandler.contentIsReadyCallback().onNext(list))
      .observeOn(Schedulers.computation())
      .subscribeOn(Schedulers.computation())
      .subscribe(
        list -> Logger.d(TAG(), "send ready banner space events: " + list),
        e -> Wrapper.ecoErrorSend("sadmanager", e, this)
      );
  }

  // forcing args
  private Observable<List<IContentItem>> addArguments(
    List<IContentItem> contentItems,
    ContentSettings contentSettings,
    ContentGlobalSettings contentGlobalSettings,
    ContentAvailableHandler contentAvailableHandler
  ) {
    // Every item passes through per-id settings and then per-type settings; since deepCopy keeps
    // keys already present, the item's own arguments win over per-id settings, which win over
    // per-type ones. Example: argument volume=1, id setting volume=2 and type setting volume=3 end
    // as volume=1.
    return Observable
      .fromIterable(contentItems)
      .map(s -> addArgumentsFromContent(s, contentSettings))
      .map(s -> addArgumentsFromContentGlobal(s,
        contentAvailableHandler.getReadyIdSmartAdWithType(),
        contentGlobalSettings
      ))
      .toList()
      .toObservable();
  }

  // check and show
  private Observable<List<IContentItem>> checkAndShowContent(
    IBannerSpaceContent bannerSpaceContent,
    List<IContentItem> contentItems,
    String eventName,
    Map<String, Object> eventParams,
    ContentSettings contentSettings,
    ContentGlobalSettings contentGlobalSettings,
    ContentAvailableHandler contentAvailableHandler,
    Flow flow
  ) {
    // Logging only; the ready-content keys are read again below for type lookup.
    Logger.d(TAG(), "checkAndShowContent" +
      "(" +
      "bse:{" + bannerSpaceContent.listContentItems() + "}," +
      "cfi:{" + contentItems + "}," +
      "eventName:{" + eventName + "}," +
      "params:{" + eventParams + "}" +
      ")"
    );

    Logger.d(TAG(), "uploaded content :{" +
      contentAvailableHandler.getReadyIdSmartAdWithType().keySet() + "})"
    );
    // Ready items for this event are collected into one list; an empty list or a lookup error
    // stops here, so no factory is created. The forced flag comes from the banner space settings
    // key "forced" and defaults to false, and each show emission is mapped back to the original
    // candidate list.
    return contentAvailableHandler
      .checkReadyContent(bannerSpaceContent, contentItems, "show")
      .toList()
      .toObservable()
      .doOnNext(list -> Logger.v(TAG(), "sendToAdKindBranch(" + list + ")"))
      .filter(s -> !s.isEmpty())
      .doOnError(e -> Logger.e(TAG(), "not element for show", e))
      .onErrorResumeNext((Throwable e) -> Observable.empty())
      .flatMap(
        items -> addArguments(items, contentSettings, contentGlobalSettings, contentAvailableHandler)
      )
      .filter(list -> list.size() > 0)
      .flatMap(list -> sendToAdKindBranch(
        list,
        eventName,
        eventParams,
        bannerSpaceContent.settings().containsKey("forced")
          ? (boolean) bannerSpaceContent.settings().get("forced")
          : false
      ))
      .doOnNext(a -> Logger.v(TAG(), "sendToAdKindBranch() finished"))
      .map(item -> contentItems);
  }

  /**
   * For each banner space the first "ready" emission keeps that space; a space whose check
   * completes without emitting is left out, and the Single holds an empty list when none are
   * ready.
   */
  private Single<List<IBannerSpace>> checkReadyEvent(
    List<IContentItem> cfi,
    List<IBannerSpace> bse,
    ContentAvailableHandler contentAvailableHandler
  ) {
    return Observable
      .fromIterable(bse)
      .flatMap(
        h -> contentAvailableHandler
          .checkReadyContent(h.getBannerSpaceContent(), cfi, "ready")
          .take(1)
          .doOnNext(eventList -> Logger.v(TAG(), "eventList->" + eventList))
          .map(eventList -> h)
      )
      .toList()
      .doOnSuccess(eventList -> Logger.v(TAG(), "eventList.toList()->" + eventList));
  }

  private Observable<IContentItem> sendToAdKindBranch(
    List<IContentItem> list,
    String eventName,
    Map<String, Object> eventParams,
    boolean forced
  ) {
    // The factory is picked once from the list, then its show stream produces the displayed items.
    return
      Observable
        .just(getEventFactory(list, eventName, eventParams, forced))
        .flatMap(factory -> factory.show(list));
  }

  // select eventFactory
  private IEventFactory getEventFactory(
    List<IContentItem> list,
    String eventName,
    Map<String, Object> eventParams,
    boolean forced
  ) {
    // Passed only to fullscreen factories; calling it publishes an active show request carrying
    // that factory and this event's forced flag.
    FullscreenFactory.TryShowDelegate tryShowDelegate = factory ->
      tryShow.onNext(new EventShow(true, factory, forced));

    // Only the first item's arguments decide the kind, and the list is non-empty because
    // checkAndShowContent filters empty lists. Example: {"ad_kind":"native"} gives NativeFactory,
    // while null arguments, no "ad_kind" or any other value fall through to the interstitial
    // branch.
    Map<String, Object> args = list.get(0).arguments();
    if (args != null && args.containsKey("ad_kind") && args.get("ad_kind").equals("standard")) {
      return new StandardFactory(eventName, eventParams);
    } else if (args != null && args.containsKey("ad_kind") && args.get("ad_kind").equals("native")) {
      return new NativeFactory(eventName, nativeHandler);
    } else if (args != null && args.containsKey("ad_kind") && args.get("ad_kind").equals("internal")) {
      return new FullscreenFactory(
        new InternalContent(this.internalContentListener),
        tryShowDelegate
      );
    } else {
      return new FullscreenFactory(new InterstitialContent(), tryShowDelegate);
    }
  }

  // forcing args
  private IContentItem addArgumentsFromContent(
    IContentItem item, ContentSettings contentSettings
  ) {
    // Per-id settings are merged into the arguments of a clone with the same id; putAll then adds
    // settings-only keys and replaces nested maps present on both sides with their merged copies.
    Map<String, Object> settings = contentSettings.getIdSettings(item.id());
    IContentItem newItem = item.cloneWithNewId(item.id());
    Map<String, Object> args = newItem.arguments();
    Map<String, Object> deepArgs = deepCopy(settings, args, true);
    args.putAll(deepArgs);
    return newItem;
  }

  private IContentItem addArgumentsFromContentGlobal(
    IContentItem item,
    Map<String, Map<String, Object>> uploadContent,
    ContentGlobalSettings globalSettings
  ) {
    // The item's own type is used unless empty, in which case the "type" entry of the
    // ready-content map for this id is used instead.
    String itemType = item.type().isEmpty() ? (String) uploadContent.get(item.id()).get("type")
      : item.type();
    Map<String, Object> settings = globalSettings.getTypeSettings(itemType);
    IContentItem newItem = item.cloneWithNewId(item.id());
    Map<String, Object> args = newItem.arguments();
    Map<String, Object> deepArgs = deepCopy(settings, args, true);
    args.putAll(deepArgs);
    return newItem;
  }

  /**
   * Returns a new map starting from the arguments: keys only in settings are added, nested maps
   * being copied recursively into new maps; keys on both sides keep the argument value unless both
   * values are maps, which are merged recursively. Example: settings {a:1, m:{x:1,y:2}} with
   * arguments {a:5, m:{x:9}} gives {a:5, m:{x:9,y:2}}.
   */
  private Map<String, Object> deepCopy(
    Map<String, Object> settings,
    Map<String, Object> arguments,
    boolean priorityByArguments
  ) {
    Map<String, Object> newArgs = new HashMap<>(arguments);
    for (Map.Entry<String, Object> entry : settings.entrySet()) {
      if (!arguments.containsKey(entry.getKey())) {
        if (!(entry.getValue() instanceof Map)) {
          newArgs.put(entry.getKey(), entry.getValue());
        } else {
          newArgs.put(
            entry.getKey(),
            deepCopy((Map) entry.getValue(), new HashMap<>(), priorityByArguments)
          );
        }
      } else {
        // merge nested maps present on both sides
        if (entry.getValue() instanceof Map && newArgs.get(entry.getKey()) instanceof Map) {
          // The recursive call copies the argument's nested map into a new HashMap before merging,
          // so the argument's own nested map is not altered.
          Map<String, Object> map = deepCopy(
            (Map) entry.getValue(), (Map) newArgs.get(entry.getKey()), priorityByArguments
          );
          newArgs.put(entry.getKey(), map);
        }
      }
    }
    return newArgs;
  }

  private List<Map<String, Map<String, Object>>> makeComplicatedWrap(
    List<IBannerSpace> iBannerSpaces
  ) {
    // Each banner space becomes a single-entry map from event key to parameters, so one list holds
    // all ready events with their parameters.
    List<Map<String, Map<String, Object>>> list = new ArrayList<>();
    for (IBannerSpace item : iBannerSpaces) {
      list.add(
        new HashMap<String, Map<String, Object>>() {
          {
            put(item.getEventKey(), item.getParameters());
          }
        }
      );
    }
    return list;
  }

  /**
   * On each inactive-to-active change of status the flag is set, the flow is advanced with the
   * forced value, and showAd runs on the status item using the latest valid request. A request
   * passes only when the flag is false or the request is inactive, only on its inactive-to-active
   * change, and only if its factory validates. Observable.just emits the request before
   * completing, so withLatestFrom already holds it when doOnComplete pushes the active status that
   * triggers the outer chain.
   */
  private Disposable interstitialShow(
    Flow flow,
    BehaviorSubject<Boolean> isInterstitialActive
  ) {
    return status
      .distinctUntilChanged(EventStatus::isInterstitialActive)
      .filter(EventStatus::isInterstitialActive)
      .doOnNext(eventStatus -> isInterstitialActive.onNext(true))
      .doOnNext(eventStatus -> flow.setNextFlowItem(eventStatus.isForced()))
      .withLatestFrom(
        tryShow
          .filter(i -> !i.isInterstitialActive() || !isInterstitialActive.getValue())
          .distinctUntilChanged(EventShow::isInterstitialActive)
          .filter(ev -> ev.isInterstitialActive() == true)
          .filter(ev -> ev.getFactory().validate())
          .flatMap(
            ev -> Observable
              .just(ev)
              .doOnComplete(
                () -> status.onNext(
                  new EventStatus(true, ev.getFactory().item, ev.isForced())
                )
              )
          ),
        (eventStatus, ev) -> {
          // Displays the item carried by the status, which is the factory's own item set when the
          // request was accepted.
          ev.getFactory().showAd(eventStatus.getItemToShow());
          return eventStatus.getItemToShow().id();
        }
      )
      .subscribe(val -> {
      }, e -> Logger.e(TAG(), e));
  }

  private Disposable interstitialClose(
    BehaviorSubject<Boolean> isInterstitialActive
  ) {
    // Both close and failure events reset the flag; standard and native kinds are excluded, while
    // events with no "ad_kind" pass because null differs from both strings.
    return Observable.merge(
      Rx
        .subscribeOnComputation("item_closed")
        .filter(arg -> !"standard".equals(arg.get("ad_kind")))
        .filter(arg -> !"native".equals(arg.get("ad_kind"))),
      Rx
        .subscribeOnComputation("item_failed")
        .filter(arg -> !"standard".equals(arg.get("ad_kind")))
        .filter(arg -> !"native".equals(arg.get("ad_kind")))
    )
      // reset isInterstitialActive flag on closed/failed ad
      .doOnNext(status -> isInterstitialActive.onNext(false))
      .subscribe();
  }

  private Disposable interstitialStatus(
    BehaviorSubject<Boolean> isInterstitialActive
  ) {
    // Only false values act here: both subjects are reset to inactive, which lets the
    // distinctUntilChanged steps in interstitialShow pass the next active status and request.
    return
      isInterstitialActive
        .doOnNext(ev -> Logger.v(TAG(), "isInterstitialActive:" + ev))
        .filter(ev -> !ev)
        .doOnNext(ev -> status.onNext(new EventStatus(ev, null, false)))
        .doOnNext(ev -> tryShow.onNext(new EventShow(ev, null, false)))
        .subscribe(a -> {
        }, e -> Logger.e(TAG(), e));
  }

  // Utils classes
  abstract class AbstractEvent {

    /**
     * Shared fields of both event types; interstitialActive tells whether the event asks for or
     * reports an active fullscreen ad.
     */
    boolean interstitialActive = false;
    boolean forced = false;

    public AbstractEvent(boolean interstitialActive, boolean force) {
      this.interstitialActive = interstitialActive;
      this.forced = force;
    }

    public boolean isInterstitialActive() {
      return interstitialActive;
    }

    public boolean isForced() {
      return forced;
    }
  }

  /**
   * Show request; the factory is null in the default and in every reset pushed by
   * interstitialStatus.
   */
  class EventShow extends AbstractEvent {

    FullscreenFactory factory;

    public EventShow(boolean interstitialActive, FullscreenFactory nativeTryShow, boolean force) {
      super(interstitialActive, force);
      this.factory = nativeTryShow;
    }

    public FullscreenFactory getFactory() {
      return factory;
    }
  }

  /**
   * Status event; itemToShow is null whenever the status is inactive and is set to the factory's
   * item when a request is accepted.
   */
  class EventStatus extends AbstractEvent {

    IContentItem itemToShow;

    public EventStatus(boolean interstitialActive, IContentItem nativeContentItem, boolean force) {
      super(interstitialActive, force);
      this.itemToShow = nativeContentItem;
    }

    public IContentItem getItemToShow() {
      return itemToShow;
    }
  }
}
