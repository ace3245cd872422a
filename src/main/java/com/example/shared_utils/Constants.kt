/*
 * Shared constants: an email title, image dimensions, and bundle key strings whose values equal
 * their own names.
 */
package com.example.shared_utils

const val EMAIL_TITLE = "Google"
/**
 * The height is twice the width, a 1:2 ratio.
 */
const val IMAGE_HEIGHT = 2048
const val IMAGE_WIDTH = 1024
// ключи для бандла
const val KEY_PROJECT = "KEY_PROJECT"
const val KEY_MODEL_POSITION = "KEY_MODEL_POSITION"
const val KEY_PROJECT_POSITION = "KEY_PROJECT_POSITION"
const val KEY_SELECTED_PROJECT_POSITION = "KEY_SELECTED_PROJECT_POSITION"
const val KEY_PROJECT_URI = "KEY_PROJECT_URI"
const val KEY_USER_NAME = "KEY_USER_NAME"
