/*
 * Binds the follow-plan item layout: a LinearLayout root with a follow button, a circular user
 * avatar, a more icon and five TextViews for date, content, user, reason and status. inflate hands
 * the inflated view to bind, which resolves the eight children one after another, each only if the
 * previous one was found. The constructor runs only when all eight are present, so a built binding
 * never has a null field. getRoot returns the same LinearLayout that bind received.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.CircleImageView;

public final class ItemFollowPlanLayoutBinding implements ViewBinding {
    public final Button btnFollow;
    public final CircleImageView ivFollowUser;
    public final ImageView ivMore;
    private final LinearLayout rootView;
    public final TextView tvDate;
    public final TextView tvFollowContent;
    public final TextView tvFollowUser;
    public final TextView tvReason;
    public final TextView tvStatus;

    private ItemFollowPlanLayoutBinding(LinearLayout rootView, Button btnFollow, CircleImageView ivFollowUser, ImageView ivMore, TextView tvDate, TextView tvFollowContent, TextView tvFollowUser, TextView tvReason, TextView tvStatus) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.ivFollowUser = ivFollowUser;
        this.ivMore = ivMore;
        this.tvDate = tvDate;
        this.tvFollowContent = tvFollowContent;
        this.tvFollowUser = tvFollowUser;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the root is not attached, and its layout_* attributes are
     * not turned into layout parameters.
     */
    public static ItemFollowPlanLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false and adds the view itself when asked, so the view
     * passed to bind is the item root rather than the parent. attachToParent true needs a non-null
     * viewGroup.
     */
    public static ItemFollowPlanLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_follow_plan_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in a fixed order, btn_follow first and tv_status last. Reordering them changes
     * which id is reported when several views are missing, but not whether binding succeeds.
     */
    public static ItemFollowPlanLayoutBinding bind(View view) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.btn_follow;
        Button btnFollow = (Button) ViewBindings.findChildViewById(view, id);
        if (btnFollow != null) {
            id = R.id.iv_follow_user;
            CircleImageView ivFollowUser = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (ivFollowUser != null) {
                id = R.id.iv_more;
                ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivMore != null) {
                    id = R.id.tv_date;
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDate != null) {
                        id = R.id.tv_follow_content;
                        TextView tvFollowContent = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvFollowContent != null) {
                            id = R.id.tv_follow_user;
                            TextView tvFollowUser = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvFollowUser != null) {
                                id = R.id.tv_reason;
                                TextView tvReason = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvReason != null) {
                                    id = R.id.tv_status;
                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvStatus != null) {
                                        // The root is cast to LinearLayout only here, after every
                                        // child lookup has succeeded. A layout with a different
                                        // root type therefore fails with a ClassCastException, not
                                        // with the missing-view message.
                                        return new ItemFollowPlanLayoutBinding((LinearLayout) view, btnFollow, ivFollowUser, ivMore, tvDate, tvFollowContent, tvFollowUser, tvReason, tvStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_reason is absent, btn_follow through tv_follow_user were found and id was
        // last set to tv_reason. The message names tv_reason, and tv_status is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
