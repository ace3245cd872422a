package com.example.feature_stories.data.di

import android.content.Context

import com.example.feature_stories.data.TutorialPreferences
import com.example.feature_stories.data.TutorialRepository

/**
 * Factory for creating Tutorial module dependencies
 */
class TutorialDependencyFactory {

    /**
     * Provide Stories Tutorial repository
     * backed by the Stories tutorial SharedPreferences file
     */
    fun provideStoriesTutorialRepository(context: Context): TutorialRepository {
        // The file name is the storage key, so renaming it starts from empty tutorial state on
        // existing installs.
        val sharedPreferences = context.getSharedPreferences(
            "Stories tutorial preferences",
            Context.MODE_PRIVATE
        )
        // Each call builds a new repository over the same preferences file, so instances share
        // state through that file.
        val preferences = TutorialPreferences(sharedPreferences)
        return TutorialRepository(preferences)
    }
}
