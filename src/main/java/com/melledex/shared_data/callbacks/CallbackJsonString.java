/*
 * Receives either a fetched JSON string or an error message.
 */
package com.melledex.shared_data.callbacks;

public interface CallbackJsonString {
    void fetchData(String jsonString);

    void error(String errorMessage);
}
