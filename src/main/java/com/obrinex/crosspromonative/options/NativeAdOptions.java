/*
 * Builds native-ad settings from a loosely typed options map, reading seven values in the
 * constructor. Each private parser runs an Rx chain on the same source: it keeps the map only if
 * its key is present, casts the value, stores it in a field, and turns any failure into a
 * parameter-parsing exception saved in the shared exception field. Once all parsers have run, the
 * constructor throws if any of them recorded an error. The getters return the stored values.
 */
package com.obrinex.crosspromonative.options;

import android.view.View;

import com.obrinex.adfactory.options.AdOption;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.Map;

public class NativeAdOptions extends AdOption
{ 
    private static final transient String TAG = "eco-native-options-ad";
    /**
     * Simple class name passed to every parsing exception, so each error names the class that
     * failed to read the key.
     */
    private final String className = NativeAdOptions.class.getSimpleName();

    private String bannerId;
    private String eventName;
    private String type;
    private String adKind;
    private String promoId;
    private View view;
    private String behaviorVersion;

    /**
     * Shared by all parsers, and each failure overwrites it. When several keys are bad, only the
     * error from the last failing parser, in the constructor's call order, is reported.
     */
    private transient EcoRuntimeException exception = null;

    public NativeAdOptions(Map<String, Object> options)
    {
        // Every parser subscribes to this one observable and sets only its own field. The call
        // order below matters only for deciding which error ends up in the exception field.
        Observable<Map<String, Object>> source = RxUtils.parseMapFromMap(options);
        this.bannerId(source);
        this.eventName(source);
        this.type(source);
        this.adKind(source);
        this.view(source);
        this.promoId(source);
        this.behaviorVersion(source);

        // Example: a map whose "banner_id" holds the integer 5 fails the String cast, so the
        // banner parser stores a wrapped parse error. The other parsers still run, and the
        // constructor then throws that error inside a RuntimeException. This check sees only
        // errors the parsers have already delivered.
        if (this.exception != null)
        {
           throw new RuntimeException(this.exception);
        }
    }

    public String getBehaviorVersion()
    {
        return this.behaviorVersion;
    }

    public String getBannerId()
    {
        return this.bannerId;
    }

    public String getEventName()
    {
        return this.eventName;
    }

    public String getType()
    {
        return this.type;
    }

    public String getAdKind()
    {
        return this.adKind;
    }

    public View getView()
    {
        return this.view;
    }

    /**
     * Returns the promo_id string read from the options, not a boolean.
     */
    public String isPromoId()
    {
        return this.promoId;
    }

    private void bannerId(Observable<Map<String, Object>> source)
    {
        // If the key is missing, filter drops the map and switchIfEmpty emits a parse error with
        // no cause. If the value is present but not a String, the cast throws and
        // onErrorResumeNext wraps it with the cause. A null value is wrapped the same way, because
        // RxJava 2's map rejects a null result. The wrap sits before switchIfEmpty, so the
        // empty-case error reaches the subscriber without being wrapped again.
        source
                .filter(data -> data.containsKey("banner_id"))
                .map(data -> (String)data.get("banner_id"))
                .map(bannerId ->
                {
                    this.bannerId = bannerId;
                    return  this.bannerId;
                })
                .onErrorResumeNext(e ->
                {
                    return Observable.error(new EcoParametersParsingException("banner_id", this.className, e));
                })
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("banner_id", this.className)))
                .subscribe(it ->
                        {
                            Logger.v(TAG, String.format("player_item: %s", it));
                        },
                        e ->
                        {
                            // Every error arriving here was built by onErrorResumeNext or
                            // switchIfEmpty above. Assigning rather than accumulating means any
                            // earlier failure is replaced.
                            this.exception = (EcoRuntimeException)e;
                        });
    }

    private void eventName(Observable<Map<String, Object>> source)
    {
        // Same pattern as bannerId, for the required "event_name" key.
        source
                .filter(data -> data.containsKey("event_name"))
                .map(data -> (String)data.get("event_name"))
                .map(eventName ->
                {
                    this.eventName = eventName;
                    return  this.eventName;
                })
                .onErrorResumeNext(e ->
                {
                    return Observable.error(new EcoParametersParsingException("event_name", this.className, e));
                })
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("event_name", this.className)))
                .subscribe(it ->
                        {
                            Logger.v(TAG, String.format("event_name: %s", it));
                        },
                        e ->
                        {
                            this.exception = (EcoRuntimeException)e;
                        });
    }

    private void type(Observable<Map<String, Object>> source)
    {
        // Same pattern, for the required "type" key.
        source
                .filter(data -> data.containsKey("type"))
                .map(data -> (String)data.get("type"))
                .map(type ->
                {
                    this.type = type;
                    return  this.type;
                })
                .onErrorResumeNext(e ->
                {
                    return Observable.error(new EcoParametersParsingException("type", this.className, e));
                })
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("type", this.className)))
                .subscribe(it ->
                        {
                            Logger.v(TAG, String.format("type: %s", it));
                        },
                        e ->
                        {
                            this.exception = (EcoRuntimeException)e;
                        });
    }

    private void adKind(Observable<Map<String, Object>> source)
    {
        // The only optional key: defaultIfEmpty(false) turns a missing "native" entry into false,
        // so no error is raised when it is absent.
        source
                .filter(data -> data.containsKey("native"))
                .map(data -> (Boolean)data.get("native"))
                .defaultIfEmpty(false)
                .map(adKind ->
                {
                    // The Boolean is ignored, so true, false or absent all give adKind "native".
                    // Only a non-Boolean or null value fails, and that error is reported under
                    // "ad_kind" rather than under the map key "native".
                    this.adKind = "native";
                    return  this.adKind;
                })
                .onErrorResumeNext(e ->
                {
                    return Observable.error(new EcoParametersParsingException("ad_kind", this.className, e));
                })
                .subscribe(it ->
                        {
                            Logger.v(TAG, String.format("adKind: %s", it));
                        },
                        e ->
                        {
                            this.exception = (EcoRuntimeException)e;
                        });
    }

    private void view(Observable<Map<String, Object>> source)
    {
        // Required like the string keys, but the value is cast to an Android View, so a missing or
        // wrongly typed "view" entry makes the constructor throw.
        source
                .filter(data -> data.containsKey("view"))
                .map(data -> (View)data.get("view"))
                .map(view ->
                {
                    this.view = view;
                    return  this.view;
                })
                .onErrorResumeNext(e ->
                {
                    return Observable.error(new EcoParametersParsingException("view", this.className, e));
                })
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("view", this.className)))
                .subscribe(it ->
                        {
                            // Logs only the label, not the View itself.
                            Logger.v(TAG, String.format("view: "));
                        },
                        e ->
                        {
                            this.exception = (EcoRuntimeException)e;
                        });
    }

    private void promoId(Observable<Map<String, Object>> source)
    {
        // Same required-key pattern; the stored string is what isPromoId returns.
        source
                .filter(data -> data.containsKey("promo_id"))
                .map(data -> (String)data.get("promo_id"))
                .map(promoId ->
                {
                    this.promoId = promoId;
                    return  this.promoId;
                })
                .onErrorResumeNext(e ->
                {
                    return Observable.error(new EcoParametersParsingException("promo_id", this.className, e));
                })
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("promo_id", this.className)))
                .subscribe(it ->
                        {
                            Logger.v(TAG, String.format("promo_id = %s: ", it));
                        },
                        e ->
                        {
                            this.exception = (EcoRuntimeException)e;
                        });
    }

    private void behaviorVersion(Observable<Map<String, Object>> source)
    {
        // Reads "smartads_behaviour" into behaviorVersion. Unlike the other parsers, success is
        // logged at debug level rather than verbose.
        source
                .filter(data -> data.containsKey("smartads_behaviour"))
                .map(data -> (String)data.get("smartads_behaviour"))
                .map(behaviorVersion ->
                {
                    this.behaviorVersion = behaviorVersion;
                    return  this.behaviorVersion;
                })
                .onErrorResumeNext(e ->
                {
                    return Observable.error(new EcoParametersParsingException("smartads_behaviour", this.className, e));
                })
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("smartads_behaviour", this.className)))
                .subscribe(it ->
                        {
                            Logger.d(TAG, String.format("smartads_behaviour: %s", it));
                        },
                        e ->
                        {
                            this.exception = (EcoRuntimeException)e;
                        });
    }

}
