/*
 * Reports a path string on success, or an error message otherwise.
 */
package com.melledex.shared_data.callbacks;

public interface SaveLookListener {

    void onSuccess(String path);

    void onError(String message);
}
