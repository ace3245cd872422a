/*
 * Declares one method for supplying dependencies to a ListOfAppsFragment instance.
 */
package com.renbetra.feature_contest.presentation.apps;

public interface ListOfAppsFragment_GeneratedInjector {
  void injectListOfAppsFragment(ListOfAppsFragment fragment);
}
