/*
 * Wraps the fragment_list_of_apps layout in references to its apps list, its empty-list text and
 * its title, under a ConstraintLayout root. The inflate methods build the tree and pass it to
 * bind, which checks the three ids in order. The first one not found makes bind throw a
 * NullPointerException naming that resource, so no binding with a null field is ever returned.
 */
package com.renbetra.feature_contest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbetra.feature_contest.R;

public final class FragmentListOfAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView apps;

  @NonNull
  public final TextView emptyListOfApps;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind with all three views present.
   */
  private FragmentListOfAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView apps, @NonNull TextView emptyListOfApps, @NonNull TextView title) {
    this.rootView = rootView;
    this.apps = apps;
    this.emptyListOfApps = emptyListOfApps;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListOfAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListOfAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested; the explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_of_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListOfAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was missing;
    // with apps and title both absent, apps is reported.
    missingId: {
      id = R.id.apps;
      // A view with this id that is not a RecyclerView fails the cast at assignment with
      // ClassCastException rather than taking the break.
      RecyclerView apps = ViewBindings.findChildViewById(rootView, id);
      if (apps == null) {
        break missingId;
      }

      id = R.id.empty_list_of_apps;
      TextView emptyListOfApps = ViewBindings.findChildViewById(rootView, id);
      if (emptyListOfApps == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, as the layout's root is.
      return new FragmentListOfAppsBinding((ConstraintLayout) rootView, apps, emptyListOfApps,
          title);
    }
    // Converts the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
