/*
 * A single success notification that carries no data.
 */
package com.melledex.shared_data.callbacks;

public interface RateUsCallback {
    void onSuccess();
}
