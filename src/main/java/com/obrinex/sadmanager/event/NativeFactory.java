/*
 * Announces every ready native item as a prepare_native event tagged with the event name, without
 * choosing among them.
 */
package com.obrinex.sadmanager.event;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.external.ContextAdHandler;

import io.reactivex.Observable;

import java.util.List;

/**
 * Native content is prepared for the event; the app then presents it into its own container
 * through the context ad handler.
 */
final class NativeFactory implements IEventFactory {
    private static final String TAG = "eco-sad-native";
    private final String eventName;

    NativeFactory(String eventName, ContextAdHandler nativeHandler) {
        this.eventName = eventName;
    }

    @Override
    public Observable<IContentItem> show(List<IContentItem> items) {
        // Publishing happens per item only on subscription, so nothing is announced until the
        // caller subscribes. Each item is then passed downstream unchanged.
        return Observable.fromIterable(items)
                .doOnNext(item -> Rx.publish("prepare_native", TAG, "content", item, "event_name", eventName));
    }
}
