/*
 * Implemented by the app to show its own full-screen content for a given item id and that item's
 * arguments.
 */
package com.obrinex.sadmanager;

import java.util.Map;

/**
 * The app's own full-screen content ("internal" ad kind), shown when the flow picks it.
 */
public interface InternalContentProtocol {
    void showInternalContent(String id, Map<String, Object> arguments);
}
