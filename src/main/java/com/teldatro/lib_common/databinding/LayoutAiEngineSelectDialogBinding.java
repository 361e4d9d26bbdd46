/*
 * Binds the layout_ai_engine_select_dialog layout, a ConstraintLayout with a close icon, a title
 * container, title text and a RecyclerView listing AI engines. inflate creates the root and passes
 * it to bind. bind resolves the four children in a fixed order and either builds the binding or
 * throws naming the first missing ID. After bind succeeds, callers use the public fields directly.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * ai选择
 */
public final class LayoutAiEngineSelectDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout llTitle;

    /**
     * List view for the AI engines; this binding sets neither its adapter nor its layout manager.
     */
    @NonNull
    public final RecyclerView rvAiEngineList;

    @NonNull
    public final TextView tvTitle;

    private LayoutAiEngineSelectDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull RelativeLayout llTitle,
            @NonNull RecyclerView rvAiEngineList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llTitle = llTitle;
        this.rvAiEngineList = rvAiEngineList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAiEngineSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAiEngineSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the parent only supplies layout params. If
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_ai_engine_select_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAiEngineSelectDialogBinding bind(@NonNull View rootView) {
        // Lookups run in the order iv_close, ll_title, rv_ai_engine_list, tv_title. If both
        // ll_title and tv_title are missing, only ll_title is named, because the first failure
        // breaks out.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_title;
            RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rv_ai_engine_list;
            RecyclerView rvAiEngineList = ViewBindings.findChildViewById(rootView, id);
            if (rvAiEngineList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast follows all four lookups, so a wrong root type surfaces
            // only when every child is found.
            return new LayoutAiEngineSelectDialogBinding((ConstraintLayout) rootView, ivClose,
                    llTitle, rvAiEngineList, tvTitle);
        }
        // id holds the failing lookup's ID, turned into a full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
