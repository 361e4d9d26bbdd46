/*
 * Binds the follow-record item layout, a ConstraintLayout root with twelve required children: a
 * divider, a circular avatar, a more icon, an attachment container, a circle container, two
 * RecyclerViews for attachments and images, and five TextViews. inflate passes the inflated view
 * to bind, which searches for each child in a fixed order and goes one level deeper only when the
 * last lookup succeeded. Only the innermost branch constructs the binding, so every exposed field
 * is non-null. Any gap in the chain falls through to a single throw that reports the id being
 * searched.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.DividerView;

public final class ItemFollowRecordLayoutBinding implements ViewBinding {
    public final DividerView dvLineTop;
    public final CircleImageView ivFollowUser;
    public final ImageView ivMore;
    /**
     * llAttachment is typed as LinearLayoutCompat while llCircle is a plain LinearLayout. The
     * casts in bind must match the layout's widget classes, or binding fails with a
     * ClassCastException instead of the missing-view message.
     */
    public final LinearLayoutCompat llAttachment;
    public final LinearLayout llCircle;
    /**
     * rvAttach and rvImage are two separate RecyclerViews, found by the different ids rv_attach
     * and rv_image, so swapping their ids in the layout would silently swap the fields.
     */
    public final RecyclerView rvAttach;
    public final RecyclerView rvImage;
    private final ConstraintLayout rootView;
    public final TextView tvChannel;
    public final TextView tvDate;
    public final TextView tvFollowContent;
    public final TextView tvFollowUser;
    public final TextView tvStatus;

    private ItemFollowRecordLayoutBinding(ConstraintLayout rootView, DividerView dvLineTop, CircleImageView ivFollowUser, ImageView ivMore, LinearLayoutCompat llAttachment, LinearLayout llCircle, RecyclerView rvAttach, RecyclerView rvImage, TextView tvChannel, TextView tvDate, TextView tvFollowContent, TextView tvFollowUser, TextView tvStatus) {
        this.rootView = rootView;
        this.dvLineTop = dvLineTop;
        this.ivFollowUser = ivFollowUser;
        this.ivMore = ivMore;
        this.llAttachment = llAttachment;
        this.llCircle = llCircle;
        this.rvAttach = rvAttach;
        this.rvImage = rvImage;
        this.tvChannel = tvChannel;
        this.tvDate = tvDate;
        this.tvFollowContent = tvFollowContent;
        this.tvFollowUser = tvFollowUser;
        this.tvStatus = tvStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No-parent form: the item is inflated without layout parameters from a container and is
     * returned unattached.
     */
    public static ItemFollowRecordLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters, and attaching is a separate
     * addView. A true attachToParent therefore requires a non-null viewGroup, and the view handed
     * to bind is always the item root itself.
     */
    public static ItemFollowRecordLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_follow_record_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which returns null instead of throwing when
     * the id is absent. That null is what the nested checks test before moving to the next id.
     */
    public static ItemFollowRecordLayoutBinding bind(View view) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.dv_line_top;
        DividerView dvLineTop = (DividerView) ViewBindings.findChildViewById(view, id);
        if (dvLineTop != null) {
            id = R.id.iv_follow_user;
            CircleImageView ivFollowUser = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (ivFollowUser != null) {
                id = R.id.iv_more;
                ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivMore != null) {
                    id = R.id.ll_attachment;
                    LinearLayoutCompat llAttachment = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (llAttachment != null) {
                        id = R.id.ll_circle;
                        LinearLayout llCircle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llCircle != null) {
                            id = R.id.rv_attach;
                            RecyclerView rvAttach = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (rvAttach != null) {
                                id = R.id.rv_image;
                                RecyclerView rvImage = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (rvImage != null) {
                                    id = R.id.tv_channel;
                                    TextView tvChannel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvChannel != null) {
                                        id = R.id.tv_date;
                                        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvDate != null) {
                                            id = R.id.tv_follow_content;
                                            TextView tvFollowContent = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvFollowContent != null) {
                                                id = R.id.tv_follow_user;
                                                TextView tvFollowUser = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvFollowUser != null) {
                                                    id = R.id.tv_status;
                                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvStatus != null) {
                                                        // The ConstraintLayout cast of the root happens only
                                                        // here, after all twelve children were found. A root
                                                        // of another type passes every lookup and then fails
                                                        // with a ClassCastException.
                                                        return new ItemFollowRecordLayoutBinding((ConstraintLayout) view, dvLineTop, ivFollowUser, ivMore, llAttachment, llCircle, rvAttach, rvImage, tvChannel, tvDate, tvFollowContent, tvFollowUser, tvStatus);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ll_circle is missing, the first four lookups succeed and id is left at
        // ll_circle. The message names ll_circle, and rv_attach through tv_status are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
