/*
 * Read view of one banner space: its event key, its parameters and the content it may show.
 */
package com.obrinex.sadmanager.base;

import java.util.Map;

/**
 * A banner space event: the app event key that triggers it, its parameters and its content.
 */
public interface IBannerSpace {
    String getEventKey();

    Map<String, Object> getParameters();

    IBannerSpaceContent getBannerSpaceContent();
}
