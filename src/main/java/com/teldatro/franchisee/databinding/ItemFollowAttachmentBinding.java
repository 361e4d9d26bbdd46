/*
 * Wraps the attachment item layout, a RelativeLayout holding three ImageViews and a file-name
 * TextView, as typed fields. Both inflate overloads end in bind, which looks up each child by id
 * and builds the binding only when all four are found. If any one is missing, bind throws and
 * names it. Once built, every public field and the root are non-null and never change.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ItemFollowAttachmentBinding implements ViewBinding {
    public final ImageView ivDownload;
    public final ImageView ivFileIcon;
    public final ImageView ivRemove;
    private final RelativeLayout rootView;
    public final TextView tvFileName;

    private ItemFollowAttachmentBinding(RelativeLayout rootView, ImageView ivDownload, ImageView ivFileIcon, ImageView ivRemove, TextView tvFileName) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivFileIcon = ivFileIcon;
        this.ivRemove = ivRemove;
        this.tvFileName = tvFileName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_* attributes have nothing to be resolved against, and the
     * view comes back unattached.
     */
    public static ItemFollowAttachmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout parameters match it. Attaching is
     * a separate addView, so passing attachToParent true needs a non-null viewGroup.
     */
    public static ItemFollowAttachmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_follow_attachment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemFollowAttachmentBinding bind(View view) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.iv_download;
        ImageView ivDownload = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivDownload != null) {
            id = R.id.iv_file_icon;
            ImageView ivFileIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivFileIcon != null) {
                id = R.id.iv_remove;
                ImageView ivRemove = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivRemove != null) {
                    id = R.id.tv_file_name;
                    TextView tvFileName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvFileName != null) {
                        return new ItemFollowAttachmentBinding((RelativeLayout) view, ivDownload, ivFileIcon, ivRemove, tvFileName);
                    }
                }
            }
        }
        // Reached when a lookup returned null, and id still holds that lookup's id. For example,
        // if iv_remove is absent, the message names iv_remove and tv_file_name is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
