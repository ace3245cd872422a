/*
 * Receives a Models result or an error message instead.
 */
package com.melledex.shared_data.callbacks;

import com.melledex.shared_data.data.image_data_source.model.Models;

public interface CallbackModel {
    void fetchData(Models models);
    void error(String errorMessage);
}
