/*
 * Base class of the flow steps. It holds a fixed index, id and flow type, plus a content list that
 * setContent fills. Reads hand out copies, so changes a caller makes never reach the stored
 * entries.
 */
package com.obrinex.sadmanager.smartadsbehavior.flow;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.ContentItem;
import com.obrinex.sadmanager.base.IContentItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One step of the flow: its index, id, flow type ("fixed_item" steps are passed only once) and
 * its content entries.
 */
public abstract class FlowItem {
    private final String id;
    private final int index;
    private final String flowType;
    /**
     * Empty until setContent runs.
     */
    private final List<IContentItem> items = new ArrayList<>();

    FlowItem(String id, int index, String flowType) {
        this.id = id;
        this.index = index;
        this.flowType = flowType;
    }

    @SuppressWarnings("unchecked")
    void setContent(Map<String, Object> content) {
        // Any earlier entries are replaced, so calling setContent again resets the step's content.
        items.clear();
        // content must contain an items list. Entries that are not maps are skipped.
        for (Object entry : (List<Object>) content.get("items")) {
            if (entry instanceof Map) {
                items.add(new ContentItem((Map<String, Object>) entry));
            }
        }
    }

    public String getId() { return id; }

    public int getIndex() { return index; }

    public String getFlowType() { return flowType; }

    /** Copies of the content entries, so a caller may change their arguments. */
    public List<IContentItem> getAllItems() {
        List<IContentItem> copies = new ArrayList<>();
        for (IContentItem item : items) {
            // Each copy keeps the same id; only the arguments map is new.
            copies.add(item.cloneWithNewId(item.id()));
        }
        return copies;
    }

    /** Announces this step as the current one. */
    public void populate() {
        // Publishes the id and index on current_flow_items for whoever follows the current step.
        Rx.publish("current_flow_items", "eco-sad-behavior-flow", "id", id, "index", index);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + index + "," + id + "}"; }
}
