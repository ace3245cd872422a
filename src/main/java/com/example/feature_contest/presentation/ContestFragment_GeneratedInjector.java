/*
 * Declares the one method a Dagger component implements to inject a ContestFragment.
 */
package com.example.feature_contest.presentation;

public interface ContestFragment_GeneratedInjector {
  void injectContestFragment(ContestFragment contestFragment);
}
