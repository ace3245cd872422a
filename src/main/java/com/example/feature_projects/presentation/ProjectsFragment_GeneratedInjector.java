/*
 * Declares the hook through which a ProjectsFragment receives its injected members.
 */
package com.example.feature_projects.presentation;

public interface ProjectsFragment_GeneratedInjector {
  void injectProjectsFragment(ProjectsFragment projectsFragment);
}
