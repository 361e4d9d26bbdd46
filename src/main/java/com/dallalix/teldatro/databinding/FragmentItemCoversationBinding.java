/*
 * Gives typed access to the views of the fragment_item_coversation layout. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves four BorderTextView children and
 * one LinearLayout child by id, then builds the instance through the private constructor. If any
 * lookup fails, the resulting exception names that id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.BorderTextView;

public final class FragmentItemCoversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvAllState;

    @NonNull
    public final BorderTextView btvDisturbState;

    @NonNull
    public final BorderTextView btvImportantState;

    @NonNull
    public final BorderTextView btvReadState;

    @NonNull
    public final LinearLayout llState;

    /**
     * Private, so bind is the only source of instances and every field is non-null.
     */
    private FragmentItemCoversationBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvAllState, @NonNull BorderTextView btvDisturbState,
            @NonNull BorderTextView btvImportantState, @NonNull BorderTextView btvReadState,
            @NonNull LinearLayout llState) {
        this.rootView = rootView;
        this.btvAllState = btvAllState;
        this.btvDisturbState = btvDisturbState;
        this.btvImportantState = btvImportantState;
        this.btvReadState = btvReadState;
        this.llState = llState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemCoversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemCoversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens by hand, because inflating
        // with attach set to true returns the parent rather than the root that bind needs.
        View root = inflater.inflate(R.layout.fragment_item_coversation, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemCoversationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The four BorderTextView lookups differ only by id, so the class check cannot catch
            // two of these ids being swapped in the layout.
            id = R.id.btv_all_state;
            BorderTextView btvAllState = ViewBindings.findChildViewById(rootView, id);
            if (btvAllState == null) {
                break missingId;
            }

            id = R.id.btv_disturb_state;
            BorderTextView btvDisturbState = ViewBindings.findChildViewById(rootView, id);
            if (btvDisturbState == null) {
                break missingId;
            }

            id = R.id.btv_important_state;
            BorderTextView btvImportantState = ViewBindings.findChildViewById(rootView, id);
            if (btvImportantState == null) {
                break missingId;
            }

            id = R.id.btv_read_state;
            BorderTextView btvReadState = ViewBindings.findChildViewById(rootView, id);
            if (btvReadState == null) {
                break missingId;
            }

            id = R.id.ll_state;
            // The root is itself a LinearLayout, but it cannot satisfy this lookup, because
            // findChildViewById searches only below the root.
            LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
            if (llState == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new FragmentItemCoversationBinding((LinearLayout) rootView, btvAllState,
                    btvDisturbState, btvImportantState, btvReadState, llState);
        }
        // id holds the failed lookup, e.g. R.id.btv_read_state when the first three views exist
        // but that one does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
