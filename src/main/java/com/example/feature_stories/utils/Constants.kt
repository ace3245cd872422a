/*
 * Shared detail-id key and progress limits; the maximum equals 100 steps.
 */
package com.example.feature_stories.utils

const val KEY_STORIES_DETAIL_ID = "KEY_STORIES_DETAIL_ID"
const val STORY_PROGRESS_MAX = 5000
const val STORY_PROGRESS_STEP = 50
