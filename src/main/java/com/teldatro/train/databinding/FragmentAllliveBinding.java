/*
 * Binds the three child views of the fragment_alllive layout to public final fields through the
 * ViewBinding interface. The inflate overloads create the layout and pass its root to bind. bind
 * finds the views by id in field order and returns a binding only when all three exist, otherwise
 * throwing with the missing field's name. The root must be a LinearLayout.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAllliveBinding implements ViewBinding {

    /**
     * Private root returned by getRoot, cast to LinearLayout in bind.
     */
    private final LinearLayout rootView;
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout smartRefreshLayout;
    public final StateView stateview;

    /**
     * Only bind constructs instances, after checking all three views are non-null.
     */
    private FragmentAllliveBinding(LinearLayout rootView, RecyclerView recyclerview,
            SmartRefreshLayout smartRefreshLayout, StateView stateview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAllliveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAllliveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent; a null
        // parent is allowed here only when attachToParent is false, because addView is then
        // skipped.
        View root = inflater.inflate(R.layout.fragment_alllive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if recyclerview and smart_refresh_layout are found but stateview is not, the block
     * breaks after the third lookup and the message reads "Missing required view with ID:
     * stateview".
     */
    public static FragmentAllliveBinding bind(View rootView) {
        // Each lookup records the field name first, so a missing view breaks out with it.
        int id;
        String missingId;
        missingId: {
            id = R.id.recyclerview;
            missingId = "recyclerview";
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            missingId = "smartRefreshLayout";
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview;
            missingId = "stateview";
            StateView stateview = rootView.findViewById(id);
            if (stateview == null) {
                break missingId;
            }

            // The LinearLayout cast fails with ClassCastException if the layout root is of another
            // type.
            return new FragmentAllliveBinding((LinearLayout) rootView, recyclerview,
                    smartRefreshLayout, stateview);
        }
        // Reached only by a break, carrying the name of the first view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
