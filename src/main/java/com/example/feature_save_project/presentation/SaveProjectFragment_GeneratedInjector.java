/*
 * Declares a Hilt entry point installed in the fragment component, whose single method lets that
 * component fill the injectable fields of a SaveProjectFragment instance.
 */
package com.example.feature_save_project.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaveProjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SaveProjectFragment_GeneratedInjector {
  void injectSaveProjectFragment(SaveProjectFragment saveProjectFragment);
}
