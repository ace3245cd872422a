/*
 * Declares an empty dependency factory type for the edit-project feature.
 */
package com.melledex.feature_edit_project.di

class EditProjectDependencyFactory
