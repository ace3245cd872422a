/*
 * Forwards full-screen items to the app's protocol by id and arguments.
 */
package com.obrinex.sadmanager.event.content;

import com.obrinex.sadmanager.InternalContentProtocol;
import com.obrinex.sadmanager.base.IContentItem;

/**
 * The app's own full-screen content, shown through the app's InternalContentProtocol.
 */
public final class InternalContent implements IFullscreenContent {
    private final InternalContentProtocol listener;

    public InternalContent(InternalContentProtocol listener) {
        this.listener = listener;
    }

    @Override
    public boolean validate() {
        // Ready only when the app supplied a protocol. show relies on validate having returned
        // true first.
        return listener != null;
    }

    @Override
    public void show(IContentItem item) {
        listener.showInternalContent(item.id(), item.arguments());
    }
}
