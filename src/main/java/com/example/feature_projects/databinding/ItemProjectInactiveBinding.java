package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_projects.R;

/**
 * Typed view references for item_project_inactive; it matches the active item but has an options
 * button instead of a checkbox.
 */
public final class ItemProjectInactiveBinding implements ViewBinding {
    /**
     The root view
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout itemLookConstraintLayout;

    @NonNull
    public final ImageButton itemLookImage;

    @NonNull
    public final EditText itemLookName;

    @NonNull
    public final ImageButton options;

    @NonNull
    public final ImageButton selectableButton;

    private ItemProjectInactiveBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout itemLookConstraintLayout,
            @NonNull ImageButton itemLookImage, @NonNull EditText itemLookName,
            @NonNull ImageButton options, @NonNull ImageButton selectableButton) {
        this.rootView = rootView;
        this.itemLookConstraintLayout = itemLookConstraintLayout;
        this.itemLookImage = itemLookImage;
        this.itemLookName = itemLookName;
        this.options = options;
        this.selectableButton = selectableButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @return a new instance of {@link ItemProjectInactiveBinding}
     */
    @NonNull
    public static ItemProjectInactiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @param parent the parent {@link ViewGroup} into which the newly inflated views are attached
     @param attachToParent true if the newly inflated hierarchy should be attached to the parent
     @return a new instance of {@link ItemProjectInactiveBinding}
     */
    @NonNull
    public static ItemProjectInactiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull
        final View rootView = inflater.inflate(R.layout.item_project_inactive, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     Bind the required child views of the provided root view.

     @param rootView the {@link View} layer that represents the inflated layout
     @return the new {@link ItemProjectInactiveBinding}
     */
    @NonNull
    public static ItemProjectInactiveBinding bind(@NonNull View rootView) {
        // The first required id not found throws, and no later lookups run.
        final ConstraintLayout itemLookConstraintLayout =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.itemLookConstraintLayout);

        // View with id 'itemLookConstraintLayout' was not found.
        if (itemLookConstraintLayout == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.itemLookConstraintLayout);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final ImageButton itemLookImage = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.itemLookImage);

        // View with id 'itemLookImage' was not found.
        if (itemLookImage == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.itemLookImage);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final EditText itemLookName = (EditText) ViewBindings.findChildViewById(rootView, R.id.itemLookName);

        // View with id 'itemLookName' was not found.
        if (itemLookName == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.itemLookName);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Only the inactive layout has options; binding an active item's view with this class
        // throws here.
        final ImageButton options = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.options);

        // View with id 'options' was not found.
        if (options == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.options);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final ImageButton selectableButton =
                (ImageButton) ViewBindings.findChildViewById(rootView, R.id.selectable_button);

        // View with id 'selectable_button' was not found.
        if (selectableButton == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.selectable_button);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This cast throws ClassCastException if the item root is changed away from CardView.
        return new ItemProjectInactiveBinding((CardView) rootView, itemLookConstraintLayout,
                itemLookImage, itemLookName, options, selectableButton);
    }
}
