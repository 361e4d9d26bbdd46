/*
 * Inflates or wraps the fragment_task_read_record layout and exposes its LinearLayout root and a
 * single RecyclerView found at R.id.recycle_user_list. inflate delegates to bind, which performs
 * that one lookup and either builds the binding or throws a NullPointerException naming the id.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class FragmentTaskReadRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null by construction: the constructor is private, and bind calls it only after the
     * lookup succeeds.
     */
    @NonNull
    public final RecyclerView recycleUserList;

    private FragmentTaskReadRecordBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleUserList) {
        this.rootView = rootView;
        this.recycleUserList = recycleUserList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskReadRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_read_record, parent, false);
        // Runs only when attachToParent is true, and parent must then be non-null. The view is
        // added here after inflation rather than by the inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskReadRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.recycle_user_list;
            RecyclerView recycleUserList = ViewBindings.findChildViewById(rootView, id);
            if (recycleUserList == null) {
                break missingId;
            }

            return new FragmentTaskReadRecordBinding((LinearLayout) rootView, recycleUserList);
        }
        // With a single lookup, id can only be R.id.recycle_user_list at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
