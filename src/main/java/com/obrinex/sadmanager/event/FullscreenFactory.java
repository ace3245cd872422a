/*
 * Shows full-screen content of one kind, leaving the decision of when showing is allowed to a
 * delegate.
 */
package com.obrinex.sadmanager.event;

import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.event.content.IFullscreenContent;

import io.reactivex.Observable;

import java.util.List;

/**
 * Full-screen content shows one at a time: the first ready item is offered to the event handler,
 * which shows it when no other full-screen item is on screen.
 */
final class FullscreenFactory implements IEventFactory {
    interface TryShowDelegate {
        void tryShow(FullscreenFactory factory);
    }

    private final IFullscreenContent content;
    private final TryShowDelegate delegate;
    /**
     * Holds the item last offered by show. It is package-visible so the delegate can read it and
     * pass it back to showAd.
     */
    IContentItem item;

    FullscreenFactory(IFullscreenContent content, TryShowDelegate delegate) {
        this.content = content;
        this.delegate = delegate;
    }

    @Override
    public Observable<IContentItem> show(List<IContentItem> items) {
        // Only the first ready item is taken, and an empty list throws IndexOutOfBoundsException.
        // The delegate is called synchronously before the item is returned.
        item = items.get(0);
        delegate.tryShow(this);
        return Observable.just(item);
    }

    boolean validate() {
        // Ready only once show has stored an item and the content kind itself can show.
        return item != null && content.validate();
    }

    void showAd(IContentItem itemToShow) {
        content.show(itemToShow);
    }
}
