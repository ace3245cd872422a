/*
 * Reads its two intervals, in seconds, from its delay content entry. setContent must run before
 * the getters return anything but 0.
 */
package com.obrinex.sadmanager.smartadsbehavior.flow;

import com.obrinex.sadmanager.base.IContentItem;

import java.util.Map;

/**
 * A flow step with no ads: the flow goes on after "min_time_interval" seconds once an ad is
 * closed, and by itself after "max_time_interval" seconds.
 */
final class DelayItem extends FlowItem {
    private long minTimeInterval;
    private long maxTimeInterval;

    DelayItem(String id, int index, String flowType) {
        super(id, index, flowType);
    }

    @Override
    void setContent(Map<String, Object> content) {
        super.setContent(content);
        // If there are several delay entries, the last one wins; with none, both intervals stay 0.
        for (IContentItem item : getAllItems()) {
            if ("delay".equals(item.type())) {
                minTimeInterval = number(item.arguments().get("min_time_interval"));
                maxTimeInterval = number(item.arguments().get("max_time_interval"));
            }
        }
    }

    private static long number(Object value) {
        // Missing or non-numeric values give 0, and fractions are truncated, so 2.9 becomes 2.
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    long getMinTimeInterval() { return minTimeInterval; }

    long getMaxTimeInterval() { return maxTimeInterval; }
}
