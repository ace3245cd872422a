/*
 * One full-screen content kind: validate reports whether it can show now, and show displays an
 * item.
 */
package com.obrinex.sadmanager.event.content;

import com.obrinex.sadmanager.base.IContentItem;

/**
 * A full-screen kind of content: whether it can show now, and showing an item.
 */
public interface IFullscreenContent {
    boolean validate();

    void show(IContentItem item);
}
