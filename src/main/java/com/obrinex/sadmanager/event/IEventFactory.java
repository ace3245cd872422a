/*
 * Each implementation returns the items it showed or prepared, as a stream the caller can follow.
 */
package com.obrinex.sadmanager.event;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * Shows the ready content of a banner space event in the way of its ad kind.
 */
interface IEventFactory {
    Observable<IContentItem> show(List<IContentItem> items);
}
