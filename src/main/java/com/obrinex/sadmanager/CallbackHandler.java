/*
 * Subscribes once, in the constructor, to the module events and fans each one out to every
 * registered listener, turning event maps into listener calls. Listeners sit in a
 * CopyOnWriteArrayList, so adding or removing one during delivery is allowed and affects only
 * later events. contentIsReady is the one subject this class exposes for others to push into; the
 * other events come from Rx topics.
 */
package com.obrinex.sadmanager;

import android.view.View;

import com.obrinex.rxbase.Rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the ad manager's news to every SAdManagerListener: the ready banner space events, an item
 * shown or closed ("item_shown" / "item_closed" of the ad modules) by its ad kind, a standard
 * banner ready to show, a native view ready, its close button clicked or its page asking to close,
 * and a module failing to show its content.
 */
public final class CallbackHandler {
    /**
     * Iteration works on a snapshot, so a listener removing itself mid-delivery causes no
     * ConcurrentModificationException.
     */
    private final List<SAdManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final PublishSubject<List<Map<String, Map<String, Object>>>> contentIsReady = PublishSubject.create();

    @SuppressWarnings("unchecked")
    public CallbackHandler() {
        contentIsReady.subscribe(list -> {
            for (SAdManagerListener listener : listeners) listener.contentIsReady(list);
        });
        Rx.subscribe("item_shown").subscribe(item -> {
            // String.valueOf turns a missing banner_id into the text "null" rather than null.
            String id = String.valueOf(item.get("banner_id"));
            for (SAdManagerListener listener : listeners) {
                // The ad kind picks the call: native and rewarded each get their own, standard
                // gets none, and any other or missing kind, e.g. interstitial, counts as full
                // screen.
                if ("native".equals(item.get("ad_kind"))) listener.nativeContentWillAppear(id);
                else if ("rewarded".equals(item.get("ad_kind"))) listener.rewardedVideoWillAppear();
                else if (!"standard".equals(item.get("ad_kind"))) listener.fullScreenContentWillAppear(id);
            }
        });
        Rx.subscribe("item_closed").subscribe(item -> {
            String id = String.valueOf(item.get("banner_id"));
            for (SAdManagerListener listener : listeners) {
                // The same kind rules as for item_shown apply, except that a rewarded close always
                // reports true, whatever the event carried.
                if ("native".equals(item.get("ad_kind"))) listener.nativeContentDidDisappear(id);
                else if ("rewarded".equals(item.get("ad_kind"))) listener.rewardedVideoDidDisappear(true);
                else if (!"standard".equals(item.get("ad_kind"))) listener.fullScreenContentDidDisappear(id);
            }
        });
        Rx.subscribe(SadManager.STANDARD_READY_TO_SHOW).subscribe(banner -> {
            for (SAdManagerListener listener : listeners) {
                // A value of another type under "banner" or "context" throws ClassCastException.
                listener.standardBannerIsReadyToShow((View) banner.get("banner"), (Map<String, Object>) banner.get("context"));
            }
        });
        // Only native views reach listeners, and the single id is wrapped in a one-element list.
        Rx.subscribe(SadManager.VIEW_READY).filter(view -> "native".equals(view.get("type"))).subscribe(view -> {
            for (SAdManagerListener listener : listeners) {
                listener.nativeContentIsReadyToShow(Collections.singletonList(String.valueOf(view.get("banner_id"))));
            }
        });
        Rx.subscribe(SadManager.CROSS_CLICKED).filter(item -> "native".equals(item.get("ad_kind"))).subscribe(item -> {
            for (SAdManagerListener listener : listeners) listener.nativeCloseButtonClicked(String.valueOf(item.get("banner_id")));
        });
        Rx.subscribe(SadManager.NEED_CLOSE).filter(item -> "native".equals(item.get("ad_kind"))).subscribe(item -> {
            for (SAdManagerListener listener : listeners) listener.nativeContentNeedClose(String.valueOf(item.get("banner_id")));
        });
        // The offer and native modules publish only the failure itself.
        Observable.merge(Rx.subscribe("fail_show_offer").map(event -> "offer"), Rx.subscribe("fail_show_banner").map(event -> "native"))
                .subscribe(content -> {
                    // Each topic is mapped to a content name, so listeners get "offer" or "native"
                    // together with a new RuntimeException naming it.
                    for (SAdManagerListener listener : listeners) {
                        listener.contentViewIsFailedToShow(content, new RuntimeException("failed to show " + content));
                    }
                });
    }

    public void addListener(SAdManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SAdManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * The subscriber was attached in the constructor, so anything pushed here goes straight to the
     * current listeners.
     */
    public PublishSubject<List<Map<String, Map<String, Object>>>> contentIsReadyCallback() {
        return contentIsReady;
    }
}
