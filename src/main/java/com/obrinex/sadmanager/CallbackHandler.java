package com.obrinex.sadmanager;

import com.obrinex.rxbase.Rx;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the ad manager's news to every SAdManagerListener: the ready banner space events, and an
 * item shown or closed ("item_shown" / "item_closed" of the ad modules) by its ad kind.
 */
public final class CallbackHandler {
    private final List<SAdManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final PublishSubject<List<Map<String, Map<String, Object>>>> contentIsReady = PublishSubject.create();

    public CallbackHandler() {
        contentIsReady.subscribe(list -> {
            for (SAdManagerListener listener : listeners) listener.contentIsReady(list);
        });
        Rx.subscribe("item_shown").subscribe(item -> {
            String id = String.valueOf(item.get("banner_id"));
            for (SAdManagerListener listener : listeners) {
                if ("native".equals(item.get("ad_kind"))) listener.nativeContentWillAppear(id);
                else if ("rewarded".equals(item.get("ad_kind"))) listener.rewardedVideoWillAppear();
                else if (!"standard".equals(item.get("ad_kind"))) listener.fullScreenContentWillAppear(id);
            }
        });
        Rx.subscribe("item_closed").subscribe(item -> {
            String id = String.valueOf(item.get("banner_id"));
            for (SAdManagerListener listener : listeners) {
                if ("native".equals(item.get("ad_kind"))) listener.nativeContentDidDisappear(id);
                else if ("rewarded".equals(item.get("ad_kind"))) listener.rewardedVideoDidDisappear(true);
                else if (!"standard".equals(item.get("ad_kind"))) listener.fullScreenContentDidDisappear(id);
            }
        });
    }

    public void addListener(SAdManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SAdManagerListener listener) {
        listeners.remove(listener);
    }

    public PublishSubject<List<Map<String, Map<String, Object>>>> contentIsReadyCallback() {
        return contentIsReady;
    }
}
