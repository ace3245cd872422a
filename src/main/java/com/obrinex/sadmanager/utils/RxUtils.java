/*
 * Wraps values in RxJava streams for the ad manager's parsers: a config map as one item, a bitmap
 * as PNG bytes, and a JSON array as its objects in index order. The class keeps no state.
 */
package com.obrinex.sadmanager.utils;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rx helpers of the ad manager.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /** The config map as a one-item stream, for the option parsers to read field by field. */
    public static Observable<Map<String, Object>> parseMapFromMap(Map<String, Object> map) {
        return Observable.just(map);
    }

    /** The bitmap as PNG bytes. */
    public static Observable<byte[]> bitmapToByte(Bitmap bitmap) {
        // fromCallable runs the compression only when the stream is subscribed, and sends anything
        // thrown to onError.
        return Observable.fromCallable(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        });
    }

    /** The JSON objects of an array, one by one. */
    public static Observable<JSONObject> fromJsonArray(JSONArray array) {
        // range emits 0 to length-1, so an empty array completes at once; an element that isn't an
        // object makes getJSONObject throw, and the stream ends with that error.
        return Observable.range(0, array.length()).map(array::getJSONObject);
    }
}
