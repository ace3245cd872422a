/*
 * Holds a contest contact address and three distinct integer view-type codes.
 */
package com.example.feature_contest.utils

const val CONTEST_EMAIL = "contest@mail.example"

const val VIEW_TYPE_ITEM_INACTIVE = 0
const val VIEW_TYPE_ITEM_ACTIVE = 1
const val VIEW_TYPE_CONTEST = 2
