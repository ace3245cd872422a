package com.obrinex.crosspromofs;

import android.view.View;

/**
 * Routes clicks to the static OfferActivity._lambda$onTimerFinish$75 with the clicked view.
 */
final class OnTimerFinish75ClickListener implements View.OnClickListener {
  /**
   * Stateless, so one listener instance can be set on many views.
   */
  private static final OnTimerFinish75ClickListener instance = new OnTimerFinish75ClickListener();

  private OnTimerFinish75ClickListener() {
  }

  public static View.OnClickListener lambdaFactory$() {
    return instance;
  }

  @Override
  public void onClick(View view) {
    OfferActivity._lambda$onTimerFinish$75(view);
  }
}
