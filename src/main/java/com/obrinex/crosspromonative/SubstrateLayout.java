/*
 * Hosts a banner WebView with a countdown overlay made of a ProgressTimer, a progress bar and a
 * close cross, and reports shown, cross-clicked and closed events through Rx.publish.
 * startCrossTimer pushes the duration in milliseconds into the startTimer subject. Pipelines built
 * in the constructor then show the timer views, tick every PERIOD ms into an elapsed-time subject,
 * and update progress and seconds text from it. When the duration is reached they hide the timer
 * and may show the cross. Going to background stops the ticking, and the next foreground restarts
 * the countdown with the time left; the timer, progress bar and cross must be set before
 * startCrossTimer, because the start handler touches all three.
 */
package com.obrinex.crosspromonative;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obrinex.adfactory.ui.ProgressTimer;
import com.obrinex.crosspromonative.options.NativeAdOptions;
import com.obrinex.crosspromonative.options.NativeOptionsCluster;
import com.obrinex.crosspromonative.options.NativeTimerOptions;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Views;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SubstrateLayout extends RelativeLayout {


    /**
     * Optional listener; itemClosed calls it only when it is non-null.
     */
    private ClosingProtocol closingProtocol;

    /**
     * Tick length in milliseconds, and also the step by which the elapsed time grows on each tick.
     */
    public static final int PERIOD = 100;


    /**
     * Внутренняя шина на старт таймера,
     * значение — оставшееся время в миллисекундах
     */
    private BehaviorSubject<Integer> startTimer = BehaviorSubject.create();

    private String bannerId;

    private WebView banner;
    private ProgressTimer timer;
    private View cross;
    private ProgressBar progressBar;


    private Map<String, String> analyticData;

    private NativeOptionsCluster options;

    interface ClosingProtocol {
        void closed();
    }

    /**
     * Holds only the subscription that restarts the countdown after background; the other
     * constructor subscriptions are not kept.
     */
    private final Disposable timerDisposable;

    public SubstrateLayout(Context context, Map<String, String> analyticData, NativeOptionsCluster options) {
        super(context);
        this.options = options;
        this.analyticData = analyticData;
        this.bannerId = options.getNativeAdOptions().getBannerId();

        // прошедшее время с последнего старта таймера, в миллисекундах
        BehaviorSubject<Long> subject = BehaviorSubject.create();

        // после возврата из фона таймер перезапускается с оставшимся временем
        timerDisposable = startTimer
                .switchMap(duration -> {
                    // Waits for one background followed by a foreground, then reads the last
                    // elapsed value that the BehaviorSubject replays and emits the time left. For
                    // example, a duration of 5000 paused at elapsed 2000 restarts with 3000, and
                    // that new value makes switchMap drop this inner stream.
                    return Observable.zip(ComponentCallback.onBackground, ComponentCallback.onForeground, (_1, _2) -> _1)
                            .take(1)
                            .flatMap(__ -> subject)
                            .doOnNext(step -> startTimer.onNext(duration - step.intValue()));
                })
                .subscribe();

        // Each start shows the chosen views on the main thread, then ticks on the computation
        // scheduler until background. Elapsed is the tick index times PERIOD, so the first tick,
        // at 100 ms, reports 0. Because take(1) sits after switchMap, onTimerFinish runs once,
        // when elapsed first reaches the current duration, even across restarts.
        startTimer
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(val -> onTimerStart(
                        options.getTimerOptions().isActive(),
                        options.getProgressOptions().isActive()
                ))
                .observeOn(Schedulers.computation())
                .switchMap(duration ->
                        Observable.interval(PERIOD, TimeUnit.MILLISECONDS)
                                .takeUntil(ComponentCallback.onBackground)
                                .map(val -> val * PERIOD)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(subject::onNext)
                                .filter(val -> val >= duration)
                )
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(__ -> onTimerFinish(options.getNativeCrossOptions().isActive()))
                .subscribe();

        // Only the first start sets the maximum, so after a restart the bars keep the full
        // original duration as their range.
        startTimer
                .take(1)
                .doOnNext(this::setMax)
                .switchMap(start -> {
                    return subject.withLatestFrom(startTimer, Pair::create)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(it -> setProgress(start, it));
                })
                .subscribe();

        subject
                .filter(it -> it % 10 == 0)
                .withLatestFrom(startTimer, Pair::create)
                .doOnNext(val -> {
                    // Shows the seconds left as (remaining minus elapsed) truncated, plus one: for
                    // 5000 ms, elapsed 0 shows 6, elapsed 100 shows 5 and elapsed 4900 shows 1.
                    // Elapsed values are emitted on the main thread, so the text is set there.
                    long current = TimeUnit.MILLISECONDS.toSeconds(val.second - val.first) + 1;
                    timer.setText(current + "");
                }).subscribe();
    }

    private void setProgress(Integer start, Pair<Long, Integer> it) {
        // Adds back the time spent before the latest restart: a start of 5000 with 3000 left and
        // elapsed 1000 gives 5000 - 3000 + 1000 = 3000, the total time since the first start.
        int progress = start - it.second + it.first.intValue();
        progressBar.setProgress(progress);
        timer.setProgress(progress);
    }

    private void setMax(int max) {
        progressBar.setMax(max);
        timer.setMax(max);
    }


    public String getBannerId() {
        return bannerId;
    }

    public NativeOptionsCluster getOptions() {
        return options;
    }

    public void setOptions(NativeOptionsCluster options) {
        this.options = options;
    }

    public WebView getBanner() {
        return banner;
    }

    public void setBanner(WebView banner) {
        // Detaches the new banner from any parent and the old one from this layout first, because
        // addView throws for a child that still has a parent.
        Views.removeFromParent(banner);
        Views.removeFromParent(this.banner);
        this.banner = banner;
        addView(banner);
    }

    public View getTimer() {
        return timer;
    }

    public void setTimer(ProgressTimer timer) {
        this.timer = timer;
        addView(timer);
    }

    public View getCross() {
        return cross;
    }

    public void setCross(View cross) {
        // Same detach-then-add order as setBanner.
        Views.removeFromParent(cross);
        Views.removeFromParent(this.cross);
        this.cross = cross;
        addView(this.cross);
    }


    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        Views.removeFromParent(progressBar);
        Views.removeFromParent(this.progressBar);
        this.progressBar = progressBar;
        addView(this.progressBar);
    }

    public ClosingProtocol getClosingProtocol() {
        return closingProtocol;
    }

    public void setClosingProtocol(ClosingProtocol closingProtocol) {
        this.closingProtocol = closingProtocol;
    }

    public Map<String, String> getAnalyticData() {
        return analyticData;
    }

    public void startCrossTimer() {
        NativeTimerOptions timerOptions = options.getTimerOptions();
        // Converts the configured seconds to milliseconds, so 5 becomes 5000, and emits that as
        // the time left.
        this.startTimer.onNext(timerOptions.getDurationTime() * 1000);
    }

    private void onTimerStart(boolean timeView, boolean progressView) {
        progressBar.setVisibility(progressView ? View.VISIBLE : View.GONE);
        timer.setVisibility(timeView ? View.VISIBLE : View.GONE);
        // The cross stays hidden for the whole countdown, whatever the options say.
        cross.setVisibility(View.GONE);
    }

    private void onTimerFinish(boolean crossView) {
        // Stops later background/foreground pairs from restarting the countdown before the timer
        // is swapped for the cross.
        if (timerDisposable != null)
            timerDisposable.dispose();

        timer.setVisibility(View.GONE);
        cross.setVisibility(crossView ? View.VISIBLE : View.GONE);
    }

    public void itemShown(String type, String kind) {
        NativeAdOptions nativeAdOptions = options.getNativeAdOptions();

        // Passes the event name and the type, then key/value pairs taken from the ad options, the
        // event kind and the analytic map.
        Rx.publish(
                "item_shown",
                type,
                "banner_id", nativeAdOptions.getBannerId(),
                "event_name", kind,
                "type", nativeAdOptions.getType(),
                "ad_kind", nativeAdOptions.getAdKind(),
                "analytic_data", analyticData
        );
    }

    public void itemCrossClicked(String type, String kind) {
        NativeAdOptions nativeAdOptions = options.getNativeAdOptions();
        Rx.publish(
                "cross_clicked",
                type,
                "banner_id", nativeAdOptions.getBannerId(),
                "type", nativeAdOptions.getType(),
                "ad_kind", "native",
                "event_name", kind,
                "analytic_data", analyticData
        );
    }

    public void itemClosed(String type, String kind) {
        // Stops restarts, then notifies the closing listener before the event is published.
        if (timerDisposable != null)
            timerDisposable.dispose();

        NativeAdOptions nativeAdOptions = options.getNativeAdOptions();
        if (closingProtocol != null)
            closingProtocol.closed();

        Rx.publish(
                "item_closed",
                type,
                "banner_id", nativeAdOptions.getBannerId(),
                "event_name", kind,
                "type", nativeAdOptions.getType(),
                "ad_kind", nativeAdOptions.getAdKind(),
                "analytic_data", analyticData
        );
    }
}
