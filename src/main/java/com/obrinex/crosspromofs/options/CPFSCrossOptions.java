/*
 * Turns a settings map into typed fields for a close (cross) button: background colour, image
 * bytes, an active flag and a screen corner. The constructor wraps the map in an Observable with
 * RxUtils.parseMapFromMap and runs one chain per setting. Each chain writes its field as a side
 * effect, uses a default when the key is missing, and turns any failure into
 * EcoParametersParsingException stored in the shared exception field. The constructor checks that
 * field only after the four chains are subscribed, and each error handler overwrites it, so only
 * the last recorded failure is thrown, wrapped in RuntimeException.
 */
package com.obrinex.crosspromofs.options;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.crosspromofs.R;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Random;

public class CPFSCrossOptions extends AdOption {

    private static final transient String TAG = "eco-cpfs-options-cross";
    private final String className = CPFSCrossOptions.class.getSimpleName();

    /**
     * Shared by the error handlers of all four parsing chains; if it is non-null when they finish,
     * construction fails.
     */
    private transient EcoRuntimeException exception = null;

    private int backgroundColor;
    private byte[] imageCrossByte;
    private boolean isActive;
    private boolean isTextClose;
    private int horizontalPosition;
    private int verticalPosition;

    public CPFSCrossOptions(Map<String, Object> optionsMap, Activity activity) {
        Observable<Map<String, Object>> source = RxUtils.parseMapFromMap(optionsMap);

        backgroundColor(source);

        image(activity, source);

        isActive(source);

        position(source);

        if (exception != null) {
            throw new RuntimeException(exception);
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Decodes the stored bytes again on every call, so each call returns a new Bitmap.
     */
    public Bitmap getImageCross() {
        return BitmapFactory.decodeByteArray(imageCrossByte, 0, imageCrossByte.length);
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isTextClose() {
        return isTextClose;
    }

    public int getHorizontalPosition() {
        return horizontalPosition;
    }

    public int getVerticalPosition() {
        return verticalPosition;
    }

    /**
     * A missing key falls back to "top-left". The pair from parsePosition holds the vertical rule
     * first and the horizontal rule second, which matches the two assignments below. A non-String
     * value fails the cast and is reported under "position".
     */
    private void position(Observable<Map<String, Object>> source) {
        source.filter(values -> values.containsKey("position"))
                .map(values -> (String) values.get("position"))
                .defaultIfEmpty("top-left")
                .flatMap(value -> parsePosition(value))
                .doOnNext(pair -> {
                    verticalPosition = pair.first;
                })
                .doOnNext(pair -> {
                    horizontalPosition = pair.second;
                })
                .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException("position", className, error)))
                .subscribe(
                        value -> {
                            Logger.d(TAG, String.format("position: %d:%d", value.first, value.second));
                        },
                        error -> {
                            // The cast works because onErrorResumeNext above replaces every
                            // upstream error with EcoParametersParsingException.
                            exception = (EcoRuntimeException) error;
                        }
                );
    }

    private void isActive(Observable<Map<String, Object>> source) {
        // Accepts a Boolean, or an int where any non-zero value means active (0 gives false, 2
        // gives true). A missing key means true. Any other type fails the int cast.
        source.filter(values -> values.containsKey("is_active"))
                .map(values -> {
                    if (values.get("is_active") instanceof Boolean) {
                        return (boolean) values.get("is_active");
                    } else {
                        return ((int) values.get("is_active")) != 0;
                    }
                })
                .defaultIfEmpty(true)
                .map(value -> isActive = value)
                .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException("is_active", className, error)))
                .subscribe(
                        value -> {
                            Logger.d(TAG, String.format("is_active: %s", value));
                        },
                        error -> {
                            exception = (EcoRuntimeException) error;
                        }
                );
    }

    private void image(Activity activity, Observable<Map<String, Object>> source) {
        source.filter(values -> values.containsKey("image"))
                .map(values -> (Bitmap) values.get("image"))
                .defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.close_btn))
                .flatMap(value -> RxUtils.bitmapToByte(value))
                .map(value -> {
                    // The field is set only if the bitmap converts to bytes; otherwise it keeps
                    // its previous value.
                    imageCrossByte = value;
                    return value;
                })
                .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException("image", className, error)))
                .subscribe(
                        value -> {
                            Logger.d(TAG, String.format("image find"));
                        },
                        error -> {
                            exception = (EcoRuntimeException) error;
                        }
                );
    }

    private void backgroundColor(Observable<Map<String, Object>> source) {
        // The string is converted with rgbaToArgb before Color.parseColor. A missing key gives
        // Color.argb(127, 0, 0, 0), which is black at about half opacity.
        source.filter(values -> values.containsKey("background_color"))
                .map(values -> (String) values.get("background_color"))
                .map(value -> com.obrinex.utils.Color.rgbaToArgb(value))
                .map(value -> Color.parseColor(value))
                .defaultIfEmpty(Color.argb(127, 0, 0, 0))
                .map(value -> backgroundColor = value)
                .onErrorResumeNext((Throwable error) -> Observable.error(new EcoParametersParsingException("background_color", className, error)))
                .subscribe(
                        value -> {
                            Logger.d(TAG, String.format("background_color: %d", value));
                        },
                        error -> {
                            exception = (EcoRuntimeException) error;
                        }
                );
    }

    private Observable<Pair<Integer, Integer>> parsePosition(String position) {
        return Observable.just(position)
                .doOnNext(pos -> {
                    // "text" sets isTextClose. It neither starts with "bottom" nor ends with
                    // "right", so it also resolves to the top and left rules.
                    isTextClose = position.equals("text");
                })
                .map(pos -> checkAndGetRandomPosition(pos))
                .map(pos -> Pair.create(parseVerticalPosition(pos), parseHorizontalPosition(pos)));
    }

    /**
     * Any string other than "random" passes through unchanged. "random" flips a coin for each axis
     * and builds one of four corner strings, such as "bottom-left".
     */
    private String checkAndGetRandomPosition(String pos) {
        if (!pos.equals("random")) {
            return pos;
        }

        Random random = new Random();
        return (random.nextInt(2) > 0 ? "bottom" : "top") + "-" +
                (random.nextInt(2) > 0 ? "right" : "left");
    }

    /**
     * Only a "bottom" prefix selects the bottom edge; every other value, including an unknown one,
     * aligns to the top.
     */
    private int parseVerticalPosition(String pos) {
        return pos.startsWith("bottom") ?
                RelativeLayout.ALIGN_PARENT_BOTTOM :
                RelativeLayout.ALIGN_PARENT_TOP;
    }

    /**
     * Only a "right" suffix selects the right edge; "top-left", "text" or any unknown value aligns
     * to the left.
     */
    private int parseHorizontalPosition(String pos) {
        return pos.endsWith("right") ?
                RelativeLayout.ALIGN_PARENT_RIGHT :
                RelativeLayout.ALIGN_PARENT_LEFT;
    }
}
