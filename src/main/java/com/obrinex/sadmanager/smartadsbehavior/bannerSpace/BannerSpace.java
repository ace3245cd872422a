/*
 * Parses the banner_space section into spaces, each keeping its event key, parameters and raw
 * content. It turns analytics log_event emissions into a BannerSpaceEvent for every space whose
 * key matches. Content entries are rebuilt as new ContentItem objects each time they are listed,
 * so callers may change them without affecting the config. getAllItems gives the id, or else the
 * type, of every entry across all spaces.
 */
package com.obrinex.sadmanager.smartadsbehavior.bannerSpace;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.exceptions.EcoParametersParsingException;
import com.obrinex.sadmanager.base.ContentItem;
import com.obrinex.sadmanager.base.IBannerSpace;
import com.obrinex.sadmanager.base.IBannerSpaceContent;
import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The places in the app where ads may show: each item names an app event ("event_key"), its
 * "parameters" and the "content" (items and settings) it may show. An event logged by the app
 * (the "log_event" event of analytics) with a known key becomes a BannerSpaceEvent.
 */
public final class BannerSpace {
    private final List<IBannerSpace> spaces = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public BannerSpace(Map<String, Object> section) {
        // Without an items list the whole section is rejected.
        if (!(section.get("items") instanceof List)) {
            throw new EcoParametersParsingException("items", "banner_space");
        }
        for (Object entry : (List<Object>) section.get("items")) {
            // Each item must be a map and its event_key a string; otherwise a ClassCastException
            // ends parsing.
            Map<String, Object> space = (Map<String, Object>) entry;
            String key = (String) space.get("event_key");
            // Missing or non-map parameters fall back to an empty immutable map.
            Map<String, Object> parameters = space.get("parameters") instanceof Map
                    ? (Map<String, Object>) space.get("parameters") : Collections.<String, Object>emptyMap();
            // content, if present, must be a map; a missing one is caught just below.
            Map<String, Object> content = (Map<String, Object>) space.get("content");
            // event_key is checked first, so an item lacking both fields reports event_key.
            if (key == null || content == null) {
                throw new EcoParametersParsingException(key == null ? "event_key" : "content", "banner_space");
            }
            spaces.add(new Space(key, parameters, new Content(content)));
        }
    }

    public List<IBannerSpace> getBannerSpaceEventList() {
        return spaces;
    }

    /** The id, or else the type, of every content entry of every banner space. */
    public Observable<List<String>> getAllItems() {
        List<String> all = new ArrayList<>();
        for (IBannerSpace space : spaces) {
            for (IContentItem item : space.getBannerSpaceContent().listContentItems()) {
                // An empty id means any item of the type, so the type is listed instead. For
                // example, entries {id=b1} and {type=interstitial} give [b1, interstitial].
                all.add(item.id().isEmpty() ? item.type() : item.id());
            }
        }
        // The list is built when this method is called, not when the stream is subscribed to.
        return Observable.just(all);
    }

    @SuppressWarnings("unchecked")
    public Observable<BannerSpaceEvent> currentBannerSpaceEvent() {
        return Rx.subscribe("log_event")
                .flatMap(event -> {
                    // The logged parameters travel with the event in place of the configured ones.
                    // A log without a parameters map gets an empty one.
                    Map<String, Object> logged = event.get("parameters") instanceof Map
                            ? (Map<String, Object>) event.get("parameters") : new HashMap<>();
                    List<BannerSpaceEvent> matching = new ArrayList<>();
                    for (IBannerSpace space : spaces) {
                        // A log with no event_name matches nothing. Several spaces with the same
                        // key each yield an event, in config order.
                        if (space.getEventKey().equals(event.get("event_name"))) {
                            matching.add(new BannerSpaceEvent(space, logged));
                        }
                    }
                    return Observable.fromIterable(matching);
                });
    }

    /**
     * Fixed space read from config; its parameters are the configured ones.
     */
    private static final class Space implements IBannerSpace {
        private final String key;
        private final Map<String, Object> parameters;
        private final IBannerSpaceContent content;

        Space(String key, Map<String, Object> parameters, IBannerSpaceContent content) {
            this.key = key;
            this.parameters = parameters;
            this.content = content;
        }

        @Override public String getEventKey() { return key; }

        @Override public Map<String, Object> getParameters() { return parameters; }

        @Override public IBannerSpaceContent getBannerSpaceContent() { return content; }

        @Override public String toString() { return key; }
    }

    private static final class Content implements IBannerSpaceContent {
        /**
         * Entries that are not maps raise a ClassCastException here. A missing items list leaves
         * the space with no entries.
         */
        private final List<Map<String, Object>> items = new ArrayList<>();
        private final Map<String, Object> settings;

        @SuppressWarnings("unchecked")
        Content(Map<String, Object> content) {
            if (content.get("items") instanceof List) {
                for (Object item : (List<Object>) content.get("items")) {
                    items.add((Map<String, Object>) item);
                }
            }
            // Missing settings become an empty map, so settings() never returns null.
            settings = content.get("settings") instanceof Map
                    ? (Map<String, Object>) content.get("settings") : new HashMap<>();
        }

        @Override
        public List<IContentItem> listContentItems() {
            List<IContentItem> list = new ArrayList<>();
            for (Map<String, Object> item : items) {
                // A new ContentItem is built on each call, each copying its entry, so top-level
                // changes to a listed item never reach the config or later lists.
                list.add(new ContentItem(item));
            }
            return list;
        }

        @Override public Map<String, Object> settings() { return settings; }
    }
}
