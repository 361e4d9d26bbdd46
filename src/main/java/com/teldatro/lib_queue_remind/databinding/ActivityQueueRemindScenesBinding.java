/*
 * Binds the activity_queue_remind_scenes layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind, which finds a RecyclerView and a TextView by
 * id and wraps them, with the LinearLayout root, in an immutable holder. A caller either inflates
 * through this class or passes an already inflated root to bind, and no field exists until bind
 * has succeeded.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;

public final class ActivityQueueRemindScenesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerviewAiTraceScenes;

    @NonNull
    public final TextView tvAiDeptName;

    /**
     * The constructor is private, so an instance can only come from bind, and bind passes it only
     * views it has found.
     */
    private ActivityQueueRemindScenesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerviewAiTraceScenes, @NonNull TextView tvAiDeptName) {
        this.rootView = rootView;
        this.recyclerviewAiTraceScenes = recyclerviewAiTraceScenes;
        this.tvAiDeptName = tvAiDeptName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQueueRemindScenesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQueueRemindScenesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When it attaches, LayoutInflater returns the
        // parent rather than the layout root, so bind would receive the wrong view.
        View root = inflater.inflate(R.layout.activity_queue_remind_scenes, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQueueRemindScenesBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        missingId: {
            id = R.id.recyclerview_ai_trace_scenes;
            // findChildViewById is generic, so its result is cast to RecyclerView on assignment. A
            // view of another type under this id throws ClassCastException here.
            RecyclerView recyclerviewAiTraceScenes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewAiTraceScenes == null) {
                break missingId;
            }

            id = R.id.tv_ai_dept_name;
            TextView tvAiDeptName = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDeptName == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityQueueRemindScenesBinding((LinearLayout) rootView,
                    recyclerviewAiTraceScenes, tvAiDeptName);
        }
        // This line is reached only through a break, with id set to the lookup that failed.
        // getResourceName turns that id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
