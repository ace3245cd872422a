/*
 * Declares a top-level private key that only this file can use.
 */
package com.example.feature_edit_project.shared_data

private const val KEY_TUTORIAL = "KEY_TUTORIAL"
