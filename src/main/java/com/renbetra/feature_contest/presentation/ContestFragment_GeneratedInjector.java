/*
 * Declares one method for supplying dependencies to a ContestFragment instance.
 */
package com.renbetra.feature_contest.presentation;

public interface ContestFragment_GeneratedInjector {
  void injectContestFragment(ContestFragment fragment);
}
