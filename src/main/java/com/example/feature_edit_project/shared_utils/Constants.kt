/*
 * Public string keys for model and palette positions used across the module.
 */
package com.example.feature_edit_project.shared_utils

const val KEY_MODEL_POSITION = "KEY_MODEL_POSITION"
const val KEY_PALETTE_POSITION = "KEY_PALETTE_POSITION"
