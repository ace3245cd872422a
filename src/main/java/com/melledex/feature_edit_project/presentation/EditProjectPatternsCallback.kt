/*
 * Implements CallbackPatterns with empty bodies, so delivered patterns and error messages are both
 * ignored.
 */
package com.melledex.feature_edit_project.presentation

import com.melledex.shared_data.callbacks.CallbackPatterns
import com.melledex.shared_data.data.image_data_source.model.Patterns

class EditProjectPatternsCallback() : CallbackPatterns {

    override fun fetchData(patterns: Patterns) {

    }

    override fun error(errorMessage: String) {

    }

}
