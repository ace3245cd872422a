package com.example.feature_projects.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.feature_projects.R;

/**
 * Typed view references for the dialog_delete layout, whose root must be a LinearLayout holding
 * cancel, ok and title.
 */
public final class DialogDeleteBinding implements ViewBinding {
    /**
     The root view
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView title;

    private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull Button ok, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ok = ok;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @return a new instance of {@link DialogDeleteBinding}
     */
    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     Inflate a new instance of the layout for this ViewBinding.

     @param inflater the {@link LayoutInflater} used to inflate the root view
     @param parent the parent {@link ViewGroup} into which the newly inflated views are attached
     @param attachToParent true if the newly inflated hierarchy should be attached to the parent
     @return a new instance of {@link DialogDeleteBinding}
     */
    @NonNull
    public static DialogDeleteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull
        final View rootView = inflater.inflate(R.layout.dialog_delete, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     Bind the required child views of the provided root view.

     @param rootView the {@link View} layer that represents the inflated layout
     @return the new {@link DialogDeleteBinding}
     */
    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        // Each view lookup fails fast; the first missing id throws, so later views are never
        // searched.
        final Button cancel = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel);

        // View with id 'cancel' was not found.
        if (cancel == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.cancel);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final Button ok = (Button) ViewBindings.findChildViewById(rootView, R.id.ok);

        // View with id 'ok' was not found.
        if (ok == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.ok);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);

        // View with id 'title' was not found.
        if (title == null) {
            @NonNull
            final String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This cast throws ClassCastException if the layout root is changed away from
        // LinearLayout.
        return new DialogDeleteBinding((LinearLayout) rootView, cancel, ok, title);
    }
}
