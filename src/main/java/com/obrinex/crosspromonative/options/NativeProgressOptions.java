/*
 * Reads the progress-line settings from a parameter map into three fields: a color, an active flag
 * and a line width. The constructor wraps the map in an Observable and passes it to color,
 * isActive and width in turn. Each step filters for its key, converts the value, falls back to a
 * default, assigns its field and logs it. A conversion failure is wrapped with the key name and
 * stored in the shared exception field, which the constructor checks after all three steps.
 */
package com.obrinex.crosspromonative.options;

import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Color;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class NativeProgressOptions implements Serializable {
    private final String className = NativeProgressOptions.class.getSimpleName();
    private static final transient String TAG = "eco-cpv-timer";
    /**
     * Holds the last recorded parsing failure; when several keys fail, a later step overwrites an
     * earlier one, so only one is reported.
     */
    private transient EcoRuntimeException exception = null;

    private int color;
    private boolean isActive;
    private int widthOfProgressLine;

    public NativeProgressOptions(final Map<String, Object> parameters) {
        @SuppressWarnings("ConstantConditions")
        Observable<Map<String, Object>> stream = RxUtils.parseMapFromMap(parameters);
        color(stream);
        isActive(stream);
        width(stream);
        // Only failures already recorded when the three calls return are seen here; any one of
        // them aborts construction.
        if(exception != null) {
            throw new RuntimeException(exception);
        }
    }

    public int getColor() {
        return color;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getWidthOfProgressLine() {
        return widthOfProgressLine;
    }

    private void width(final Observable<Map<String, Object>> stream)  {
        // The value must be an Integer for the unboxing cast; a value such as 2.0 (a Double) or
        // "2" fails with ClassCastException and is reported under "width_of_progress_line". With
        // the key absent the width is 1.
        stream.filter(it -> it.containsKey("width_of_progress_line"))
                .map(it -> (int)it.get("width_of_progress_line"))
                .defaultIfEmpty(1)
                .map(it -> widthOfProgressLine = it)
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("width_of_progress_line", className, e))) //#. Обработка ошибок
                .subscribe(
                        it -> Logger.d(TAG, String.format("width_of_progress_line: %d", it)),
                        throwable -> {
                            //#. Если парсить не получилось тротлить ошибка вывода
                            exception = (EcoRuntimeException) throwable;
                        }
                );
    }

    private void isActive(final Observable<Map<String, Object>> stream)  {
        // Accepts a Boolean or an integer, where any non-zero number counts as true (e.g. 2 gives
        // true, 0 gives false); with the key absent the flag is false.
        stream.filter(it -> it.containsKey("is_active"))
                .map(it -> it.get("is_active") instanceof Boolean ? (boolean)it.get("is_active") : (int)it.get("is_active") != 0)
                .defaultIfEmpty(false)
                .map(it -> isActive = it)
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("is_active", className, e))) //#. Обработка ошибок
                .subscribe(
                        it -> Logger.d(TAG, String.format("is_active: %s", it)),
                        throwable -> {
                            //#. Если парсить не получилось тротлить ошибка вывода
                            exception = (EcoRuntimeException) throwable;
                        }
                );
    }

    private void color(final Observable<Map<String, Object>> stream)  {
        // The color string goes through Color.rgbaToArgb before android.graphics.Color.parseColor,
        // and either step can throw. With the key absent the color is Color.WHITE.
        stream.filter(it -> it.containsKey("color"))
                .map(it -> (String) it.get("color"))
                .map(colorStr -> Color.rgbaToArgb(colorStr))
                .map(colorStr -> android.graphics.Color.parseColor(colorStr))
                .defaultIfEmpty(android.graphics.Color.WHITE)
                .map(it -> color = it)
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("color", className, e))) //#. Обработка ошибок
                .subscribe(
                        it -> Logger.d(TAG, String.format("color: %d", it)),
                        throwable -> {
                            //#. Если парсить не получилось тротлить ошибка вывода
                            exception = (EcoRuntimeException) throwable;
                        }
                );
    }
}
