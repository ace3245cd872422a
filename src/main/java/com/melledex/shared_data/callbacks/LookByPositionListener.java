/*
 * Receives a single Look entity through one callback method.
 */
package com.melledex.shared_data.callbacks;

import com.melledex.shared_domain.entity.Look;

public interface LookByPositionListener {

    void onResponseLook(Look look);
}
