/*
 * Shows a full-screen cross-promotion offer in a WebView and ties it to the host app's purchase,
 * preference and analytics streams. The options cluster must be handed in through setCPFSOptions
 * before launch; onCreate copies its parts into fields, styles the close cross, countdown timer
 * and progress bar, then subscribes the CPFSView callbacks to the purchase and preference subjects
 * and publishes matching Rx events. When the page reports it is shown, a countdown starts through
 * the startTimer and timerInterval subjects; ticks drive the progress bar and timer text, and when
 * time runs out the close cross may appear. On destroy the long-lived subscriptions are disposed,
 * an item_closed event is published and the static options are cleared.
 */
package com.obrinex.crosspromofs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obrinex.adfactory.ui.ProgressTimer;
import com.obrinex.crosspromofs.offerView.CPFSView;
import com.obrinex.crosspromofs.options.CPFSAdOptions;
import com.obrinex.crosspromofs.options.CPFSCrossOptions;
import com.obrinex.crosspromofs.options.CPFSDeviceOptions;
import com.obrinex.crosspromofs.options.CPFSOfferOptions;
import com.obrinex.crosspromofs.options.CPFSOptionsCluster;
import com.obrinex.crosspromofs.options.CPFSPreferenceExtras;
import com.obrinex.crosspromofs.options.CPFSProgressOptions;
import com.obrinex.crosspromofs.options.CPFSPurchaseExtras;
import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;
import com.obrinex.crosspromofs.options.CPFSTimerOptions;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.RxActivity;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferActivity extends RxActivity {
    private static final String TAG = "offer";
    /**
     * Static hand-off from the caller; onCreate finishes at once when it is null, and it is reset
     * to null on destroy, so every launch needs a fresh setCPFSOptions call.
     */
    private static CPFSOptionsCluster cpfsOptions;
    /**
     * Tick length of the countdown in milliseconds; elapsed time is computed as tick count times
     * this value.
     */
    public static final int PERIOD = 30;

    private CPFSView cpfsView;
    private CPFSCrossOptions crossOptions;
    private CPFSTimerOptions timerOptions;
    private CPFSProgressOptions progressOptions;
    private CPFSOfferOptions cpfsOfferOptions;
    private CPFSAdOptions cpfsAdOptions;
    private CPFSDeviceOptions cpfsDeviceOptions;
    private CPFSPurchaseOptions cpfsPurchaseOptions;
    private CPFSPurchaseExtras cpfsPurchaseExtras;
    private CPFSPreferenceExtras cpfsPreferenceExtras;

    /**
     * Held so the destroy handler can dispose these four subscriptions to the shared purchase and
     * preference subjects.
     */
    private Disposable didPurchaseDisposeable;
    private Disposable didRestoreDisposeable;
    private Disposable curPreferenceDisposeable;
    private Disposable changePreferenceDisposeable;

    //----- Views from layout -----
    private WebView offerView;
    private ImageView crossView;
    private ProgressBar progressBar;
    private ProgressTimer timerView;
    //-----------------------------

    public static void setCPFSOptions(CPFSOptionsCluster options) {
        cpfsOptions = options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window feature and fullscreen flags are set before setContentView, since Android rejects
        // requestWindowFeature after content is added.
        overridePendingTransition(0, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.offer_activity);

        // Views are bound before the null check so the progress bar is already hidden if the
        // activity finishes early.
        bindViews();

        if (cpfsOptions == null) {
            finish();
            return;
        }

        cpfsAdOptions = cpfsOptions.getCpfsAdOptions();
        crossOptions = cpfsOptions.getCpfsCrossOptions();
        timerOptions = cpfsOptions.getCpfsTimerOptions();
        progressOptions = cpfsOptions.getCpfsProgressOptions();
        cpfsOfferOptions = cpfsOptions.getCpfsOfferOptions();
        cpfsPurchaseOptions = cpfsOptions.getCpfsPurchaseOptions();
        cpfsDeviceOptions = cpfsOptions.getCpfsDeviceOptions();
        cpfsPurchaseExtras = cpfsOptions.getCpfsPurchaseExtras();
        cpfsPreferenceExtras = cpfsOptions.getCpfsPreferenceExtras();

        final Map<String, String> analyticData = analyticData();

        // Only the exact strings "portrait" and "landscape" lock orientation (sensor variants);
        // any other value keeps the default behaviour.
        if (cpfsOptions.getOrientation().equals("portrait") || cpfsOptions.getOrientation().equals("landscape")) {
            setRequestedOrientation(cpfsOptions.getOrientation().equals("portrait") ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        //----- ImageView for close creating -----
        RelativeLayout.LayoutParams layoutCrossView = (RelativeLayout.LayoutParams) crossView.getLayoutParams();

        // Removes the alignment rules from the layout file so the configured vertical and
        // horizontal rules decide where the cross sits.
        clearLayoutParams(layoutCrossView);
        layoutCrossView.addRule(crossOptions.getVerticalPosition());
        layoutCrossView.addRule(crossOptions.getHorizontalPosition());

        crossView.setImageBitmap(crossOptions.getImageCross());
        // The cross stays hidden until onTimerFinish decides whether to show it.
        crossView.setVisibility(View.GONE);

        // The round resource must be a GradientDrawable for this cast to succeed; its fill becomes
        // the configured background colour.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.round);
        drawable.setColor(crossOptions.getBackgroundColor());
        crossView.setBackground(drawable);
        //----------------------------------------

        //----- Timer view creating -----
        RelativeLayout.LayoutParams layoutTimeView = (RelativeLayout.LayoutParams) timerView.getLayoutParams();

        clearLayoutParams(layoutTimeView);
        layoutTimeView.addRule(timerOptions.getVerticalPosition());
        layoutTimeView.addRule(timerOptions.getHorizontalPosition());

        timerView.setTextColor(timerOptions.getTextColorOfNumber());
        timerView.setBackgroundColor(timerOptions.getBackgroundColor());
        timerView.setWithOfTimerLine(timerOptions.getWidthOfTimerLine());
        timerView.setProgressColor(timerOptions.getColorOfTimerLine());
        //------------------------------

        //----- Progress bar creating -----
        @SuppressLint("PrivateResource") Drawable progressDrawabble = progressBar.getProgressDrawable();
        // SRC_IN tints the existing progress drawable with the configured colour while keeping its
        // shape.
        progressDrawabble.setColorFilter(new PorterDuffColorFilter(progressOptions.getColor(), PorterDuff.Mode.SRC_IN));

        // The configured "width" of the progress line is used as the bar's height, and these fresh
        // layout params replace any rules from the layout file.
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                progressOptions.getWidthOfProgressLine()));
        //------------------------------

        cpfsView = new CPFSView(offerView, this);
        cpfsView.setFSOfferPath(cpfsOfferOptions.getOfferPath());
        cpfsView.start();

        // A restore request from the page first pushes "restore" into the restore subject, then
        // publishes a restorePurchases event.
        cpfsView.onRestorePurchases()
                .doOnNext((String payload) -> cpfsPurchaseExtras.getRestoreProduct().onNext("restore"))
                .subscribe((String payload) -> Rx.publish("restorePurchases", TAG));

        // The purchase payload is a product name; it is looked up in both in-app and subscription
        // lists, and each matching item is published as purchaseInApp or purchaseSubscription with
        // the item map, while an unknown name publishes nothing.
        cpfsView.onPurchase()
                .flatMap((String payload) -> Observable.merge(Observable.fromIterable(cpfsPurchaseOptions.getInapps()), Observable.fromIterable(cpfsPurchaseOptions.getSubscriptions()))
                        .filter((Map item) -> payload.equals(item.get("name"))))
                .map((Map item) -> cpfsPurchaseOptions.getInapps().contains(item) ? Pair.create("purchaseInApp", item) :
                        cpfsPurchaseOptions.getSubscriptions().contains(item) ? Pair.create("purchaseSubscription", item) : Pair.create("", ""))
                .subscribe(pricePair -> Rx.publish((String) pricePair.first, TAG, pricePair.second));


        // Separately forwards every purchase payload, paired with the ad type, to the purchase
        // subject.
        cpfsView.onPurchase()
                .subscribe((String payload) -> cpfsPurchaseExtras.getPurchaseProduct().onNext(Pair.create(payload, cpfsAdOptions.getType())));

        cpfsView.setTextForClose(cpfsOptions.getCpfsCrossOptions().isTextClose());

        cpfsView.setLanguage(cpfsDeviceOptions.getLocale());
        cpfsView.setRegion(cpfsDeviceOptions.getRegion());

        // One JSONObject is shared and mutated: each in-app list (the current one, then every
        // update, also stored back into the options) is written under "inapps", then subscription
        // lists under "subscriptions", so each emitted string carries the latest of both tables.
        Observable.just(new JSONObject())
                .flatMap((JSONObject object) -> Observable.just(cpfsPurchaseOptions.getInapps())
                        .mergeWith(cpfsPurchaseExtras.getInAppsDidUpdate()
                                .doOnNext((List<Map<String, Object>> ins) -> cpfsPurchaseOptions.setInapps(ins)))
                        .flatMap((List<Map<String, Object>> ins) -> setJson("inapps", object, ins)))
                .flatMap((JSONObject object) -> Observable.just(cpfsPurchaseOptions.getSubscriptions())
                        .mergeWith(cpfsPurchaseExtras.getSubscriptionsDidUpdate()
                                .doOnNext((List<Map<String, Object>> ins) -> cpfsPurchaseOptions.setSubscriptions(ins)))
                        .flatMap((List<Map<String, Object>> ins) -> setJson("subscriptions", object, ins)))
                .takeUntil(onDestroyed)
                .map(JSONObject::toString)
                .subscribe((String purchases) -> cpfsView.setPurchasesInformation(purchases));

        // Ready-made purchase info from the host is passed to the page unchanged.
        cpfsPurchaseExtras.getUpdatePurchaseProduct()
                .takeUntil(onDestroyed)
                .map(JSONObject::toString)
                .subscribe((String purchasesInfo) -> cpfsView.setPurchasesInformation(purchasesInfo));

        // Completed purchases reach the page as {"inapps":{...}} or {"subscriptions":{...}} via
        // handleParams, or as the raw JSON of the generic completion.
        didPurchaseDisposeable = Observable.merge(
                cpfsPurchaseExtras.getInAppPurchaseDidComplete()
                        .flatMap((Map<String, Object> inApps) -> handleParams("inapps", inApps)),
                cpfsPurchaseExtras.getSubscriptionPurchaseDidComplete()
                        .flatMap((Map<String, Object> inApps) -> handleParams("subscriptions", inApps)),
                cpfsPurchaseExtras.getPurchaseDidComplete()
                        .map(JSONObject::toString)
        ).subscribe(
                (String json) -> cpfsView.setDidPurchase(json)
        );

        // Same wrapping as purchases, but delivered through setDidRestore.
        didRestoreDisposeable = Observable.merge(
                cpfsPurchaseExtras.getInAppRestoreDidComplete()
                        .flatMap((Map<String, Object> inApps) -> handleParams("inapps", inApps)),
                cpfsPurchaseExtras.getSubscriptionRestoreDidComplete()
                        .flatMap((Map<String, Object> inApps) -> handleParams("subscriptions", inApps)),
                cpfsPurchaseExtras.getRestoreDidCompete()
                        .map(JSONObject::toString))
                .subscribe(
                        (String params) -> cpfsView.setDidRestore(params)
                );

        // A restore failure is wrapped as {"errors":{...}} and sent through the restore callback,
        // so the page sees success and failure on one channel.
        cpfsPurchaseExtras.getRestoreDidFailWithError()
                .flatMap((Map<String, Object> r) -> handleParams("errors", r))
                .subscribe((String params) -> cpfsView.setDidRestore(params));

        // An update failure is wrapped under "errors" and sent through the purchases-information
        // callback.
        cpfsPurchaseExtras.getDidFailToUpdateInAppsAndSubscriptionsWithError()
                .flatMap((Map<String, Object> errors) -> handleParams("errors", errors))
                .subscribe((String params) -> cpfsView.setPurchasesInformation(params));

        curPreferenceDisposeable = cpfsPreferenceExtras.getOnCurrentPreferences()
                .doOnNext((settings) -> cpfsView.currentPreferences(settings))
                .subscribe();

        changePreferenceDisposeable = cpfsPreferenceExtras.getOnPreferenceChange()
                .doOnNext((parameters) -> cpfsView.preferencesDidChange())
                .subscribe();

        cpfsView.onNeedClose()
                .subscribe((String whatever) -> finish());

        // The page sends a JSON array string; it is parsed into a list of its elements and
        // published as get_preference. A parse error is logged, then this chain completes, so
        // later requests on it are not forwarded.
        cpfsView.onGetPreferences()
                .map((String arg) -> new JSONArray(arg))
                .flatMap((JSONArray array) -> Observable.range(0, array.length()).map(array::get).toList().toObservable())
                .doOnError((e) -> Logger.e(TAG, e.getMessage()))
                .onErrorResumeNext(Observable.empty())
                .subscribe((list) -> Rx.publish("get_preference", TAG, list));

        cpfsView.onSetPreferences()
                .subscribe((String arg) -> Rx.publish("set_preference", TAG, arg));


        // item_shown is published only on the first resume, so returning from background does not
        // repeat it.
        onResumed.take(1)
                .doOnNext((Activity activity) -> Rx.publish("item_shown", cpfsOptions.getSdkName(),
                        "banner_id", cpfsAdOptions.getBannerId(),
                        "type", cpfsAdOptions.getType(),
                        "ad_kind", cpfsAdOptions.getAdKind(),
                        "analytic_data", analyticData))
                .subscribe();

        // Zipping with the first start means the close handling runs only for an activity that was
        // started; it disposes the subscriptions, publishes item_closed with the same analytic
        // data, then clears the static options.
        onDestroyed.zipWith(onStarted.take(1), (left, right) -> left)
                .filter((Activity arg) -> cpfsOptions != null)
                .doOnNext((Activity activity) -> didPurchaseDisposeable.dispose())
                .doOnNext((Activity activity) -> didRestoreDisposeable.dispose())
                .doOnNext((Activity activity) -> curPreferenceDisposeable.dispose())
                .doOnNext((Activity activity) -> changePreferenceDisposeable.dispose())
                .doOnNext((Activity activity) -> Rx.publish("item_closed", cpfsOptions.getSdkName(),
                        "banner_id", cpfsAdOptions.getBannerId(),
                        "type", cpfsAdOptions.getType(),
                        "ad_kind", cpfsAdOptions.getAdKind(),
                        "analytic_data", analyticData))
                .doOnNext((Activity activity) -> cpfsOptions = null)
                .subscribe((Activity activity) -> Logger.d(TAG, "offer activity destroyed"));

        // Only the first shown signal starts the countdown, with the configured duration in
        // seconds.
        cpfsView.onFSShown()
                .take(1)
                .doOnNext((Integer params) -> Logger.d(TAG, "shown offer"))
                .doOnNext((Integer params) -> startCrossTimer(timerOptions.getDurationTime()))
                .subscribe();

        // Main countdown: each startTimer value (milliseconds) restarts the interval through
        // switchMap. Ticks are converted to elapsed milliseconds, pushed into timerInterval on the
        // main thread, and the first elapsed value reaching the duration finishes the timer. For
        // 5000 ms, tick 166 gives 4980 and tick 167 gives 5010, which ends it. Ticking stops when
        // the app goes to background.
        startTimer
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Integer duration) -> onTimerStart(timerOptions.isActive(), progressOptions.isActive()))
                //-----effect of each tick-------
                .observeOn(Schedulers.computation())
                .switchMap((Integer duration) -> Observable.interval(PERIOD, TimeUnit.MILLISECONDS)
                        .takeUntil(ComponentCallback.onBackground)
                        .map((Long tick) -> tick * PERIOD)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext((Long interval) -> timerInterval.onNext(interval))
                        .filter((Long interval) -> interval >= duration))
                //-----------------------------------
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((Long intrval) -> onTimerFinish(crossOptions.isActive()))
                .subscribe();

        // Shows the full count before the page starts the timer; for 5 seconds, updateTimerView(0,
        // 5000) displays "5".
        updateTimerView(0l, timerOptions.getDurationTime() * 1000);

        // duration is the first (full) start value, while withLatestFrom supplies the current
        // start, which is smaller after a background restart; both views use them to show overall
        // progress.
        startTimer.take(1)
                .switchMap((Integer duration) -> timerInterval.observeOn(AndroidSchedulers.mainThread())
                        .withLatestFrom(startTimer, (Long interval, Integer start) -> Pair.create(interval, start))
                        //------services on each interval---------
                        .doOnNext((Pair<Long, Integer> pair) -> updateProgressBar(duration, pair.first, pair.second))
                        .doOnNext((Pair<Long, Integer> pair) -> updateTimerView(pair.first, pair.second)))
                        //-------------------------------------
                .subscribe();
    }

    private Map<String, String> analyticData() {
        Map data = new HashMap();
        // promo_id is the last path segment with everything from its first dot removed, so
        // "offers/summer_sale.html" becomes "summer_sale".
        data.put("promo_id", cpfsOfferOptions.getOfferPath().split("/")[cpfsOfferOptions.getOfferPath().split("/").length - 1].replaceAll("\\..+", ""));
        data.put("ad_type", cpfsAdOptions.getType());
        data.put("ad_net", cpfsOptions.getSdkName());
        data.put("smartads_behaviour", cpfsAdOptions.getBehaviorVersion());

        return data;
    }

    private void clearLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        // A subject of 0 removes the rule, undoing alignments inherited from the layout XML.
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
    }

    /**
     * Writes items as {name: {price, price_with_sale}} into a fresh object and puts it under
     * tableName in table. Empty maps are skipped, a repeated name overwrites the earlier entry,
     * and JSONObject.put with a null value leaves that key out. takeLast(1) makes the table write
     * happen once after all items; with no usable items, table is returned unchanged, keeping any
     * earlier value under that name.
     */
    private Observable<JSONObject> setJson(String tableName, JSONObject table, List<Map<String, Object>> items) {
        JSONObject arr = new JSONObject();
        return Observable.fromIterable(items)
                .filter((Map<String, Object> item) -> item.size() > 0)
                .flatMap((Map<String, Object> params) -> Observable.just(new JSONObject())
                        .doOnNext((JSONObject param) -> param.put("price", params.get("price")))
                        .doOnNext((JSONObject param) -> param.put("price_with_sale", params.get("price_with_sale")))
                        .doOnNext((JSONObject param) -> arr.put((String) params.get("name"), param)))
                .takeLast(1)
                .doOnNext((JSONObject lastParam) -> table.put(tableName, arr))
                .map((param) -> table)
                .defaultIfEmpty(table);
    }

    /**
     * Wraps params under one key, for example ("errors", {code=1}) gives {"errors":{"code":1}}; a
     * JSONException from put surfaces as a stream error.
     */
    private Observable<String> handleParams(String type, Map<String, Object> params) {
        return Observable.just(new JSONObject())
                .doOnNext((JSONObject jsonObject) -> jsonObject.put(type, new JSONObject(params)))
                .map(JSONObject::toString);
    }

    private JSONObject getPeriodJson(Object map) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", ((HashMap) map).get("name"));
            obj.put("value", ((HashMap) map).get("value"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private void bindViews() {
        crossView = findViewById(R.id.close);
        offerView = findViewById(R.id.mywebview);
        timerView = findViewById(R.id.progress_timer);

        progressBar = findViewById(R.id.progress);
        // Hidden until onTimerStart shows it when the progress option is active.
        progressBar.setVisibility(View.GONE);
    }

    //---------------Timer---------------------------------------------------------------------------
    private final Disposable timerDisposable;
    /**
     * Holds the countdown length in milliseconds; a BehaviorSubject so late subscribers get the
     * current value.
     */
    private BehaviorSubject<Integer> startTimer = BehaviorSubject.create();
    /**
     * Latest elapsed milliseconds of the running countdown, fed only from the main timer's ticks.
     */
    private BehaviorSubject<Long> timerInterval = BehaviorSubject.create();

    {
        // After the app returns from background, restart the timer with the time already elapsed subtracted
        timerDisposable = startTimer.switchMap((Integer interval) -> {
            // For each start value, waits for one background-then-foreground pair, reads the last
            // elapsed time and restarts with the remainder. For 5000 ms backgrounded at 1980
            // elapsed, startTimer receives 3020; that new value restarts the main countdown and
            // re-enters this switchMap, which drops the old inner stream.
            return Observable.zip(ComponentCallback.onBackground, ComponentCallback.onForeground, (left, right) -> left)
                    .take(1)
                    .flatMap((Activity a) -> timerInterval)
                    .doOnNext((Long mills) -> startTimer.onNext(interval - mills.intValue()));
        })
                .subscribe();
    }

    public void startCrossTimer(int seconds) {
        // Maximum is set on both views in milliseconds so it matches the progress values written
        // by updateProgressBar.
        startTimer.onNext(seconds * 1000);
        progressBar.setMax(seconds * 1000);
        timerView.setMax(seconds * 1000);
    }

    private void onTimerStart(boolean activeCross, boolean activeProgress) {
        progressBar.setVisibility(activeProgress ? View.VISIBLE : View.GONE);
        timerView.setVisibility(activeCross ? View.VISIBLE : View.GONE);
        // The cross is hidden on every (re)start, including after a background restart.
        crossView.setVisibility(View.GONE);
    }

    private void onTimerFinish(boolean activeCross) {

        if (timerDisposable != null) {
            // Stops the background-restart logic so returning from background after the countdown
            // does not start it again.
            timerDisposable.dispose();
        }

        timerView.setVisibility(View.GONE);
        crossView.setVisibility(activeCross ? View.VISIBLE : View.GONE);
        // With the cross inactive a no-op listener replaces any earlier one, so taps do nothing.
        crossView.setOnClickListener(activeCross ? (View v) -> finish() : (View v) -> {});
    }

    private void updateTimerView(Long mils, Integer max) {

        // Every value fed here is zero or a multiple of PERIOD (30), so it passes this check and
        // the text updates each tick.
        if (mils % 10 != 0) {
            return;
        } else {
            int time = (millisecondsToSeconds(max - mils));

            timerView.setText(time + "");
        }
    }

    private int millisecondsToSeconds(long mills) {
        // Rounds up to whole seconds above one second and shows 1 otherwise: 4010 gives 5, 1000, 0
        // or negative values give 1.
        return mills > 1000 ? (int) Math.floor((mills + 999) / 1000) : 1;
    }

    private void updateProgressBar(Integer durationTime, Long interval, Integer on) {
        // Adds the time already used before a restart: full 5000, restarted with 3020 and 0 new
        // elapsed gives progress 1980.
        progressBar.setProgress(durationTime - on + interval.intValue());
        timerView.setProgress(durationTime - on + interval.intValue());
    }
}
