/*
 * Binds the item_offline_caching_task layout, a SwipeItemLayout row holding a progress bar, status
 * text, icons and a content container. inflate produces a detached view tree, attaches it to
 * parent only on request, and always finishes in bind. bind verifies the required children in
 * alphabetical id order and throws for the first absent one, so every public field of a returned
 * binding is non-null. getRoot() and itemSwipeLayout both return the root view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;
import com.teldatro.widget.SwipeItemLayout;

// Binding for item_offline_caching_task.xml
public final class ItemOfflineCachingTaskBinding implements ViewBinding {
    @NonNull
    private final SwipeItemLayout rootView;

    @NonNull
    public final FrameLayout flSelectStatus;

    /**
     * Holds the root object rather than a child; bind sets it by casting rootView.
     */
    @NonNull
    public final SwipeItemLayout itemSwipeLayout;

    @NonNull
    public final ImageView ivDownloadIcon;

    @NonNull
    public final ImageView ivSelectStatus;

    @NonNull
    public final ImageView ivSwipeDelete;

    /**
     * Typed as LinearLayout, whereas ItemOfflineCacheTaskBinding types its ll_content as
     * LinearLayoutCompat; code handling both rows must treat this field's type separately.
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * SimpleProgressBar comes from com.teldatro.widget; the layout must use that class or a
     * subclass for the typed assignment in bind.
     */
    @NonNull
    public final SimpleProgressBar spbDownload;

    @NonNull
    public final TextView tvDownloadStatus;

    @NonNull
    public final TextView tvDownloadTaskName;

    /**
     * Private: only bind constructs instances, after each child has passed its null check.
     */
    private ItemOfflineCachingTaskBinding(@NonNull SwipeItemLayout rootView,
                                          @NonNull FrameLayout flSelectStatus,
                                          @NonNull SwipeItemLayout itemSwipeLayout,
                                          @NonNull ImageView ivDownloadIcon,
                                          @NonNull ImageView ivSelectStatus,
                                          @NonNull ImageView ivSwipeDelete,
                                          @NonNull LinearLayout llContent,
                                          @NonNull SimpleProgressBar spbDownload,
                                          @NonNull TextView tvDownloadStatus,
                                          @NonNull TextView tvDownloadTaskName) {
        this.rootView = rootView;
        this.flSelectStatus = flSelectStatus;
        this.itemSwipeLayout = itemSwipeLayout;
        this.ivDownloadIcon = ivDownloadIcon;
        this.ivSelectStatus = ivSelectStatus;
        this.ivSwipeDelete = ivSwipeDelete;
        this.llContent = llContent;
        this.spbDownload = spbDownload;
        this.tvDownloadStatus = tvDownloadStatus;
        this.tvDownloadTaskName = tvDownloadTaskName;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineCachingTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfflineCachingTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false, so the parent, if any, only supplies layout params; attaching
        // is decided by the flag below.
        View root = inflater.inflate(R.layout.item_offline_caching_task, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineCachingTaskBinding bind(@NonNull View rootView) {
        // Holds the id under lookup; the failure branch reads it so the message matches the child
        // that was not found.
        int id;

        // fl_select_status
        id = R.id.fl_select_status;
        FrameLayout flSelectStatus = ViewBindings.findChildViewById(rootView, id);
        if (flSelectStatus == null) {
            // concat appends the name from getResourceName, in package:type/entry form, to the
            // fixed prefix.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root cannot come from findChildViewById, which searches only descendants, so it is
        // cast directly; a root that is not a SwipeItemLayout throws ClassCastException here.
        SwipeItemLayout itemSwipeLayout = (SwipeItemLayout) rootView;

        // iv_download_icon
        id = R.id.iv_download_icon;
        ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivDownloadIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // iv_select_status
        id = R.id.iv_select_status;
        ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivSelectStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // iv_swipe_delete
        id = R.id.iv_swipe_delete;
        ImageView ivSwipeDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeDelete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // ll_content
        id = R.id.ll_content;
        LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
        if (llContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // spb_download
        id = R.id.spb_download;
        // The generic result is cast to SimpleProgressBar on assignment; a view with this id but
        // another class throws ClassCastException instead of the missing-view error.
        SimpleProgressBar spbDownload = ViewBindings.findChildViewById(rootView, id);
        if (spbDownload == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // tv_download_status
        id = R.id.tv_download_status;
        TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // tv_download_task_name
        id = R.id.tv_download_task_name;
        // Last check; when several ids are absent, only the first in this alphabetical order is
        // reported.
        TextView tvDownloadTaskName = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadTaskName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is cast again for the root field, so the binding stores the same
        // SwipeItemLayout twice.
        return new ItemOfflineCachingTaskBinding(
                (SwipeItemLayout) rootView,
                flSelectStatus,
                itemSwipeLayout,
                ivDownloadIcon,
                ivSelectStatus,
                ivSwipeDelete,
                llContent,
                spbDownload,
                tvDownloadStatus,
                tvDownloadTaskName);
    }
}
