/*
 * Binds the fragment_list_of_apps layout: an apps RecyclerView, a TextView for an empty list, and
 * a title. inflate creates the layout and passes its root to bind. bind looks up the three
 * children by id in a fixed order and fails on the first one that is absent. The result holds the
 * root ConstraintLayout and the three views for the fragment that uses this screen.
 */
package com.example.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_contest.R;

public final class FragmentListOfAppsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView apps;

  public final TextView emptyListOfApps;

  public final TextView title;

  private FragmentListOfAppsBinding(ConstraintLayout rootView, RecyclerView apps,
      TextView emptyListOfApps, TextView title) {
    this.rootView = rootView;
    this.apps = apps;
    this.emptyListOfApps = emptyListOfApps;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentListOfAppsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static FragmentListOfAppsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned root is the layout's own view.
    // When attachToParent is true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_of_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListOfAppsBinding bind(View rootView) {
    int id;
    // Breaking out of this block means a lookup returned null. The variable id then still holds
    // that lookup's resource id for the error message.
    missingId: {
      id = R.id.apps;
      RecyclerView apps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.empty_list_of_apps;
      TextView emptyListOfApps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyListOfApps == null) {
        break missingId;
      }

      // R.id.title is the same id that FragmentContestBinding uses, and it is resolved within this
      // root only.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentListOfAppsBinding((ConstraintLayout) rootView, apps, emptyListOfApps,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
