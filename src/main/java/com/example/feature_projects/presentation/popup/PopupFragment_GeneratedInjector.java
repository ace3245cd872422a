/*
 * Declares the hook through which a PopupFragment receives its injected members.
 */
package com.example.feature_projects.presentation.popup;

public interface PopupFragment_GeneratedInjector {
  void injectPopupFragment(PopupFragment popupFragment);
}
