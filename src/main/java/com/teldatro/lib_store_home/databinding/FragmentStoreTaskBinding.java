/*
 * Holds typed references to the views of the fragment_store_task layout, whose root is a
 * NestedScrollView with three required children. inflate builds the view tree from the layout and
 * hands its root to bind; callers that already have an inflated tree can call bind directly. bind
 * looks up each child by id in a fixed order. It either returns a holder with every view in a
 * final field or throws a NullPointerException that names the first id it could not find.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public final class FragmentStoreTaskBinding implements ViewBinding{
    /**
     * Kept private and exposed only through getRoot, which returns the root typed as
     * NestedScrollView so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llOpenShopBody;

    @NonNull
    public final StateView svOpenShopState;

    @NonNull
    public final TextView tvTime;

    private FragmentStoreTaskBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout llOpenShopBody, @NonNull StateView svOpenShopState,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llOpenShopBody = llOpenShopBody;
        this.svOpenShopState = svOpenShopState;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no LayoutParams for the root, so the root's layout_
        // attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Because attachToRoot is false, the call
        // returns the layout root itself rather than the parent. Attaching is then done by
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_store_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreTaskBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ll_open_shop_body;
            LinearLayout llOpenShopBody = ViewBindings.findChildViewById(rootView, id);
            if (llOpenShopBody == null) {
                break missingId;
            }

            id = R.id.sv_open_shop_state;
            StateView svOpenShopState = ViewBindings.findChildViewById(rootView, id);
            if (svOpenShopState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a tree whose root is not a
            // NestedScrollView, for example a view inflated from another layout.
            return new FragmentStoreTaskBinding((NestedScrollView) rootView, llOpenShopBody,
                svOpenShopState, tvTime);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        // getResourceName turns the id into a readable package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
