/*
 * Pairs the ProjectsViewModel class name used as the key-set map key with a field of that type.
 */
package com.example.feature_projects.presentation;

public final class ProjectsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.example.feature_projects.presentation.ProjectsViewModel";

    static ProjectsViewModel keepFieldType = null;
}
