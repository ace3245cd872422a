/*
 * Builds a TutorialRepository by hand from a private SharedPreferences file opened through the
 * given context.
 */
package com.renbetra.feature_stories.data.di

import android.content.Context
import com.renbetra.feature_stories.data.TutorialPreferences
import com.renbetra.feature_stories.data.TutorialRepository

class TutorialDependencyFactory {
    fun provideStoriesTutorialRepository(context: Context): TutorialRepository {
        // Within a process, Android returns the same SharedPreferences instance for the same name.
        // Repositories from separate calls therefore share one stored flag.
        val sharedPref = context.getSharedPreferences("Stories tutorial preferences", Context.MODE_PRIVATE)
        val tutorialPreferences = TutorialPreferences(sharedPreferences = sharedPref)
        return TutorialRepository(tutorialPreferences)
    }

}
