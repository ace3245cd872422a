/*
 * One brush entry parsed from JSON by Gson, so field names must match the keys.
 */
package com.example.feature_edit_project.feature_brushes.data

data class BrushDto(
  val path_active: String,
  val path_inactive: String
)
