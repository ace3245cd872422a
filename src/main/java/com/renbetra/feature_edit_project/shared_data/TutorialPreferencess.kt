/*
 * Holds the tutorial key as a private constant, visible only inside this file.
 */
package com.renbetra.feature_edit_project.shared_data

private const val KEY_TUTORIAL = "KEY_TUTORIAL"
