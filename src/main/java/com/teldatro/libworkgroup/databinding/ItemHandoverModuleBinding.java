/*
 * Binds the item_handover_module layout to typed fields so callers can reach all of its views
 * through one object. The views are a camera image, an editable content field, a content text, two
 * dividers, a WorkCircleGridView, two title texts and a count text. inflate builds the tree and
 * passes it to bind. bind checks nine children by id in a fixed order and creates the binding only
 * when every one exists. On the first absent child, it throws a NullPointerException naming that
 * id. Because the children are independent fields, callers can reach any of them directly, without
 * further view lookups.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

/**
 * The largest binding among these, with nine required children. Adding or renaming a view id in
 * the layout means updating the fields, the constructor and the lookup sequence together.
 */
public final class ItemHandoverModuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView handoverSubModuleCamera;

    /**
     * Both the editable field and the content text view must exist in the layout. The binding
     * exposes them separately, and bind checks both.
     */
    @NonNull
    public final EditText handoverSubModuleContent;

    @NonNull
    public final TextView handoverSubModuleContentText;

    @NonNull
    public final View handoverSubModuleDivider;

    /**
     * Separate from handoverSubModuleDivider, and it has its own lookup. Both dividers are
     * declared as plain Views.
     */
    @NonNull
    public final View handoverSubModuleDividerRead;

    @NonNull
    public final WorkCircleGridView handoverSubModuleGridview;

    @NonNull
    public final TextView handoverSubModuleTitle;

    @NonNull
    public final TextView handoverSubModuleTitleRead;

    @NonNull
    public final TextView tvCount;

    /**
     * Private, so the only way to get an instance is through bind. Argument order must match the
     * field order used in bind's final call.
     */
    private ItemHandoverModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView handoverSubModuleCamera,
            @NonNull EditText handoverSubModuleContent, @NonNull TextView handoverSubModuleContentText,
            @NonNull View handoverSubModuleDivider, @NonNull View handoverSubModuleDividerRead,
            @NonNull WorkCircleGridView handoverSubModuleGridview, @NonNull TextView handoverSubModuleTitle,
            @NonNull TextView handoverSubModuleTitleRead, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.handoverSubModuleCamera = handoverSubModuleCamera;
        this.handoverSubModuleContent = handoverSubModuleContent;
        this.handoverSubModuleContentText = handoverSubModuleContentText;
        this.handoverSubModuleDivider = handoverSubModuleDivider;
        this.handoverSubModuleDividerRead = handoverSubModuleDividerRead;
        this.handoverSubModuleGridview = handoverSubModuleGridview;
        this.handoverSubModuleTitle = handoverSubModuleTitle;
        this.handoverSubModuleTitleRead = handoverSubModuleTitleRead;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHandoverModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHandoverModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the returned view is the module's own root, which bind requires
        // for its child lookups.
        View root = inflater.inflate(R.layout.item_handover_module, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHandoverModuleBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in declaration order, and the first null exits the block. For example, if
        // the camera, content and content text are found but handover_sub_module_divider is
        // missing, id holds that divider's id when the exception is built. The remaining five
        // children are then never checked.
        missingId: {
            id = R.id.handover_sub_module_camera;
            ImageView handoverSubModuleCamera = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleCamera == null) {
                break missingId;
            }

            id = R.id.handover_sub_module_content;
            EditText handoverSubModuleContent = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleContent == null) {
                break missingId;
            }

            id = R.id.handover_sub_module_content_text;
            TextView handoverSubModuleContentText = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleContentText == null) {
                break missingId;
            }

            id = R.id.handover_sub_module_divider;
            View handoverSubModuleDivider = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleDivider == null) {
                break missingId;
            }

            id = R.id.handover_sub_module_divider_read;
            View handoverSubModuleDividerRead = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleDividerRead == null) {
                break missingId;
            }

            // The grid is a WorkCircleGridView. A view with this id of an incompatible type would
            // fail with ClassCastException at this assignment, not with the missing-view error.
            id = R.id.handover_sub_module_gridview;
            WorkCircleGridView handoverSubModuleGridview = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleGridview == null) {
                break missingId;
            }

            id = R.id.handover_sub_module_title;
            TextView handoverSubModuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleTitle == null) {
                break missingId;
            }

            id = R.id.handover_sub_module_title_read;
            TextView handoverSubModuleTitleRead = ViewBindings.findChildViewById(rootView, id);
            if (handoverSubModuleTitleRead == null) {
                break missingId;
            }

            // The final lookup. If tv_count is the only child that is absent, the error names it
            // after eight successful lookups.
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine children are found. A different
            // root type throws ClassCastException here.
            return new ItemHandoverModuleBinding((LinearLayout) rootView, handoverSubModuleCamera,
                    handoverSubModuleContent, handoverSubModuleContentText, handoverSubModuleDivider,
                    handoverSubModuleDividerRead, handoverSubModuleGridview, handoverSubModuleTitle,
                    handoverSubModuleTitleRead, tvCount);
        }
        // Reaching this line means the child whose id is held in id was not found under rootView.
        // Its resource name is placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
