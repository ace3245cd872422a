/*
 * Holds one full-screen cross-promo offer. parseParams reads the "html" path from the params and
 * throws if it is missing or unreadable. loadResource then downloads that page from host plus
 * path, puts in the CSS and JS from assets, and rewrites webkit message-handler calls to the
 * Android interface. It writes the result back over the downloaded file and exposes it as a file
 * URL through getOfferPage. parseParams must run before loadResource, because loadResource splits
 * htmlFilePath; offerPage stays null until a load succeeds.
 */
package com.obrinex.crosspromofs;

import android.content.Context;

import com.obrinex.adfactory.base.BaseEntity;
import com.obrinex.resourcemanager.SadResourceManager;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.rxbase.exceptions.EcoRuntimeException;
import com.obrinex.utils.AssetsHelper;
import com.obrinex.utils.FileHelper;
import com.obrinex.utils.Logger;
import com.obrinex.utils.TextUtils;

import io.reactivex.Observable;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FSEntity extends BaseEntity {

    private final String className = FSEntity.class.getSimpleName();

    private static final transient String TAG = "eco-ad-entity-offer";
    private String orientation;
    String htmlFilePath;
    private String offerPage;

    protected FSEntity(Map<String, Object> params, String orientation) {
        super(params);
        this.orientation = orientation;
    }

    // reads the html file path from the params
    private void html() {

        // A missing "html" key filters the stream to empty, which switchIfEmpty turns into an
        // error; a failed cast is wrapped in EcoParametersParsingException instead. Either error
        // is stored in the inherited exception field, which parseParams checks right after this
        // call.
        getParams()
                .filter(params -> params.containsKey("html"))
                .map(params -> (String) params.get("html"))
                .map(path -> htmlFilePath = path)
                .onErrorResumeNext((Throwable e) -> Observable.error(new EcoParametersParsingException("html", className, e)))
                .switchIfEmpty(Observable.error(new EcoParametersParsingException("html", className)))
                .subscribe(html -> Logger.v(TAG, String.format("html: %s", html)),
                        throwable -> exception = (EcoRuntimeException) throwable
                );
    }

    public String getHtmlFilePath() { return htmlFilePath; }
    // The downloaded page with the css and js put in, as a local file URL.
    public String getOfferPage() { return offerPage; }
    public String getOrientation() { return orientation; }

    @Override
    public void parseParams(Map<String, Object> params) {
        super.parseParams(params);
        html();
        // Wraps the stored parsing error so that a bad offer fails at parse time rather than
        // during loading.
        if (exception != null) throw new RuntimeException(exception);
    }

    @Override
    public Observable<Object> loadResource(Context context, String host) {

        SadResourceManager resourceManager = new SadResourceManager(context, "eco_fs");

        // Emits one html string on success and never completes; on download failure an error is
        // emitted.
        return Observable.create(subscriber -> {
            // Keeps the last path segment as the local file name, so "offers/7/index.html" becomes
            // "index.html". The download URL is host and path joined with no separator added.
            String fileName = htmlFilePath.split("/")[(htmlFilePath.split("/").length - 1)];
            resourceManager.loadFile(host + htmlFilePath, fileName, new SadResourceManager.Callback() {
                @Override
                public void onComplete(String pathHtml) {
                    Logger.d(TAG, pathHtml);
                    String js = TextUtils.replace(AssetsHelper.getStringFromAssets(context, "eco_sad/eco_sad_mraid_1.js"), new String[]{"%mraid%"}, false).toString();
                    js = TextUtils.replace(js, new String[]{SadResourceManager.FromAssetsPath}, false).toString();

                    String css = TextUtils.replace(AssetsHelper.getStringFromAssets(context, "eco_sad/eco_sad_mraid_1.css"), new String[]{SadResourceManager.FromAssetsPath, SadResourceManager.ScreenOrientationType}, true).toString();

                    String html = FileHelper.readFileAsString(pathHtml);
                    String workWithMraid = "";
                    // The flag is "1" when the page references mraid.js and "0" otherwise, and it
                    // is substituted for the %workwithmraid% placeholder in the CSS.
                    if(html.contains("mraid.js")) {
                        workWithMraid = "1";
                    } else {
                        workWithMraid = "0";
                    }
                    css = TextUtils.replace(css, new String[]{"%workwithmraid%"}, false).toString().replace("%workwithmraid%", workWithMraid);
                    // The CSS and JS are inserted only where the page has the %css% and %js%
                    // placeholders; a page without them gets nothing injected.
                    html = html.replace("%css%", css);
                    html = html.replace("%js%", js);
                    if (html != null) html = replaceWebKitMessageHandlersPostMessage(html);
                    // Overwrites the downloaded file in place. On a write error the error goes to
                    // the subscriber and offerPage is left unset.
                    try (java.io.Writer out = new java.io.FileWriter(pathHtml)) {
                        out.write(html);
                    } catch (java.io.IOException e) {
                        subscriber.onError(e);
                        return;
                    }
                    // offerPage is set before onNext, so subscribers can read getOfferPage as soon
                    // as they receive the html.
                    offerPage = "file://" + pathHtml;
                    subscriber.onNext(html);
                }

                @Override
                public void onFailed() {
                    Logger.e(TAG, "notLoadHtml");
                    subscriber.onError(new java.io.IOException("notLoadHtml"));
                }

                @Override
                public void onProgress(int percent) {

                }
            });
        });
    }

    // rewrites webkit message handler calls to the Android JS interface
    private String replaceWebKitMessageHandlersPostMessage(String html) {
        String buffer = html;
        // Group 2 captures the handler name. Each match rewrites every occurrence, so
        // "webkit.messageHandlers.close.postMessage(x)" becomes "Android.close(x)". The matcher
        // scans the original html while buffer collects the replacements, so a name found twice
        // only repeats a replacement that changes nothing.
        Pattern pattern = Pattern.compile("(webkit.messageHandlers).(\\w+).(postMessage)");
        Matcher matcher = pattern.matcher(buffer);

        while (matcher.find()) {
            String name = matcher.group(2);
            String regexp = "webkit.messageHandlers." + name + ".postMessage";
            String result = "Android." + name;
            buffer = buffer.replaceAll(regexp, result);
            Logger.d(TAG, name);
        }

        return buffer;
    }

}
