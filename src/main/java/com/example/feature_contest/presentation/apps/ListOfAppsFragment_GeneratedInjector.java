/*
 * Declares the method a Dagger component implements to inject a ListOfAppsFragment.
 */
package com.example.feature_contest.presentation.apps;

public interface ListOfAppsFragment_GeneratedInjector {
  void injectListOfAppsFragment(ListOfAppsFragment listOfAppsFragment);
}
