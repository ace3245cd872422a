/*
 * Defines shared string keys for the model position and the palette position.
 */
package com.renbetra.feature_edit_project.shared_utils

const val KEY_MODEL_POSITION = "KEY_MODEL_POSITION"
const val KEY_PALETTE_POSITION = "KEY_PALETTE_POSITION"
