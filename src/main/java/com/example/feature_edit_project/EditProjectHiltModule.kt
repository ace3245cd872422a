/*
 * Supplies the tutorial repository for injection, backed by a private shared-preferences file that
 * only this provider opens here.
 */
package com.example.feature_edit_project

import android.content.Context
import android.content.SharedPreferences

import com.example.feature_edit_project.feature_tutorial.data.TutorialRepository
import com.example.feature_edit_project.shared_data.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class EditProjectHiltModule {

    /**
     * With no scope annotation, every injection gets a new repository and Preferences wrapper over
     * the same file.
     */
    @Provides
    fun provideTutorialRepository(@ApplicationContext context: Context): TutorialRepository =
        TutorialRepository(
            Preferences(context.getSharedPreferences("feature-tutorial", Context.MODE_PRIVATE))
        )

}
