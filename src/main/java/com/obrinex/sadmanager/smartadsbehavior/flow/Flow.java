/*
 * Drives a looping sequence of flow items parsed from a config map. Items sit in a static TreeMap
 * keyed by their index, and the active one is pushed into the currentItem BehaviorSubject. For
 * each DelayItem, startFlow runs timerHandler, which merges min/max timers, background pause and
 * foreground resume, and a forced-stop branch. Any value these emit drops a finished fixed_item
 * and pushes the next item, wrapping to the first. flowItems, configNumber and timerStopperResumer
 * are static, so every Flow instance shares them; the stop flag is released by "item_closed"
 * events. The constructor must run before startFlow.
 */
package com.obrinex.sadmanager.smartadsbehavior.flow;

import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.exceptions.FlowEndedException;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Flow of items.
 * <p>
 * Flow items are kept as pairs of index and flow item,
 * where the current flow item is pushed to {@link #currentItem}.
 * Depending on the item type (defined in flow config) an item is
 * either a delay or a list of ads.
 */


public class Flow implements IFlow {

    /**
     * Counts constructed Flow instances. It is static and never reset, so any value above 1 means
     * an earlier configuration was already loaded, which flowRemoveCompletedItems relies on.
     */
    static int configNumber = 0;

    private static final String TAG = "eco-sad-behavior-flow";

    /**
     * Per-instance log tag. Adding hashCode tells apart the logs of several Flow objects that
     * share the static state.
     */
    public String TAG() {
        return "eco-sad-behavior-flow[" + this.hashCode() + "]";
    }


    public static int getConfigNumber() {
        return configNumber;
    }

    /**
     * Flow has the following structure:
     * <index(int), FlowItem>
     * where <index> means position inside flow.
     * This navigation is used to step into next FlowItem
     * if flow is not ended.
     */
    private static TreeMap<Integer, FlowItem> flowItems;

    /**
     * Map key of the first item, set once in startFlow.
     */
    private final BehaviorSubject<Integer> currentIndex = BehaviorSubject.create();
    /**
     * The item the flow is on. Being a BehaviorSubject, late subscribers such as getFlowItem and
     * currentFlow get the current item replayed.
     */
    final BehaviorSubject<FlowItem> currentItem = BehaviorSubject.create();
    /**
     * Wall-clock milliseconds at which the latest timerHandler run started. Each new value also
     * ends the previous forced-stop branch through takeUntil(startTimer.skip(1)).
     */
    private final BehaviorSubject<Long> startTimer = BehaviorSubject.create();
    /**
     * Wall-clock milliseconds at which the timer was cut short by going to background.
     */
    private final BehaviorSubject<Long> stopTimer = BehaviorSubject.create();
    /**
     * Seconds of the current delay already used before the latest timer start.
     */
    private final BehaviorSubject<Long> timePassed = BehaviorSubject.create();
    /**
     * Static flag shared by all Flow instances. It is set true once a forced stop or flowForce
     * event is taken, which freezes the min timer and ends timerInit. It is set false by
     * "item_closed" events, which releases ruleNextItem.
     */
    private static final BehaviorSubject<Boolean> timerStopperResumer = BehaviorSubject.createDefault(false);
    /**
     * True between a background event and the next foreground event. Its true values end timerInit
     * and record stopTimer.
     */
    private final BehaviorSubject<Boolean> timerOnBackground = BehaviorSubject.createDefault(false);
    /**
     * Publish subject, so only setNextFlowItem calls made while a timer's forced-stop branch is
     * subscribed have any effect.
     */
    private final PublishSubject<Boolean> flowForce = PublishSubject.create();
    /**
     * List of ad ids (or types where the id is empty) across all ad items, filled once from the
     * constructor.
     */
    BehaviorSubject<List<String>> flowQueue = BehaviorSubject.create();

    private Disposable delayDisposable;
    private Disposable adDisposable;
    private Disposable nextItemDisposable;
    private Disposable pauseTimerDisposable;
    private boolean isFirstAdItem;


    @SuppressWarnings("unchecked")
    public Flow(Map<String, Object> flowSection) {

        // Incremented before parsing so that flowRemoveCompletedItems sees this instance already
        // counted.
        configNumber++;

        if (flowSection.containsKey("items")) {
            // Reassigns the static map, so every existing Flow instance now reads this
            // configuration's items.
            flowItems = flowItemsHandler((List<Object>) flowSection.get("items"));
        } else {
            throw new EcoParametersParsingException("items", "flow");
        }
        // Pruning has to happen before the queue is built, so the queue lists only the remaining
        // ad items.
        flowRemoveCompletedItems();
        setQueueSmartAdsItems();
    }

    /**
     * Skips non-map entries. A later item with the same index replaces an earlier one, because
     * map.put overwrites.
     */
    private TreeMap<Integer, FlowItem> flowItemsHandler(List<Object> flowItems) {
        TreeMap<Integer, FlowItem> map = new TreeMap<>();

        for (Object object : flowItems) {
            if (object instanceof Map) {
                @SuppressWarnings("unchecked")
                FlowItem flowItem = createArrayFlowItem((Map<String, Object>) object);
                map.put(flowItem.getIndex(), flowItem);
            }
        }
        return map;
    }

    @Override
    public Observable<List<String>> getFlowQueue() {
        return flowQueue;
    }

    private void setQueueSmartAdsItems() {
        Logger.d(TAG(), "setQueueSmartAdsItems");
        // Flattens every AdItem's content items in map-key order. Each is labelled by id, falling
        // back to type when the id is empty, and the single resulting list is pushed to flowQueue.
        Observable.fromIterable(flowItems.entrySet())
                .map(Map.Entry::getValue)
                .filter(element -> element instanceof AdItem)
                .cast(AdItem.class)
                .flatMap(element -> Observable.fromIterable(element.getAllItems()))
                .map(adItem -> adItem.id().isEmpty() ? adItem.type() : adItem.id())
                .toList()
                .doOnSuccess(flowQueue::onNext)
                .subscribe(s -> Logger.d(TAG(), "set queue smartAds " + s.toString()),
                        d -> Logger.e(TAG(), "setQueueSmartAdsItems error: " + d.getMessage()));
    }

    /**
     * Handles timer behaviors and prepare time values.
     * Uses {@link #timerForcedStop(DelayItem, String)} and {@link #timerResumeCondition(DelayItem, String)} to
     * retrieve behavior (stop/resume/full run).
     *
     * @param delayItem - current delay element
     * @param timePassed - last time passed value in case of resume flow
     * @return stream of events which contains
     *         countdown timer until flow is passed through all intervals
     *         or stopped on any moment.
     */
    private Observable<Long> timerHandler(final DelayItem delayItem, final long timePassed) {
        // Records timePassed and the start time first, because timerResumeCondition later computes
        // elapsed seconds from startTimer, stopTimer and timePassed.
        final String TAG = TAG() + "-timer";
        this.timePassed.onNext(timePassed);

        startTimer.onNext(Calendar.getInstance().getTimeInMillis());
        Logger.d(TAG, "started");
        // The merged stream emits whenever the delay should end. startFlow reacts to any emission
        // by moving to the next item.
        return Observable.merge(
                timerInit(delayItem, timePassed, TAG),
                timerResumeCondition(delayItem, TAG),//resume on foreground
                timerForcedStop(delayItem, TAG)//forced stop
                        .takeUntil(startTimer.skip(1))
        );
    }

    /**
     * Cleanup flow from already passed element
     */
    private void flowRemoveCompletedItems() {
        // Only on the second and later configurations. The first Flow keeps all items.
        if (configNumber > 1){
            for (Map.Entry<Integer, FlowItem> integerFlowItemEntry : flowItems.entrySet()) {
                List<IContentItem> items = integerFlowItemEntry.getValue().getAllItems();
                // Looks only at the first content item of each entry, walking keys in ascending
                // order.
                if (items.get(0).type().equals("launch_screen")) {
                    // Removes the items up to the launch screen, which the user has already seen
                    for (int i = 0; i <= integerFlowItemEntry.getKey(); i++) {
                        // Removes every key from 0 up to the launch screen's key, launch screen
                        // included. For example, with keys {0,1,2,3} and the launch screen at 2,
                        // only 3 remains.
                        flowItems.remove(i);
                    }
                    // Leaves the loop straight after removing, so the iterator is not advanced
                    // over the changed map.
                    return;
                }
            }
        }
    }

    /**
     * Each disposable is null until startFlow runs, hence the checks.
     */
    public void dispose() {
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        if (adDisposable != null) {
            adDisposable.dispose();
        }
        if (nextItemDisposable != null) {
            nextItemDisposable.dispose();
        }
        if (pauseTimerDisposable != null) {
            pauseTimerDisposable.dispose();
        }
    }

    /**
     * Checks required conditions to resume timer
     *
     * @param delayItem - current {@link FlowItem} (delay)
     * @return stream of events which contains
     * current timer integer pushed by resuming timer.
     */
    private Observable<Long> timerResumeCondition(
            final DelayItem delayItem,
            final String TAG
    ) {
        // On foreground, it clears the background flag and takes the latest combined elapsed time,
        // then restarts the timer with it. For example, with start 1000 ms, stop 8500 ms and
        // timePassed 3, (8500-1000)/1000 + 3 gives 10 seconds already used. Nothing is emitted
        // until stopTimer has a value, because combineLatest waits for all three sources.
        return ComponentCallback.onForeground
                .doOnNext(dummyObject -> timerOnBackground.onNext(false))
                .withLatestFrom(
                        Observable.combineLatest(
                                this.stopTimer,
                                startTimer,
                                timePassed,
                                (stop, start, time) -> (stop - start) / 1000 + time
                        ),
                        (object, longA) -> longA
                )
                .doOnNext(delay -> Logger.d(TAG, "result:" + delay))
                .switchMap(delayTime -> timerHandler(delayItem, delayTime));
    }

    /**
     * Creates timers for min and max values which can freeze
     * according to {@link #timerStopperResumer} field.
     * As well as it stops when {@link #timerOnBackground} reports
     * that application is in background and updates {@link #stopTimer}
     */
    private Observable<Long> timerInit(
            final DelayItem delayItem,
            final long timePassed,
            final String TAG
    ) {
        // Both bounds are shortened by the time already used. With min 5, max 30 and 12 passed,
        // minDelay is -7 and maxDelay is 18.
        long minDelay = delayItem.getMinTimeInterval() - timePassed;
        long maxDelay = delayItem.getMaxTimeInterval() - timePassed;
        Logger.v(TAG, "timerInit(minT=" + minDelay + ",maxT=" + maxDelay + ")");
        // A negative minDelay gives an empty min timer, while zero fires at once. The max timer
        // needs a positive value. A min emission is dropped while the static stop flag is true.
        return Observable.merge(
                getTimerObservable(minDelay, minDelay >= 0)
                        .doOnNext(dummy -> Logger.v(TAG, "min init"))
                        .doOnNext(dummy -> Logger.v(TAG, "timerStopperResumer.getValue() = " + timerStopperResumer.getValue()))
                        .skipWhile(dummy -> timerStopperResumer.getValue())
                        .doOnNext(dummy -> Logger.v(TAG, "min completed")),
                getTimerObservable(maxDelay, maxDelay > 0) //moves flow forward after max delay reached
                        .doOnNext(passTime -> skipFlow(delayItem.getIndex()))
                        .doOnNext(dummy -> Logger.v(TAG, "max completed"))
        )
                .takeUntil(timerStopperResumer
                        .filter(stopResume -> stopResume)
                        .doOnNext(dummy -> Logger.v(TAG, "takeUntil(timerStopperResumer)"))
                )
                .takeUntil(timerOnBackground
                        .filter(stopResume -> stopResume)
                        .doOnNext(dummy -> Logger.v(TAG, "takeUntil(timerOnBackground)"))
                        .map(timeLong -> Calendar.getInstance().getTimeInMillis())
                        .doOnNext(aLong -> stopTimer.onNext(aLong))
                );
    }

    /**
     * Waits for the first of two things: a setNextFlowItem call, or the stop flag turning true. It
     * then holds the flag true and lets ruleNextItem decide what happens once an item is closed.
     */
    private Observable<Long> timerForcedStop(final DelayItem delayItem, final String TAG) {
        Logger.v(TAG, "timerForcedStop()");
        // A flowForce value carries the caller's atThisTime. A value that comes from the stop flag
        // is always true, so ruleNextItem takes the replay branch.
        return flowForce.mergeWith(timerStopperResumer
                .doOnNext(logO -> Logger.v(TAG, "timerStopperResumer->" + logO))
                .filter(stopResume -> stopResume)
        )
                .take(1)
                .doOnNext(doNext -> timerStopperResumer.onNext(true))
                .doOnNext(user_closed ->
                        Logger.v(TAG, "timerOnFlowForce->true"))
                .switchMap(stopByOnBackGround -> ruleNextItem(stopByOnBackGround, delayItem))
                .doOnNext(closed -> Logger.d(TAG, "closed:" + closed));

    }

    /**
     * Publishes a "skip_flow" event carrying the id of the item after targetIndex, wrapping to the
     * first item when targetIndex is the highest key.
     */
    private void skipFlow(final int targetIndex) {
        Map.Entry<Integer, FlowItem> entryIndex;
        if ( flowItems.higherEntry(targetIndex) != null ){
            entryIndex = flowItems.higherEntry(targetIndex);
        }else {
            entryIndex = flowItems.firstEntry();
        }

        if (entryIndex != null) {
            final Map.Entry<Integer, FlowItem> nextEntry = entryIndex;
            Rx.publish("skip_flow", TAG, "map",
                    new HashMap<String, String>() {{
                        put("id", nextEntry.getValue().getId());
                    }});
        }
    }

    /**
     * Both branches wait until the static flag is false again. The flag was set true just before
     * this runs, so its replayed value is filtered out.
     */
    private Observable<Long> ruleNextItem(
            Boolean onForcedNext,
            final FlowItem delayItem
    ) {
        Logger.v(TAG(), "ruleNextItem(" + onForcedNext + "," + delayItem + ")");
        // When true, it re-pushes the same delay item, which restarts its timer through switchMap
        // and emits nothing here. When false, it emits 0L, which makes startFlow advance to the
        // next item.
        return onForcedNext ? timerStopperResumer
                .filter(dontResume -> !dontResume)
                .doOnNext(ruleM2 -> currentItem.onNext(delayItem))
                .switchMap(fake -> Observable.empty())
                : timerStopperResumer
                .filter(dontResume -> !dontResume)
                .map(ruleM2 -> 0L);
    }

    /**
     * Deletes the item at incomingIndex only if that exact key exists and its flow type is
     * "fixed_item". Other items stay and recur when the flow loops.
     */
    private Observable<Integer> removeCurentFixedItemFlow(final int incomingIndex) {
        Map.Entry<Integer, FlowItem> ceiling = flowItems.ceilingEntry(incomingIndex);
        // ceilingEntry plus the key check works as an exact lookup. A higher key alone does not
        // match.
        if (ceiling != null && ceiling.getKey().equals(incomingIndex) && ceiling.getValue().getFlowType().equals("fixed_item")) {
            flowItems.remove(incomingIndex);
            Logger.v(TAG(), "removed flow item with index = " + incomingIndex);
        }
        // An empty map ends the flow with FlowEndedException. Because of this, getNextItemFlow
        // never sees an empty map on the startFlow path.
        if ( flowItems.firstEntry() == null ){
            return Observable.error(new FlowEndedException());
        } else {
            return Observable.just(incomingIndex);
        }
    }

    /**
     * Provides the next flow item
     *
     * @param removedIndex - index of the item after which the next one is looked up
     * @return value of the next item (or the first one when the end is reached) if it is found or {@code null}
     */
    private Observable<FlowItem> getNextItemFlow(final int removedIndex) {
        // The flow loops: after the highest key it returns to the first. For example, with keys
        // {0,1} and removedIndex 2, higherEntry is null and key 0 is chosen.
        Map.Entry<Integer, FlowItem> entryIndex = flowItems.higherEntry(removedIndex);
        if (entryIndex == null) {
            entryIndex = flowItems.firstEntry();
        }
        // Returns null only when the map is empty.
        return entryIndex != null ? Observable.just(entryIndex.getValue()) : null;
    }

    /**
     * Emits once after delayed seconds when aBoolean holds, otherwise completes at once without a
     * value.
     */
    private Observable<Long> getTimerObservable(long delayed, boolean aBoolean) {
        return aBoolean ? Observable.timer(delayed, TimeUnit.SECONDS) : Observable.empty();
    }

    @Override
    public void startFlow() {
        Logger.v(TAG(), "startFlow()");

        // Each DelayItem starts a fresh timer from zero, and switchMap drops the previous one.
        // Every timer emission removes the current fixed item and pushes the next item into
        // currentItem. On any error, it reports through Wrapper.ecoErrorSend and then completes,
        // so a FlowEndedException stops the delay handling for good.
        delayDisposable = currentItem
                .observeOn(Schedulers.computation())
                .filter(element -> element instanceof DelayItem)
                .cast(DelayItem.class)
                .doOnNext(element -> Logger.d(TAG(), "delay item:" + element + ",configNumber:" + configNumber))
                .doOnNext(firstDelayItem -> {
                    if (isFirstAdItem) {
                        isFirstAdItem = false;
                    }
                })
                .switchMap(element -> timerHandler(element, 0))
                .doOnNext(x -> Logger.v(TAG(), "timerHandler() ended"))
                .flatMap(nextIndex -> removeCurentFixedItemFlow(currentItem.getValue().getIndex()))
                .flatMap(this::getNextItemFlow)
                .doOnNext(x -> Logger.v(TAG(), "getNextItemFlow() ended"))
                .doOnNext(currentItem::onNext)
                .doOnError(throwable -> Wrapper.ecoErrorSend("sadmanager", throwable, () -> currentItem.getValue().populate()))

                .onErrorResumeNext(Observable.empty())
                .doOnDispose(() -> Logger.v(TAG() + hashCode(), "delayDisposable disposed"))
                .doOnSubscribe(disposable -> Logger.v(TAG() + hashCode(), "delayDisposable subscribed"))
                .subscribe();

        // Subscribes to ad items only to log them. Nothing here advances the flow past an ad item.
        adDisposable = currentItem
                .observeOn(Schedulers.computation())
                .filter(element -> element instanceof AdItem)
                .cast(AdItem.class)
                .doOnNext(element -> Logger.d(TAG(), "ad item:" + element + ",configNumber:" + configNumber))
                .doOnDispose(() -> Logger.v(TAG() + hashCode(), "adDisposable disposed"))
                .doOnSubscribe(disposable -> Logger.v(TAG() + hashCode(), "adDisposable subscribed"))
                .subscribe();

        // Turns each app background event into timerOnBackground = true, which pauses a running
        // delay timer.
        pauseTimerDisposable = ComponentCallback.onBackground
                .observeOn(Schedulers.computation())
                .doOnNext(dummy -> timerOnBackground.onNext(true))
                .doOnDispose(() -> Logger.v(TAG() + hashCode(), "pauseTimerDisposable disposed"))
                .doOnSubscribe(disposable -> Logger.v(TAG() + hashCode(), "pauseTimerDisposable subscribed"))
                .subscribe();

        // Item closes other than the "standard" and "native" ad kinds clear the static stop flag,
        // letting ruleNextItem replay or advance the flow.
        nextItemDisposable = Rx.subscribeOnComputation("item_closed")
                .observeOn(Schedulers.computation())
                .filter(info -> !info.get("ad_kind").equals("standard"))
                .filter(info -> !info.get("ad_kind").equals("native"))
                .doOnNext(forceNextItem -> Logger.v(TAG(), "item_closed timerStopperResumer"))
                .doOnNext(forceNextItem -> timerStopperResumer.onNext(false))
                .doOnDispose(() -> Logger.v(TAG() + hashCode(), "nextItemDisposable disposed"))
                .doOnSubscribe(disposable -> Logger.v(TAG() + hashCode(), "nextItemDisposable subscribed"))
                .subscribe();

        // Runs after all subscriptions are set up and starts at the lowest key. It needs a
        // non-empty map.
        currentIndex.onNext(flowItems.firstEntry().getKey());
        currentItem.onNext(flowItems.get(currentIndex.getValue()));
    }

    /**
     * Creates a delay or ad flow item depending on its content.
     *
     * @param flowSection flow item config map which contains index, content, flow_type and id
     * @return flow item with its content set
     */
    @SuppressWarnings("unchecked")
    private FlowItem createArrayFlowItem(Map<String, Object> flowSection) {

        // All four keys are required. A missing one raises EcoParametersParsingException naming
        // the key.
        if (!flowSection.containsKey("index")) {
            throw new EcoParametersParsingException("index", "flow_item");
        }

        if (!flowSection.containsKey("content")) {
            throw new EcoParametersParsingException("content", "flow_item");
        }

        if (!flowSection.containsKey("flow_type")) {
            throw new EcoParametersParsingException("flow_type", "flow_item");
        }

        if (!flowSection.containsKey("id")) {
            throw new EcoParametersParsingException("id", "flow_item");
        }

        // The casts assume index is an Integer, flow_type and id are Strings and content is a map.
        int flowIndex = (int) flowSection.get("index");
        String flowType = (String) flowSection.get("flow_type");
        String id = (String) flowSection.get("id");
        Map<String, Object> content = (Map<String, Object>) flowSection.get("content");
        FlowItem flowItem;

        // The type of the first typed entry in content.items decides whether the item is a
        // DelayItem or an AdItem.
        if (isDelay((List<Object>) content.get("items"))) {
            flowItem = new DelayItem(id, flowIndex, flowType);
        } else {
            flowItem = new AdItem(id, flowIndex, flowType);
        }

        flowItem.setContent(content);

        return flowItem;
    }

    /**
     * Non-map entries and maps without "type" are skipped, and only the first map with "type"
     * counts. For [{"type":"video"},{"type":"delay"}] the result is false. With no typed entry it
     * is also false.
     */
    private Boolean isDelay(List<Object> content) {
        for (Object object : content) {
            if (object instanceof Map) {
                Map map = (Map) object;
                if (map.containsKey("type")) {
                    return map.get("type").equals("delay");
                }

            }
        }
        return false;
    }

    @Override
    public Observable<FlowItem> getFlowItem(int position) {
        // position is one-based over the sorted keys, with 0 and 1 both meaning the first key.
        Iterator<Integer> desires = flowItems.navigableKeySet().iterator();

        // position equal to size is allowed and selects the last key.
        if (flowItems.size() < position || position < 0) {
            return Observable.empty();
        }

        // Advances position-1 times, then takes the next key. With keys {0,2,5} and position 2 it
        // skips 0, so requiredIndex is 2.
        if (position > 0) {
            for (int i = 0; i < position - 1; i++) {
                desires.next();
            }
        }
        Integer requiredIndex = desires.next();
        // Emits the current item whenever it is the one at requiredIndex, including the replayed
        // current value.
        return currentItem
                .doOnNext(a -> Logger.v(TAG(), "getFlowItem(" + position + ")requiredIndex={" + requiredIndex + "};item={" + a + "}"))
                .filter(flowItem -> flowItem.getIndex() == requiredIndex);
    }

    @Override
    public Observable<FlowItem> currentFlow() {
        return currentItem;
    }


    @Override
    public void setNextFlowItem(final boolean atThisTime) {
        Logger.v(TAG(), "setNextFlowItem(" + atThisTime + ")");
        // true means that after the item closes the same delay restarts; false means the flow
        // moves to the next item (see ruleNextItem).
        flowForce.onNext(atThisTime);
    }

    @Override
    public void refreshCurrentItem() {
        // Only logs; the current item is not re-emitted.
        Logger.v(TAG(), "refreshCurrentItem()");
    }
}
