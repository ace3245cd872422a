/*
 * Parses a map of native cross-promotion ad options into typed settings using RxJava chains. The
 * constructor wraps the map in an observable with RxUtils.parseMapFromMap and runs three separate
 * subscriptions on it, one per key. Each subscription either stores the parsed value or a default,
 * or records a parsing failure in a shared field. Once all three have run, any recorded failure is
 * rethrown wrapped in a RuntimeException. isTextClose is never read from the map and only changes
 * through its setter.
 */
package com.obrinex.crosspromonative.options;

import android.graphics.Color;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Random;

public class NativeCrossOptions extends AdOption {
    private final String className = NativeCrossOptions.class.getSimpleName();
    private static final transient String TAG = "eco-native-options-cross";
    /**
     * Shared by the three parsers, so a later failure overwrites an earlier one and only the last
     * recorded error is thrown.
     */
    private transient EcoRuntimeException exception =  null;

    private String position;
    private boolean isActive;
    private int backgroundColor;
    private boolean isTextClose;

    public NativeCrossOptions(Map<String, Object> options) {
        Observable<Map<String, Object>> o = RxUtils.parseMapFromMap(options);

        position(o);
        isActive(o);
        backgroundColor(o);

        // Checked only after every parser has run, so a bad position does not stop is_active and
        // background_color from being parsed first.
        if(exception != null) throw new RuntimeException(exception);
    }

    private void position(Observable<Map<String, Object>> o) {
        // A missing key falls back to "top-left". A non-String value fails the cast, and that
        // error is rethrown as an EcoParametersParsingException naming "position".
        o.filter(option -> option.containsKey("position"))
                .map(option -> (String) option.get("position"))
                .defaultIfEmpty("top-left")
                .flatMap(p -> NativeCrossOptions.this.parsePosition(p))
                .doOnNext(p -> NativeCrossOptions.this.position = p)
                .onErrorResumeNext((Throwable e) ->
                        Observable.error(new EcoParametersParsingException("position", className, e)))
                .subscribe(p -> Logger.d(TAG, String.format("position: %s", p)), throwable -> {
                    exception = (EcoRuntimeException) throwable;
                });
    }

    private void isActive(Observable<Map<String, Object>> o) {
        // Any nonzero Integer means active: 2 gives true and 0 gives false. A missing key defaults
        // to true, and a non-Integer value fails the cast and is reported under "is_active".
        o.filter(option -> option.containsKey("is_active"))
                .map(option -> ((Integer) option.get("is_active")))
                .map(ia -> !ia.equals(0))
                .defaultIfEmpty(true)
                .map(ia -> NativeCrossOptions.this.isActive = ia)
                .onErrorResumeNext((Throwable e) ->
                        Observable.error(new EcoParametersParsingException("is_active", className, e)))
                .subscribe(ia -> Logger.d(TAG, String.format("is_active: %s", ia)), throwable -> {
                    exception = (EcoRuntimeException) throwable;
                });
    }

    private void backgroundColor(Observable<Map<String, Object>> o) {
        // The string is reordered from RGBA to ARGB before Color.parseColor. A missing key yields
        // black with alpha 127, roughly half transparent.
        o.filter(option -> option.containsKey("background_color"))
                .map(option -> (String) option.get("background_color"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(127, 0, 0, 0))
                .map(bc -> NativeCrossOptions.this.backgroundColor = bc)
                .onErrorResumeNext((Throwable e) ->
                        Observable.error(new EcoParametersParsingException("background_color", className, e)))
                .subscribe(bc -> Logger.d(TAG, String.format("background_color: %d", bc)), throwable -> {
                    exception = (EcoRuntimeException) throwable;
                });
    }

    public boolean isActive() {
        return isActive;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Wrapped in an Observable so flatMap can feed the checked value into the position chain.
     */
    private Observable<String> parsePosition(String p) {
        return Observable.just(p).map(this::checkAndGetRandomPosition);
    }

    // "random" is replaced by a randomly chosen corner, e.g. "bottom-left"
    private String checkAndGetRandomPosition(String p) {
        // Any value other than "random" passes through unchanged, so unknown strings are kept as
        // given.
        if(!p.equals("random")) return p;

        // Two independent coin flips pick the vertical side and the horizontal side, giving four
        // corners with equal odds.
        Random random = new Random();
        return  ((random.nextInt(2) > 0) ? "bottom" : "top") + "-" +
                ((random.nextInt(2) > 0) ? "right" : "left");
    }

    public boolean isTextClose() {
        return isTextClose;
    }

    public void setTextClose(boolean textClose) {
        isTextClose = textClose;
    }
}
