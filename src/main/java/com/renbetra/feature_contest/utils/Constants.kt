/*
 * View-type codes for active items, inactive items and contest rows, plus a contact address.
 */
package com.renbetra.feature_contest.utils

internal const val CONTEST_EMAIL:String = "contest@studio.example"
internal const val VIEW_TYPE_ITEM_ACTIVE = 1
internal const val VIEW_TYPE_ITEM_INACTIVE = 0
internal const val VIEW_TYPE_CONTEST = 2
