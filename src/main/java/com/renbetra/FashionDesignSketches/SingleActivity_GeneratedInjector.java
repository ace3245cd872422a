/*
 * Declares one method that fills a SingleActivity's injected members.
 */
package com.renbetra.FashionDesignSketches;

public interface SingleActivity_GeneratedInjector {
  void injectSingleActivity(SingleActivity singleActivity);
}
