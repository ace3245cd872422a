/*
 * Declares one method that injects dependencies into a given SplashFragment.
 */
package com.renbetra.feature_splash.presentation;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
