package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Typed view references for item_project_active, whose root must be a CardView with a checkbox,
 * the item views and a selectable button.
 */
public final class ItemProjectActiveBinding implements ViewBinding {
    /**
     The root view
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout itemLookConstraintLayout;

    @NonNull
    public final ImageButton itemLookImage;

    @NonNull
    public final EditText itemLookName;

    @NonNull
    public final ImageButton selectableButton;

    private ItemProjectActiveBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout itemLookConstraintLayout,
            @NonNull ImageButton itemLookImage, @NonNull EditText itemLookName,
            @NonNull ImageButton selectableButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemLookConstraintLayout = itemLookConstraintLayout;
        this.itemLookImage = itemLookImage;
        this.itemLookName = itemLookName;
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
     @return a new instance of {@link ItemProjectActiveBinding}
     */
    @NonNull
    public static ItemProjectActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @param parent the parent {@link ViewGroup} into which the newly inflated views are attached
     @param attachToParent true if the newly inflated hierarchy should be attached to the parent
     @return a new instance of {@link ItemProjectActiveBinding}
     */
    @NonNull
    public static ItemProjectActiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull
        final View rootView = inflater.inflate(R.layout.item_project_active, parent, false);
        if (attachToParent) {
            // Item lists normally pass attachToParent false, since the list attaches items itself;
            // adding them here as well would give a second parent.
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     Bind the required child views of the provided root view.

     @param rootView the {@link View} layer that represents the inflated layout
     @return the new {@link ItemProjectActiveBinding}
     */
    @NonNull
    public static ItemProjectActiveBinding bind(@NonNull View rootView) {
        // The first id not found throws, and no later lookups run.
        final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkBox);

        // View with id 'checkBox' was not found.
        if (checkBox == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.checkBox);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Searched by id anywhere under the root, so the view may sit deeper than a direct child.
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

        final ImageButton selectableButton =
                (ImageButton) ViewBindings.findChildViewById(rootView, R.id.selectable_button);

        // View with id 'selectable_button' was not found.
        if (selectableButton == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.selectable_button);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This cast throws ClassCastException if the item root is changed away from CardView.
        return new ItemProjectActiveBinding((CardView) rootView, checkBox, itemLookConstraintLayout,
                itemLookImage, itemLookName, selectableButton);
    }
}
