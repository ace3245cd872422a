/*
 * Contract for a content entry. The type can be replaced after creation, while the arguments map
 * itself may be changed in place by callers.
 */
package com.obrinex.sadmanager.base;

import java.util.Map;

/**
 * One content entry of the flow or a banner space: an ad item's id (empty for "any item of this
 * type"), its type and the arguments it is shown with.
 */
public interface IContentItem {
    String id();

    String type();

    void setType(String type);

    Map<String, Object> arguments();

    /** A copy of this entry for the given item id, with its own arguments map. */
    IContentItem cloneWithNewId(String id);
}
