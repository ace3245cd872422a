/*
 * Declares the method a Dagger component implements to inject a ProjectSentDialogFragment.
 */
package com.example.feature_contest.presentation.sent_dialog;

public interface ProjectSentDialogFragment_GeneratedInjector {
  void injectProjectSentDialogFragment(ProjectSentDialogFragment projectSentDialogFragment);
}
