/*
 * Declares injectApp, through which SingletonC injects the App instance.
 */
package com.renbetra.FashionDesignSketches;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
