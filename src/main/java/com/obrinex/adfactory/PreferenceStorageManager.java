package com.obrinex.adfactory;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obrinex.rxbase.Rx;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.json.JSONObject;

/**
 * Settings an ad page keeps between shows: "set_preference" stores a JSON object's keys,
 * "get_preference" asks for a list of keys, answered on onCurrentPreferences as JSON.
 */
public final class PreferenceStorageManager {
    private static PreferenceStorageManager instance;

    private final BehaviorSubject<Activity> activity;
    private final PublishSubject<String> onCurrentPreferences = PublishSubject.create();
    private final PublishSubject<String> onPreferenceChange = PublishSubject.create();

    private PreferenceStorageManager(BehaviorSubject<Activity> activity) {
        this.activity = activity;
        Rx.subscribe("set_preference", String.class).subscribe(this::store, e -> { });
        Rx.subscribe("get_preference", List.class).subscribe(this::read, e -> { });
    }

    public static synchronized PreferenceStorageManager getInstance(BehaviorSubject<Activity> activity) {
        if (instance == null) {
            instance = new PreferenceStorageManager(activity);
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return activity.getValue().getApplicationContext().getSharedPreferences("eco_ad_preferences", Context.MODE_PRIVATE);
    }

    private void store(String json) throws Exception {
        JSONObject values = new JSONObject(json);
        SharedPreferences.Editor editor = preferences().edit();
        for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            editor.putString(key, values.get(key).toString());
        }
        editor.apply();
        onPreferenceChange.onNext(json);
    }

    private void read(List<?> keys) throws Exception {
        JSONObject values = new JSONObject();
        SharedPreferences preferences = preferences();
        for (Object key : keys) {
            if (preferences.contains(key.toString())) {
                values.put(key.toString(), preferences.getString(key.toString(), ""));
            }
        }
        onCurrentPreferences.onNext(values.toString());
    }

    public Observable<String> getOnCurrentPreferences() {
        return onCurrentPreferences;
    }

    public Observable<String> getOnPreferenceChange() {
        return onPreferenceChange;
    }
}
