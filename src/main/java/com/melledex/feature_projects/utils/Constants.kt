/*
 * Distinct integer view-type codes for inactive items, active items and contests.
 */
package com.melledex.feature_projects.utils

const val VIEW_TYPE_ITEM_INACTIVE = 0
const val VIEW_TYPE_ITEM_ACTIVE = 1
const val VIEW_TYPE_CONTEST = 2
