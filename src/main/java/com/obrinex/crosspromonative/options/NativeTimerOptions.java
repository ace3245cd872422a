/*
 * Turns a raw map of ad options into the settings of a countdown timer overlay: three colors, line
 * width, indent from the edge, duration, an active flag and a corner position. The constructor
 * wraps the map in one Observable and passes it to a private parser per setting. Each parser
 * filters for its key, converts the raw value, falls back to a default when the key is absent,
 * writes its field and logs the result. A conversion failure is wrapped in
 * EcoParametersParsingException and stored in a shared field, which the constructor checks once
 * all parsers have run.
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

public class NativeTimerOptions extends AdOption {

    private static final transient String TAG = "eco-native-options-timer";
    private final String className = NativeTimerOptions.class.getSimpleName();
    /**
     * Written by the error callback of every parser, so when several settings fail, only the last
     * failure stored survives. It is transient, so it is not part of the serialized options.
     */
    private transient EcoRuntimeException exception = null;

    private int backgroundColor;
    private int colorOfTimerLine;
    private int durationTime;
    private int indentFromEdgeOfTimerLine;
    private boolean isActive;
    private String position;
    private int textColorOfNumber;
    private int widthOfTimerLine;

    public NativeTimerOptions(Map<String, Object> adOptions) {
        super();

        // The same Observable is subscribed once by each parser below.
        Observable<Map<String, Object>> observableParameters = RxUtils.parseMapFromMap(adOptions);

        backgroundColor(observableParameters);
        colorOfTimerLine(observableParameters);
        durationTime(observableParameters);
        indentFromEdgeOfTimerLine(observableParameters);
        isActive(observableParameters);
        position(observableParameters);
        textColorOfNumber(observableParameters);
        widthOfTimerLine(observableParameters);

        // The check only sees errors that were delivered before this line runs. A failure here
        // aborts construction, so no partially parsed instance is returned.
        if (exception != null) {
            throw new RuntimeException(exception);
        }
    }

    public String getPosition() {
        return position;
    }

    /**
     * Replaces the value resolved during parsing, including a corner that was picked at random.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getColorOfTimerLine() {
        return colorOfTimerLine;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public int getIndentFromEdgeOfTimerLine() {
        return indentFromEdgeOfTimerLine;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getTextColorOfNumber() {
        return textColorOfNumber;
    }

    public int getWidthOfTimerLine() {
        return widthOfTimerLine;
    }

    /**
     * The raw value is cast to int, so a value of another boxed type, or a null value under the
     * key, fails the cast and becomes a parsing error. When the key is absent, the width defaults
     * to 2.
     */
    private void widthOfTimerLine(Observable<Map<String, Object>> observableParameters) {
        observableParameters.filter(map -> map.containsKey("width_of_timer_line"))
                .map(map -> (int) map.get("width_of_timer_line"))
                .defaultIfEmpty(2)
                .map(integer -> widthOfTimerLine = integer)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("width_of_timer_line", className, t)))
                .subscribe(width -> Logger.d(TAG, String.format("%s: %d", "width_of_timer_line", width)),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    private void textColorOfNumber(Observable<Map<String, Object>> observableParameters) {
        // The string is first passed through rgbaToArgb and then through Color.parseColor, which
        // throws IllegalArgumentException on text it cannot parse. That exception becomes a
        // parsing error. The default is opaque white, which the log prints as -1 because %d
        // formats the signed ARGB int.
        observableParameters.filter(parameters -> parameters.containsKey("text_color_of_number"))
                .map(parameters -> (String) parameters.get("text_color_of_number"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 255, 255, 255))
                .map(color -> textColorOfNumber = color)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("text_color_of_number", className, t)))
                .subscribe(color -> Logger.d(TAG, String.format("%s: %d", "text_color_of_number", color)),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    /**
     * The default "top-left" also goes through parsePosition. Only the value "random" is altered
     * there, so an explicit or default corner is stored exactly as given. The field is set in
     * doOnNext, before the value is logged.
     */
    private void position(Observable<Map<String, Object>> observableParameters) {
        observableParameters.filter(parameters -> parameters.containsKey("position"))
                .map(parameters -> (String) parameters.get("position"))
                .defaultIfEmpty("top-left")
                .flatMap(this::parsePosition)
                .doOnNext(position -> this.position = position)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("position", className, t)))
                .subscribe(position -> Logger.d(TAG, String.format("%s: %s", "position", position)),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    private void isActive(Observable<Map<String, Object>> observableParameters) {
        // Accepts either a Boolean or an int, where any nonzero int counts as true: 0 gives false
        // and 5 gives true. Any other type fails the int cast and is reported as a parsing error.
        // When the key is absent, the flag defaults to true.
        observableParameters.filter(parameters -> parameters.containsKey("is_active"))
                .map(parameters -> (parameters.get("is_active") instanceof Boolean) ? (boolean) parameters.get("is_active") : (int) parameters.get("is_active") != 0)
                .defaultIfEmpty(true)
                .map(isActive -> this.isActive = isActive)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("is_active", className, t)))
                .subscribe(isActive -> Logger.d(TAG, String.format("%s: %s", "is_active", isActive.toString())),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    private void indentFromEdgeOfTimerLine(Observable<Map<String, Object>> observableParameters) {
        // Same int cast as the width, with the same failure cases and the same default of 2.
        observableParameters.filter(parameters -> parameters.containsKey("indent_from_edge_of_timer_line"))
                .map(parameters -> (int) parameters.get("indent_from_edge_of_timer_line"))
                .defaultIfEmpty(2)
                .map(indent -> indentFromEdgeOfTimerLine = indent)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("indent_from_edge_of_timer_line", className, t)))
                .subscribe(indent -> Logger.d(TAG, String.format("%s: %d", "indent_from_edge_of_timer_line", indent)),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    private void durationTime(Observable<Map<String, Object>> observableParameters) {
        // When the key is absent, the duration defaults to 3. The raw value must be an int.
        observableParameters.filter(parameters -> parameters.containsKey("duration_time"))
                .map(parameters -> (int) parameters.get("duration_time"))
                .defaultIfEmpty(3)
                .map(duration -> durationTime = duration)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("duration_time", className, t)))
                .subscribe(duration -> Logger.d(TAG, String.format("%s: %d", "duration_time", duration)),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    private void colorOfTimerLine(Observable<Map<String, Object>> observableParameters) {
        // Parsed the same way as the number's text color, with the same opaque white default.
        observableParameters.filter(parameters -> parameters.containsKey("color_of_timer_line"))
                .map(parameters -> (String) parameters.get("color_of_timer_line"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 255, 255, 255))
                .map(color -> colorOfTimerLine = color)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("color_of_timer_line", className, t)))
                .subscribe(colors -> Logger.d(TAG, String.format("%s: %d", "color_of_timer_line", colors)),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    private void backgroundColor(Observable<Map<String, Object>> observableParameters) {
        // The default is black with alpha 127, about half transparent, which is 0x7F000000 in
        // ARGB.
        observableParameters.filter(parameters -> parameters.containsKey("background_color"))
                .map(parameters -> (String) parameters.get("background_color"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(127, 0, 0, 0))
                .map(color -> backgroundColor = color)
                .onErrorResumeNext((Throwable t) -> Observable.error(new EcoParametersParsingException("background_color", className, t)))
                .subscribe(colors -> Logger.d(TAG, String.format("%s: %d", "background_color", colors)),
                        throwable -> exception = (EcoRuntimeException) throwable);
    }

    /**
     * Wraps the check in an Observable so that position can flatMap into it. An exception thrown
     * by the check then flows to that chain's error handler.
     */
    private Observable<String> parsePosition(String value) {
        return Observable.just(value)
                .map(this::checkAndGetRandomPosition);
    }

    // "random" is replaced by a randomly chosen corner; other values pass through unchanged
    private String checkAndGetRandomPosition(String value) {
        if (!value.equals("random")) {
            return value;
        }
        // A new Random is made on each call. Each nextInt(2) yields 0 or 1, so the four corners
        // are equally likely. For example, vertical 1 and horizontal 0 give "bottom-left".
        Random random = new Random();
        String position;
        int vertical = random.nextInt(2);
        position = vertical > 0 ? "bottom" : "top";
        position += "-";
        int horizontal = random.nextInt(2);
        position += horizontal > 0 ? "right" : "left";
        return position;
    }
}
