/*
 * Holds mutable preview state for one project, including an optional TextWatcher and TextView;
 * every property has a default.
 */
package com.example.shared_domain.entity

import android.text.TextWatcher
import android.widget.TextView

data class ProjectPreviewUi(
    var id: String = "",
    var viewType: Int = 0,
    var previewUri: String = "",
    var name: String = "",
    var textWatcher: TextWatcher? = null,
    var editText: TextView? = null,
    var isChecked: Boolean = false
)
