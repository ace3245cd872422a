/*
 * Callbacks the app receives from the ad manager for each ad kind: readiness, appearance,
 * disappearance, close clicks and failures to show. Full-screen and native callbacks carry the
 * item id. Standard banners instead pass the ready view together with a context map. Failures pass
 * the error as a RuntimeException.
 */
package com.obrinex.sadmanager;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * What the ad manager tells the app: content ready, shown and closed, for each ad kind.
 */
public interface SAdManagerListener {
    void standardBannerIsReadyToShow(View banner, Map<String, Object> context);

    void standardBannerCloseButtonClicked();

    void fullScreenContentWillAppear(String id);

    void fullScreenContentDidDisappear(String id);

    void rewardedVideoIsReadyToShow();

    void rewardedVideoWillAppear();

    void rewardedVideoDidDisappear(boolean completed);

    void nativeContentIsReadyToShow(List<String> id);

    void contentIsReady(List<Map<String, Map<String, Object>>> content);

    void contentViewIsFailedToShow(String content, RuntimeException error);

    void rewardedVideoIsFailedToShow(RuntimeException error);

    void nativeContentWillAppear(String id);

    void nativeContentDidDisappear(String id);

    void nativeContentNeedClose(String id);

    void nativeCloseButtonClicked(String id);
}
