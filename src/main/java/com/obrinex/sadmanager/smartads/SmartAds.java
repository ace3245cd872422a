/*
 * Parses the smartads list into a map from banner id to item, keeping config order, and offers
 * views of it by type.
 */
package com.obrinex.sadmanager.smartads;

import com.obrinex.rxbase.exceptions.EcoParametersParsingException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad items of the smartads config, by banner id: each has "banner_id", "type" and "engine"
 * (the module that loads and shows it).
 */
public final class SmartAds {
    /**
     * The LinkedHashMap keeps config order for the derived lists. A repeated banner id replaces
     * the earlier item but keeps that item's first position.
     */
    private final Map<String, Map<String, Object>> items = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public SmartAds(List<Object> list) {
        for (Object entry : list) {
            // Every entry must be a map; otherwise a ClassCastException ends parsing.
            Map<String, Object> item = (Map<String, Object>) entry;
            for (String field : new String[]{"banner_id", "type", "engine"}) {
                // A missing or non-string banner_id, type or engine throws on the first bad field.
                // One bad item therefore rejects the whole list.
                if (!(item.get(field) instanceof String)) {
                    throw new EcoParametersParsingException(field, "smartads");
                }
            }
            items.put((String) item.get("banner_id"), item);
        }
    }

    public Map<String, Map<String, Object>> getSmartAdItems() {
        // The map is returned live, not copied, so changes made by callers affect every later
        // lookup.
        return items;
    }

    public Map<String, String> getIdWithType() {
        Map<String, String> idWithType = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> item : items.entrySet()) {
            // For example, items a (standard) and b (native) give {a=standard, b=native}.
            idWithType.put(item.getKey(), (String) item.getValue().get("type"));
        }
        return idWithType;
    }

    /** Standard banners load whatever the flow says. */
    public List<String> getStandardBannersId() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> item : items.entrySet()) {
            // Items are matched by type only, so the engine does not matter here.
            if ("standard".equals(item.getValue().get("type"))) {
                ids.add(item.getKey());
            }
        }
        return ids;
    }

    @Override
    public String toString() { return "SmartAds" + items.keySet(); }
}
