/*
 * Attaches the banner space event's name and parameters to the first ready standard item,
 * publishes it for showing and returns it.
 */
package com.obrinex.sadmanager.event;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * A standard banner shows beside the app's screen: the first ready one is shown at once, with the
 * event's parameters.
 */
final class StandardFactory implements IEventFactory {
    private static final String TAG = "eco-sad-standard";
    private final String eventName;
    private final Map<String, Object> eventParams;

    StandardFactory(String eventName, Map<String, Object> eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    @Override
    public Observable<IContentItem> show(List<IContentItem> items) {
        // An empty list throws IndexOutOfBoundsException, and any items after the first are
        // ignored.
        IContentItem item = items.get(0);
        // The writes go into the item's own arguments map, so passing copies from getAllItems or
        // listContentItems keeps the configured entry unchanged.
        item.arguments().put("event_name", eventName);
        item.arguments().put("event_parameters", eventParams);
        Rx.publish("show", TAG, item);
        return Observable.just(item);
    }
}
