/*
 * Receives a Palettes result or an error message instead.
 */
package com.melledex.shared_data.callbacks;

import com.melledex.shared_data.data.image_data_source.model.Palettes;

public interface CallbackPalettes {
    void fetchData(Palettes palette);
    void error(String errorMessage);
}
