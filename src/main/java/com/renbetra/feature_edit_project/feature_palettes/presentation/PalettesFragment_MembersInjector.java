/*
 * Sets the presenter field of a PalettesFragment. The injector keeps one provider. Each
 * injectMembers call takes one presenter from that provider and passes it to the static
 * injectPresenter, which assigns the field directly.
 */
package com.renbetra.feature_edit_project.feature_palettes.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PalettesFragment_MembersInjector implements MembersInjector<PalettesFragment> {
  private final Provider<PalettesPresenter> presenterProvider;

  public PalettesFragment_MembersInjector(Provider<PalettesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PalettesFragment> create(
      Provider<PalettesPresenter> presenterProvider) {
    return new PalettesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PalettesFragment instance) {
    // Calls get on every injection, so injecting twice can assign two different presenters unless
    // the provider returns a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PalettesFragment instance, PalettesPresenter presenter) {
    instance.presenter = presenter;
  }
}
