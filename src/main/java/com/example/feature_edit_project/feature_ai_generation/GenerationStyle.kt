/*
 * Describes one AI generation style: display resources, an API style value and a new flag.
 */
package com.example.feature_edit_project.feature_ai_generation

data class GenerationStyle(
  val name: String,
  val imageRes: Int,
  val titleRes: Int,
  val apiStyle: String,
  val isNew: Boolean = false
)
