/*
 * Package-private, so only the purchase package's own types can refer to or implement it.
 */
package com.obrinex.sadpurchase;

import android.app.Activity;

/**
 * Lifecycle steps of the purchase screen's activity that a store helper may act on.
 */
interface ActivityCall {
    void onResumed(Activity activity);

    void onStoped(Activity activity);
}
