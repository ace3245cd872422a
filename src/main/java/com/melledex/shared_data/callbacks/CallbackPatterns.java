/*
 * Receives a Patterns result or an error message instead.
 */
package com.melledex.shared_data.callbacks;

import com.melledex.shared_data.data.image_data_source.model.Patterns;

public interface CallbackPatterns {
    void fetchData(Patterns pattern);
    void error(String errorMessage);
}
