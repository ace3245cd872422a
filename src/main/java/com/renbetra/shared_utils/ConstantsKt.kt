/*
 * Shared string keys for passing project, position, user name and URI values, plus fixed image
 * dimensions and an email title.
 */
package com.renbetra.shared_utils

const val KEY_PROJECT = "KEY_PROJECT"
const val KEY_PROJECT_POSITION = "KEY_PROJECT_POSITION"
const val KEY_SELECTED_PROJECT_POSITION = "KEY_SELECTED_PROJECT_POSITION"
const val KEY_USER_NAME = "KEY_USER_NAME"
const val KEY_MODEL_POSITION = "KEY_MODEL_POSITION"
const val KEY_PROJECT_URI = "KEY_PROJECT_URI"
/**
 * The height is twice the width: 2048 by 1024.
 */
const val IMAGE_HEIGHT =  2048
const val IMAGE_WIDTH =  1024
const val EMAIL_TITLE = "Google"
