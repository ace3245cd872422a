/*
 * Holds one native ad built from a parameter map. parseParams runs the base parsing, then reads
 * the required "html" path; any parsing error is stored in exception and rethrown wrapped in a
 * RuntimeException. loadResource downloads cdn plus that path through SadResourceManager, saves it
 * under the path's last segment and emits the result string. getView derives promoId from the file
 * name and builds, on the main thread, a WebView that loads the local copy with a
 * JavaScriptInterface exposed as "Android". htmlFilePath is set only by parseParams, so
 * parseParams must run before loadResource or getView.
 */
package com.obrinex.crosspromonative;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.obrinex.adfactory.base.BaseEntity;
import com.obrinex.crosspromonative.javascript.JavaScriptCallbackNative;
import com.obrinex.crosspromonative.javascript.JavaScriptInterface;
import com.obrinex.resourcemanager.IResultLoadListener;
import com.obrinex.resourcemanager.SadResourceManager;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NativeEntity extends BaseEntity {
    private final static String TAG = "eco-native-entity";
    private final String className = getClass().getSimpleName();

    String htmlFilePath;

    public NativeEntity(Map<String, Object> baseParams) {
        super(baseParams);
    }

    /**
     * Reads "html" from the params stream. A missing key leaves the stream empty, and
     * switchIfEmpty turns that into an error; a failed cast is wrapped by onErrorResumeNext. In
     * both cases the error is stored in exception, which parseParams checks right after this call
     * returns.
     */
    private void html() {
        getParams()
                .filter(map -> map.containsKey("html"))
                .map(map -> (String) map.get("html"))
                .map(html -> {
                    htmlFilePath = html;
                    return html;
                })
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("html", className, e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("html", className)))
                .subscribe(s -> Logger.v(TAG, String.format("html: %s", s)), e -> {
                    // Both error paths above produce an EcoParametersParsingException, and that is
                    // what gets stored here.
                    exception = (EcoRuntimeException) e;
                });
    }

    public String getHtmlFilePath() {
        return htmlFilePath;
    }

    @Override
    public void parseParams(Map<String, Object> sadAd) {
        super.parseParams(sadAd);
        html();

        // Stops parsing with the stored error as the cause, so an entity with a missing or bad
        // html entry cannot be used.
        if (exception != null) throw new RuntimeException(exception);
    }

    @Override
    public Observable<Object> loadResource(Context context, String cdn) {
        final SadResourceManager resMan = new SadResourceManager(context, "eco_context");

        // Nothing is loaded until the Observable is subscribed. A successful load emits the
        // listener's string once and then completes. A failed load emits a FileNotFoundException
        // that names the file, and the listener's own message is dropped.
        return Observable.create(observableEmitter -> {
            String fileNameWithExtension = htmlFilePath.split("/")[htmlFilePath.split("/").length - 1];

            // The URL is plain concatenation: cdn "c/" with path "x/p.html" requests "c/x/p.html"
            // and stores it as "p.html".
            resMan.loadFile(cdn + htmlFilePath, fileNameWithExtension, new IResultLoadListener() {
                @Override
                public void onResultLoadFile(String s) {
                    observableEmitter.onNext(s);
                    observableEmitter.onComplete();
                }

                @Override
                public void onErrorLoadFile(String s) {
                    observableEmitter.onError(new FileNotFoundException(String.format("wrong file: %s", fileNameWithExtension)));
                }
            });
        });
    }

    /**
     * Rewrites each call of the form webkit.messageHandlers.NAME.postMessage to Android.NAME, the
     * interface name registered in getWebView. For example,
     * "webkit.messageHandlers.close.postMessage(x)" becomes "Android.close(x)". Each token found
     * is rewritten everywhere in the text.
     */
    private String replaceWebKitMessageHandlersPostMessage(String text) {
        Pattern p = Pattern.compile("(webkit.messageHandlers).(\\w+).(postMessage)");
        Matcher m = p.matcher(text);
        String token;

        while (m.find()) {
            token = m.group(2);
            text = text.replaceAll("webkit.messageHandlers." + token + ".postMessage", "Android." + token);
            Logger.d(TAG, token);
        }

        return text;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public View getView(Context context) {
        String splitter = "/";
        // Promo id is the html file name without its extension
        promoId = getHtmlFilePath().split(splitter)[getHtmlFilePath().split(splitter).length - 1]
                .replaceAll("\\..+", "");
        return getWebView(context, getHtmlFilePath());

    }

    @SuppressLint("CheckResult")
    private WebView getWebView(Context context, String filePath) {

        // observeOn moves the WebView creation onto the main thread, and blockingGet makes the
        // caller wait until the view is built.
        return Single.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> {
                    String path = new SadResourceManager(context, "eco_context").getPath(filePath);

                    WebView webView = new WebView(context);
                    WebSettings settings = webView.getSettings();

                    settings.setJavaScriptEnabled(true);
                    settings.setAllowFileAccess(true);

                    // On API 16 and above, pages loaded from file URLs may not read other files or
                    // cross-origin content. setAllowFileAccess above still lets the local path
                    // itself load.
                    if (Build.VERSION.SDK_INT >= 16) {
                        settings.setAllowFileAccessFromFileURLs(false);
                        settings.setAllowUniversalAccessFromFileURLs(false);
                    }

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );

                    webView.setLayoutParams(layoutParams);
                    // The "Android" name matches the prefix produced by
                    // replaceWebKitMessageHandlersPostMessage.
                    webView.addJavascriptInterface(new JavaScriptInterface(JavaScriptCallbackNative.getInstance()), "Android");
                    webView.loadUrl(path);
                    return webView;
                }).blockingGet();
    }

    private String promoId;

    public String getPromoId() {
        return promoId;
    }


    private String adKind;

    public String getAdKind() {
        return adKind;
    }

    /**
     * Follows the same pattern as html() for "ad_kind": it sets adKind on success and stores an
     * EcoParametersParsingException in exception when the key is missing or cannot be cast.
     */
    private void adKind() {
        getParams()
                .filter(map -> map.containsKey("ad_kind"))
                .map(map -> (String) map.get("ad_kind"))
                .map(adKind -> {
                    this.adKind = adKind;
                    return adKind;
                })
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("ad_kind", className, e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("ad_kind", className)))
                .subscribe(s -> Logger.v(TAG, String.format("ad_kind: %s", s)), e -> {
                    exception = (EcoRuntimeException) e;
                });
    }

}
