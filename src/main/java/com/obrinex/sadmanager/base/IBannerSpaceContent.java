/*
 * Read view of a banner space's content: the entries it may show and its settings map.
 */
package com.obrinex.sadmanager.base;

import java.util.List;
import java.util.Map;

/**
 * What a banner space event may show: its content entries and settings ("forced"...).
 */
public interface IBannerSpaceContent {
    List<IContentItem> listContentItems();

    Map<String, Object> settings();
}
