/*
 * Binds the fragment_sign_instance_list layout, a ConstraintLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a StateView, to typed final fields. inflate turns the resource into a
 * tree and hands it to bind. bind finds each of the three views by ID. It either returns a binding
 * holding all of them or throws a NullPointerException naming the first ID not found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSignInstanceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvTypeTaskItem;

    /**
     * Found by R.id.smart_refresh_layout beneath the ConstraintLayout root, so it is a different
     * object from rootView.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    private FragmentSignInstanceListBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull RecyclerView rvTypeTaskItem,
                                            @NonNull SmartRefreshLayout smartRefreshLayout,
                                            @NonNull StateView stateview) {
        this.rootView = rootView;
        this.rvTypeTaskItem = rvTypeTaskItem;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInstanceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInstanceListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent's layout params apply to the
        // root, while the returned view stays the root itself. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_sign_instance_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInstanceListBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id still set to the missing ID, skipping
        // the return.
        missingId: {
            id = R.id.rv_type_task_item;
            RecyclerView rvTypeTaskItem = ViewBindings.findChildViewById(rootView, id);
            if (rvTypeTaskItem == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three lookups succeed; a root of
            // another class throws ClassCastException here.
            return new FragmentSignInstanceListBinding((ConstraintLayout) rootView, rvTypeTaskItem,
                    smartRefreshLayout, stateview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
