/*
 * A single success notification that takes no arguments.
 */
package com.melledex.shared_data.callbacks;

public interface SomeCallback {
    void onSuccess();
}
