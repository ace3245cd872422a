/*
 * Routes clicks on whichever View it is attached to into OfferActivity._lambda$onTimerFinish$74,
 * passing the OfferActivity captured by lambdaFactory$ and then the clicked view.
 */
package com.obrinex.crosspromofs;

import android.view.View;

final class OnTimerFinish74ClickListener implements View.OnClickListener {
  private final OfferActivity activity;

  private OnTimerFinish74ClickListener(OfferActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener lambdaFactory$(OfferActivity activity) {
    return new OnTimerFinish74ClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    OfferActivity._lambda$onTimerFinish$74(activity, view);
  }
}
