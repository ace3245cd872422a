/*
 * Declares the single method through which a SplashFragment is passed in to have its dependencies
 * set.
 */
package com.example.feature_splash.presentation;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
