/*
 * Plain flow step with no state beyond that of FlowItem.
 */
package com.obrinex.sadmanager.smartadsbehavior.flow;

/**
 * A flow step during which its content entries may show.
 */
final class AdItem extends FlowItem {
    AdItem(String id, int index, String flowType) {
        super(id, index, flowType);
    }
}
