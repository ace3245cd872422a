/*
 * Defines three distinct integer view-type codes for list item kinds.
 */
package com.renbetra.feature_projects.utils

const val ACTIVE_ITEM_VIEW_TYPE = 1
const val INACTIVE_ITEM_VIEW_TYPE = 0
const val VIEW_TYPE_CONTEST = 2
