/*
 * Fills a SaveProjectFragment's presenter field through Dagger's MembersInjector contract.
 * injectMembers asks the held provider for a presenter and passes it to the static
 * injectPresenter, which assigns the field directly.
 */
package com.renbetra.feature_save_project.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveProjectFragment_MembersInjector implements MembersInjector<SaveProjectFragment> {
  private final Provider<SaveProjectPresenter> presenterProvider;

  public SaveProjectFragment_MembersInjector(Provider<SaveProjectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaveProjectFragment> create(
      Provider<SaveProjectPresenter> presenterProvider) {
    return new SaveProjectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaveProjectFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider; the
   * value is written exactly as given, null included.
   */
  public static void injectPresenter(SaveProjectFragment instance, SaveProjectPresenter presenter) {
    instance.presenter = presenter;
  }
}
