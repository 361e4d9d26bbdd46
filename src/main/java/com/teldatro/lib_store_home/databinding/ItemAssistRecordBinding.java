/*
 * Binds the item_assist_record layout: a LinearLayout root and sixteen children found by id. The
 * children are text views, image views and three nested LinearLayout containers. inflate builds
 * the tree and passes the root to bind, which resolves each child in id order. bind returns a
 * holder only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id that was not found. The root is stored twice, as the private rootView and as the public
 * llRoot, so both fields refer to the same LinearLayout.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.BorderTextView;

public final class ItemAssistRecordBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemProblemCreateName;

    @NonNull
    public final TextView itemProblemCreateTime;

    /**
     * BorderTextView comes from the app's widget package. The layout must declare
     * item_problem_source as that class, or bind throws ClassCastException.
     */
    @NonNull
    public final BorderTextView itemProblemSource;

    /**
     * ImageFilterView is the ConstraintLayout utility ImageView subclass. Both the cover and the
     * form icon are bound as that type, not as plain ImageView.
     */
    @NonNull
    public final ImageFilterView ivCover;

    @NonNull
    public final ImageFilterView ivFormIcon;

    /**
     * This and the next two containers are required by bind but are given no children here.
     */
    @NonNull
    public final LinearLayout llFormContent;

    @NonNull
    public final LinearLayout llHelpContainer;

    @NonNull
    public final LinearLayout llProblemContent;

    /**
     * Same object as rootView. It is exposed publicly so callers can reach the root under the name
     * it has in the layout without calling getRoot.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFormMeta;

    @NonNull
    public final TextView tvFormName;

    @NonNull
    public final TextView tvFormTime;

    @NonNull
    public final TextView tvRecordCount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances. It receives the root twice, once as rootView and
     * once as llRoot.
     */
    private ItemAssistRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
            @NonNull TextView itemProblemCreateName, @NonNull TextView itemProblemCreateTime,
            @NonNull BorderTextView itemProblemSource, @NonNull ImageFilterView ivCover,
            @NonNull ImageFilterView ivFormIcon, @NonNull LinearLayout llFormContent,
            @NonNull LinearLayout llHelpContainer, @NonNull LinearLayout llProblemContent,
            @NonNull LinearLayout llRoot, @NonNull TextView tvDesc, @NonNull TextView tvFormMeta,
            @NonNull TextView tvFormName, @NonNull TextView tvFormTime,
            @NonNull TextView tvRecordCount, @NonNull TextView tvStatus,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemProblemCreateName = itemProblemCreateName;
        this.itemProblemCreateTime = itemProblemCreateTime;
        this.itemProblemSource = itemProblemSource;
        this.ivCover = ivCover;
        this.ivFormIcon = ivFormIcon;
        this.llFormContent = llFormContent;
        this.llHelpContainer = llHelpContainer;
        this.llProblemContent = llProblemContent;
        this.llRoot = llRoot;
        this.tvDesc = tvDesc;
        this.tvFormMeta = tvFormMeta;
        this.tvFormName = tvFormName;
        this.tvFormTime = tvFormTime;
        this.tvRecordCount = tvRecordCount;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssistRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssistRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout root. When attachToParent is true, the
        // root is added afterwards with addView, which needs the parent to be non-null.
        View root = inflater.inflate(R.layout.item_assist_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssistRecordBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Lookups follow id order from item_icon to tv_title. For example, if both iv_form_icon
        // and tv_status were absent, the break after iv_form_icon ends the block, and the
        // exception names only iv_form_icon.
        missingId: {
            id = R.id.item_icon;
            // findChildViewById searches only below the root and casts the match to the declared
            // type. A view of another class under this id throws ClassCastException instead of the
            // missing-view exception.
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_problem_create_name;
            TextView itemProblemCreateName = ViewBindings.findChildViewById(rootView, id);
            if (itemProblemCreateName == null) {
                break missingId;
            }

            id = R.id.item_problem_create_time;
            TextView itemProblemCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (itemProblemCreateTime == null) {
                break missingId;
            }

            id = R.id.item_problem_source;
            BorderTextView itemProblemSource = ViewBindings.findChildViewById(rootView, id);
            if (itemProblemSource == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_form_icon;
            ImageFilterView ivFormIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFormIcon == null) {
                break missingId;
            }

            id = R.id.ll_form_content;
            LinearLayout llFormContent = ViewBindings.findChildViewById(rootView, id);
            if (llFormContent == null) {
                break missingId;
            }

            id = R.id.ll_help_container;
            LinearLayout llHelpContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHelpContainer == null) {
                break missingId;
            }

            id = R.id.ll_problem_content;
            LinearLayout llProblemContent = ViewBindings.findChildViewById(rootView, id);
            if (llProblemContent == null) {
                break missingId;
            }

            // Taken straight from the root rather than looked up by id, because findChildViewById
            // does not match the root view itself. Searching for the root's own id would always
            // return null and make bind fail. The cast throws ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_form_meta;
            TextView tvFormMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvFormMeta == null) {
                break missingId;
            }

            id = R.id.tv_form_name;
            TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
            if (tvFormName == null) {
                break missingId;
            }

            id = R.id.tv_form_time;
            TextView tvFormTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFormTime == null) {
                break missingId;
            }

            id = R.id.tv_record_count;
            TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCount == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same cast root is passed as both rootView and llRoot. By this point all sixteen
            // looked-up views are known to be non-null.
            return new ItemAssistRecordBinding((LinearLayout) rootView, itemIcon,
                itemProblemCreateName, itemProblemCreateTime, itemProblemSource, ivCover, ivFormIcon,
                llFormContent, llHelpContainer, llProblemContent, llRoot, tvDesc, tvFormMeta,
                tvFormName, tvFormTime, tvRecordCount, tvStatus, tvTitle);
        }
        // id still holds the id of the lookup that broke out. getResourceName renders it as a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
