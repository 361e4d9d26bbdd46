/*
 * Wraps the dialog_fargment_overtime_reason_input layout, whose root is a LinearLayout, in an
 * object that exposes five child views: an EditText, two layouts and two text views. Both inflate
 * overloads end in bind, and bind can also be called on its own for a tree inflated elsewhere.
 * bind searches the IDs in declaration order and either returns a binding with every field set or
 * throws, so code holding an instance can use any field without a null check.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class DialogFargmentOvertimeReasonInputBinding implements ViewBinding {
    /**
     * getRoot returns this view, and the cast in bind decides its type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout llEditBottomLayout;

    /**
     * The only EditText among the bound views, found under task_process_edit.
     */
    @NonNull
    public final EditText taskProcessEdit;

    @NonNull
    public final LinearLayout taskProcessLayout;

    @NonNull
    public final TextView tvExecuteCancel;

    @NonNull
    public final TextView tvExecuteFinish;

    /**
     * bind has null-checked every argument before this runs.
     */
    private DialogFargmentOvertimeReasonInputBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout llEditBottomLayout, @NonNull EditText taskProcessEdit,
            @NonNull LinearLayout taskProcessLayout, @NonNull TextView tvExecuteCancel,
            @NonNull TextView tvExecuteFinish) {
        this.rootView = rootView;
        this.llEditBottomLayout = llEditBottomLayout;
        this.taskProcessEdit = taskProcessEdit;
        this.taskProcessLayout = taskProcessLayout;
        this.tvExecuteCancel = tvExecuteCancel;
        this.tvExecuteFinish = tvExecuteFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFargmentOvertimeReasonInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFargmentOvertimeReasonInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag is always false, so root is never added to parent here;
        // this stops it being added twice when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fargment_overtime_reason_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFargmentOvertimeReasonInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below, with id
        // left holding the ID that failed.
        missingId: {
            id = R.id.ll_edit_bottom_layout;
            RelativeLayout llEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llEditBottomLayout == null) {
                break missingId;
            }

            id = R.id.task_process_edit;
            EditText taskProcessEdit = ViewBindings.findChildViewById(rootView, id);
            if (taskProcessEdit == null) {
                break missingId;
            }

            id = R.id.task_process_layout;
            LinearLayout taskProcessLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskProcessLayout == null) {
                break missingId;
            }

            id = R.id.tv_execute_cancel;
            TextView tvExecuteCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvExecuteCancel == null) {
                break missingId;
            }

            id = R.id.tv_execute_finish;
            TextView tvExecuteFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvExecuteFinish == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new DialogFargmentOvertimeReasonInputBinding((LinearLayout) rootView,
                    llEditBottomLayout, taskProcessEdit, taskProcessLayout, tvExecuteCancel,
                    tvExecuteFinish);
        }
        // For example, if only task_process_layout is missing, the first two lookups succeed, the
        // third breaks out, and the message names task_process_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
