/*
 * A process-wide singleton that holds one PublishSubject per page request. Every
 * JavaScriptInterface built with it pushes into the same subjects, so subscribers see requests
 * from all pages and cannot tell which page sent one.
 */
package com.obrinex.crosspromonative.javascript;

import io.reactivex.subjects.PublishSubject;

/**
 * The one set of page requests that every native content page feeds.
 */
public final class JavaScriptCallbackNative implements JavaScriptCallback {
    /**
     * Created eagerly at class load. The constructor is private, so getInstance is the only way to
     * reach it.
     */
    private static final JavaScriptCallbackNative instance = new JavaScriptCallbackNative();

    /**
     * PublishSubjects replay nothing, so a request pushed before anyone subscribes is lost.
     */
    private final PublishSubject<String> purchase = PublishSubject.create();
    private final PublishSubject<String> restorePurchases = PublishSubject.create();
    private final PublishSubject<String> needClose = PublishSubject.create();
    private final PublishSubject<String> setPreferences = PublishSubject.create();
    private final PublishSubject<String> getPreferences = PublishSubject.create();

    private JavaScriptCallbackNative() {
    }

    public static JavaScriptCallbackNative getInstance() {
        return instance;
    }

    @Override public PublishSubject<String> onPurchase() { return purchase; }

    @Override public PublishSubject<String> onRestorePurchases() { return restorePurchases; }

    @Override public PublishSubject<String> onNeedClose() { return needClose; }

    @Override public PublishSubject<String> onSetPreferences() { return setPreferences; }

    @Override public PublishSubject<String> onGetPreferences() { return getPreferences; }
}
