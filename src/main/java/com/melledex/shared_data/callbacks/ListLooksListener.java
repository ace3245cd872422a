/*
 * Receives a list of Look entities through one callback method.
 */
package com.melledex.shared_data.callbacks;

import com.melledex.shared_domain.entity.Look;

import java.util.List;

public interface ListLooksListener {

    void onResponseListLooks(List<Look> listLooks);
}
