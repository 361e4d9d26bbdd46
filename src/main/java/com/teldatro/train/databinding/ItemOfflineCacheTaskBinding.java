/*
 * Binds the item_offline_cache_task layout, whose root is a SwipeItemLayout, to typed fields for
 * its frames, images, content container and text views. inflate always inflates detached,
 * optionally adds the result to a parent, and passes it to bind; bind may also be given a view
 * inflated elsewhere. bind checks each required child in a fixed order and throws on the first one
 * absent, so a finished binding has no null fields. The root is reachable both through getRoot()
 * and through itemSwipeLayout, which refer to the same object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SwipeItemLayout;

// Binding for item_offline_cache_task.xml
public final class ItemOfflineCacheTaskBinding implements ViewBinding {
    /**
     * Same instance as itemSwipeLayout; kept private and returned by getRoot to satisfy
     * ViewBinding.
     */
    @NonNull
    private final SwipeItemLayout rootView;

    @NonNull
    public final FrameLayout flDownloadIcon;

    @NonNull
    public final FrameLayout flSelectStatus;

    /**
     * Not found by id: bind assigns the root itself here, so changes made through this field and
     * through getRoot() affect one view.
     */
    @NonNull
    public final SwipeItemLayout itemSwipeLayout;

    @NonNull
    public final ImageView ivDownloadIcon;

    @NonNull
    public final ImageView ivHandleIcon;

    @NonNull
    public final ImageView ivSelectStatus;

    @NonNull
    public final ImageView ivSwipeDelete;

    /**
     * Typed as the AndroidX LinearLayoutCompat, so the layout must declare that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final LinearLayoutCompat llContent;

    @NonNull
    public final TextView tvCourseCountBadge;

    @NonNull
    public final TextView tvDownloadContentLength;

    @NonNull
    public final TextView tvDownloadSpeed;

    @NonNull
    public final TextView tvDownloadStatus;

    @NonNull
    public final TextView tvDownloadTaskName;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemOfflineCacheTaskBinding(@NonNull SwipeItemLayout rootView,
                                        @NonNull FrameLayout flDownloadIcon,
                                        @NonNull FrameLayout flSelectStatus,
                                        @NonNull SwipeItemLayout itemSwipeLayout,
                                        @NonNull ImageView ivDownloadIcon,
                                        @NonNull ImageView ivHandleIcon,
                                        @NonNull ImageView ivSelectStatus,
                                        @NonNull ImageView ivSwipeDelete,
                                        @NonNull LinearLayoutCompat llContent,
                                        @NonNull TextView tvCourseCountBadge,
                                        @NonNull TextView tvDownloadContentLength,
                                        @NonNull TextView tvDownloadSpeed,
                                        @NonNull TextView tvDownloadStatus,
                                        @NonNull TextView tvDownloadTaskName) {
        this.rootView = rootView;
        this.flDownloadIcon = flDownloadIcon;
        this.flSelectStatus = flSelectStatus;
        this.itemSwipeLayout = itemSwipeLayout;
        this.ivDownloadIcon = ivDownloadIcon;
        this.ivHandleIcon = ivHandleIcon;
        this.ivSelectStatus = ivSelectStatus;
        this.ivSwipeDelete = ivSwipeDelete;
        this.llContent = llContent;
        this.tvCourseCountBadge = tvCourseCountBadge;
        this.tvDownloadContentLength = tvDownloadContentLength;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.tvDownloadStatus = tvDownloadStatus;
        this.tvDownloadTaskName = tvDownloadTaskName;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineCacheTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the row gets no parent layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfflineCacheTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params while
        // leaving the attach decision to the flag below.
        View root = inflater.inflate(R.layout.item_offline_cache_task, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineCacheTaskBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so the error path converts the current id, not an
        // earlier one, into its resource name.
        int id;

        // fl_download_icon
        id = R.id.fl_download_icon;
        // Searches only below rootView; if rootView is not a ViewGroup, this lookup returns null
        // and the first check throws.
        FrameLayout flDownloadIcon = ViewBindings.findChildViewById(rootView, id);
        if (flDownloadIcon == null) {
            // The message carries the full name from getResourceName, in the package:type/entry
            // form, rather than the raw integer id.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // fl_select_status
        id = R.id.fl_select_status;
        FrameLayout flSelectStatus = ViewBindings.findChildViewById(rootView, id);
        if (flSelectStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast rather than searched for, because findChildViewById never matches
        // rootView itself; this cast and the one in the return both throw ClassCastException if
        // the root is not a SwipeItemLayout.
        SwipeItemLayout itemSwipeLayout = (SwipeItemLayout) rootView;

        // iv_download_icon
        id = R.id.iv_download_icon;
        ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivDownloadIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // iv_handle_icon
        id = R.id.iv_handle_icon;
        ImageView ivHandleIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivHandleIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // iv_select_status
        id = R.id.iv_select_status;
        ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivSelectStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // iv_swipe_delete
        id = R.id.iv_swipe_delete;
        ImageView ivSwipeDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivSwipeDelete == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // ll_content
        id = R.id.ll_content;
        // The generic return is cast to LinearLayoutCompat on assignment, so a view with this id
        // but another class fails with ClassCastException rather than the missing-view message.
        LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
        if (llContent == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_course_count_badge
        id = R.id.tv_course_count_badge;
        TextView tvCourseCountBadge = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseCountBadge == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_download_content_length
        id = R.id.tv_download_content_length;
        TextView tvDownloadContentLength = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadContentLength == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_download_speed
        id = R.id.tv_download_speed;
        TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadSpeed == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_download_status
        id = R.id.tv_download_status;
        TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadStatus == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_download_task_name
        id = R.id.tv_download_task_name;
        // Last of the checks, which run in alphabetical id order; when several ids are missing,
        // only the first in that order reaches the exception message.
        TextView tvDownloadTaskName = ViewBindings.findChildViewById(rootView, id);
        if (tvDownloadTaskName == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView and itemSwipeLayout are passed as the same object, so the constructor receives
        // the root twice under two roles.
        return new ItemOfflineCacheTaskBinding(
                (SwipeItemLayout) rootView,
                flDownloadIcon,
                flSelectStatus,
                itemSwipeLayout,
                ivDownloadIcon,
                ivHandleIcon,
                ivSelectStatus,
                ivSwipeDelete,
                llContent,
                tvCourseCountBadge,
                tvDownloadContentLength,
                tvDownloadSpeed,
                tvDownloadStatus,
                tvDownloadTaskName);
    }
}
