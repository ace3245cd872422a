/*
 * Turns a parameter map into a cross-promotion banner, downloads its image, and builds a tappable
 * animated view for it. parseParams runs four extractors that each read one key from getParams()
 * and store it in a field, recording any failure in the inherited exception field, which is
 * checked once all four have run. The isStandard flag picks the 320x50 or the 728x90 image
 * consistently across loadResource, getView and view sizing. getView must run after parsing,
 * because it reads the image path and derives promoId, and clicks are published through
 * clickHandler.
 */
package com.obrinex.crosspromobanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Movie;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obrinex.resourcemanager.SadResourceManager;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.standardbannerbase.base.BannerBaseEntity;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

public final class BannerOffer extends BannerBaseEntity {
    private static final String TAG = "eco-standard-crosspromo-entity";
    private final String className = BannerOffer.class.getSimpleName();
    /**
     * True selects the 320x50 image and size, false the 728x90 one; set once in the constructor.
     */
    private final boolean isStandard;
    
    /**
     * Static, so every instance shares it, and a BehaviorSubject replays the latest value pushed
     * by setBaseUrl to later subscribers.
     */
    private static BehaviorSubject<String> baseUrl = BehaviorSubject.create();


    public static void setBaseUrl(String value) {
        baseUrl.onNext(value);
    }

    private String name;
    private String marketUrl;
    String image320x50;
    String image728x90;
    private String promoId;
    /**
     * Emits this entity on each ACTION_DOWN on the view built by getAnimatedView.
     */
    private PublishSubject<Object> clickHandler = PublishSubject.create();


    public BannerOffer(Map<String, Object> params, boolean isStandard) {
        super(params, isStandard);
        this.isStandard = isStandard;
    }

    public String getImage320x50() {
        return image320x50;
    }

    public String getImage728x90() {

        return image728x90;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getMarketUrl() {
        return marketUrl;
    }


    /**
     * A missing key ends the stream empty and switchIfEmpty turns that into a parsing error; a
     * non-String value fails the cast, and a null value fails RxJava's null check in map, both
     * wrapped by onErrorResumeNext with the key name.
     */
    private void name() {
        getParams()
                .filter(map -> map.containsKey("name"))
                .map(map -> (String) map.get("name"))
                .map(it -> {
                    name = it;
                    return it;
                })
                .onErrorResumeNext((Throwable e) -> Observable.<String>error(new EcoParametersParsingException("name", className, e)))
                .switchIfEmpty(Observable.<String>error(new EcoParametersParsingException("name", className)))
                .subscribe(it -> Logger.v(TAG, String.format("market_url: %s", it)), e -> exception = (EcoRuntimeException) e);
    }

    private void marketUrl() {
        getParams()
                .filter(map -> map.containsKey("market_url"))
                .map(map -> (String) map.get("market_url"))
                .map(it -> {
                    marketUrl = it;
                    return it;
                })
                .onErrorResumeNext((Throwable e) -> Observable.<String>error(new EcoParametersParsingException("market_url", className, e)))
                .switchIfEmpty(Observable.<String>error(new EcoParametersParsingException("market_url", className)))
                .subscribe(it -> Logger.v(TAG, String.format("market_url: %s", it)), e -> exception = (EcoRuntimeException) e);
    }

    private void imageBig() {
        getParams()
                .filter(map -> map.containsKey("image_728x90"))
                .map(map -> (String) map.get("image_728x90"))
                .map(it -> {
                    image728x90 = it;
                    return it;
                })
                .onErrorResumeNext((Throwable e) -> Observable.<String>error(new EcoParametersParsingException("image_728x90", className, e)))
                .switchIfEmpty(Observable.<String>error(new EcoParametersParsingException("image_728x90", className)))
                .subscribe(it -> Logger.v(TAG, String.format("image728x90: %s", it)), e -> exception = (EcoRuntimeException) e);
    }

    private void imageSmall() {
        getParams()
                .filter(map -> map.containsKey("image_320x50"))
                .map(map -> (String) map.get("image_320x50"))
                .map(it -> {
                    image320x50 = it;
                    return it;
                })
                .onErrorResumeNext((Throwable e) -> Observable.<String>error(new EcoParametersParsingException("image_320x50", className, e)))
                .switchIfEmpty(Observable.<String>error(new EcoParametersParsingException("image_320x50", className)))
                .subscribe(it -> Logger.v(TAG, String.format("image320x50: %s", it)), e -> exception = (EcoRuntimeException) e);
    }

    /**
     * Extractors run in a fixed order and each failure overwrites exception, so when several keys
     * fail, the error for the one run last is thrown.
     */
    @Override
    public void parseParams(Map<String, Object> params) {
        super.parseParams(params);
        imageSmall();
        imageBig();
        marketUrl();
        name();
        if (exception != null) throw new RuntimeException(exception);
    }

    @Override
    public Observable<Object> loadResource(Context context, String jsonInBase64) {
        // The download callback completes the stream without emitting on error, so a failed
        // download yields an empty Observable rather than an error.
        SadResourceManager resourceManager = new SadResourceManager(context, "eco_standard");
        return isStandard ? Observable.create(emitter -> {
            // The local file name is the last path segment, e.g. "promo/banners/abc.gif" gives
            // "abc.gif".
            String fileName = image320x50.split("/")[image320x50.split("/").length-1];
            // The request address is jsonInBase64 with the image path appended directly, with no
            // separator added.
            resourceManager.loadFile(jsonInBase64 + image320x50, fileName, new Callback<Object>() {

                @Override
                public void onSuccess(Object data) {
                    emitter.onNext(BannerOffer.this);
                    emitter.onComplete();
                }

                @Override
                public void onError(Object object, Throwable t) {
                    emitter.onComplete();
                }
            });
        }) : Observable.create(emitter -> {
            String fileName = image728x90.split("/")[image728x90.split("/").length-1];
            resourceManager.loadFile(jsonInBase64 + image728x90, fileName, new Callback<Object>() {

                @Override
                public void onSuccess(Object data) {
                    emitter.onNext(BannerOffer.this);
                    emitter.onComplete();
                }

                @Override
                public void onError(Object object, Throwable t) {
                    emitter.onComplete();
                }
            });
        });
    }

    @Override
    public View getView(Context context) {
        String imagePath = isStandard ? getImage320x50() : getImage728x90();
        // The regex removes everything from the first dot, so "abc.gif" gives "abc" and
        // "abc.v2.gif" also gives "abc"; promoId stays null until this runs.
        promoId = imagePath.split("/")[imagePath.split("/").length-1].replaceAll("\\..+","");
        return getAnimatedView(context, imagePath, isStandard);
    }

    /**
     * The view is built inside a Single observed on the main thread and returned through
     * blockingGet.
     */
    private MovieView getAnimatedView(Context context, String imagePath, boolean isStandard) {
        return Single.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .map(v -> {

                    SadResourceManager resourceManager = new SadResourceManager(context, "eco_standard");
                    InputStream imageStream;
                    // Images bundled as raw resources are opened through the content resolver via
                    // an android.resource URI for this package; anything else is read as a plain
                    // file path.
                    if (resourceManager.checkExistFileInRes(imagePath)) {
                        String fileName = resourceManager.getPath(imagePath).replace("file:///", "");
                        String adjusted_path = fileName.replace("android_res/raw", "android.resource://" + context.getPackageName() + "/raw");
                        imageStream = context.getContentResolver().openInputStream(Uri.parse(adjusted_path));
                    } else {
                        String fileName = resourceManager.getPath(imagePath).replace("file:///", "");
                        imageStream = new FileInputStream(fileName);
                    }
                    Movie movie = Movie.decodeStream(imageStream);

                    MovieView movieView = new MovieView(context, movie);
                    // The listener returns false for every event, so touches are never consumed;
                    // only ACTION_DOWN publishes a click and opens marketUrl with an ACTION_VIEW
                    // intent.
                    movieView.setOnTouchListener((view, motionEvent) -> {
                        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN)
                            return false;
                        clickHandler.onNext(this);
                        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                        context.startActivity(openUrlIntent);
                        return false;
                    });
                    // Banner sizes are given in dp and converted to pixels for this screen's
                    // density.
                    int width = toPixelUnits(isStandard ? 320 : 728, context);
                    int height = toPixelUnits(isStandard ? 50 : 90, context);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                    movieView.setLayoutParams(params);

                    return movieView;
                })
                .blockingGet();
    }

    @Override
    public String getPromoId() {
        return promoId;
    }

    /**
     * Returns the same subject each time, so every subscriber sees all later clicks.
     */
    @Override
    public PublishSubject<Object> getClickHandler() {
        return clickHandler;
    }

    /**
     * Rounds dp times density to the nearest pixel: 320 dp at density 2.0 gives 640, and 50 dp at
     * density 1.5 gives 75.
     */
    private static int toPixelUnits(int dipUnit, Context context) {
        float pixel = dipUnit * context.getResources().getDisplayMetrics().density;
        return (int)Math.round(pixel);
    }

    @Override
    public String getSdkName() {
        return "cross_promo";
    }
}
