/*
 * Dagger module that builds a TutorialRepository for injection, backed by Preferences over a
 * private shared-preferences file named "feature-tutorial".
 */
package com.renbetra.feature_edit_project

import android.content.Context
import com.renbetra.feature_edit_project.feature_tutorial.data.TutorialRepository
import com.renbetra.feature_edit_project.shared_data.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class EditProjectHiltModule {
    @Provides
    fun provideTutorialRepository(
        @ApplicationContext context: Context,
    ): TutorialRepository{
        // The application context ties the preferences to the app rather than to one screen.
        val sharedPref = context.getSharedPreferences("feature-tutorial", Context.MODE_PRIVATE)
        val prefs =  Preferences(sharedPref)
        return TutorialRepository(prefs)
    }

}
