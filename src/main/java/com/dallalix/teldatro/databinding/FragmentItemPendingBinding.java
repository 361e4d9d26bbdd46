/*
 * Gives typed access to the views of the fragment_item_pending layout. Both inflate overloads
 * route the new root to bind. bind resolves twelve children by id in a fixed order, breaks out at
 * the first null, and reports that id by name. Otherwise it passes every view to the private
 * constructor, so each public field of a built instance is non-null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;

public final class FragmentItemPendingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BorderTextView btvSelectName;

    @NonNull
    public final ExpandIconView eivSort;

    @NonNull
    public final ExpandIconView eivStatus;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final RelativeLayout rlTwo;

    @NonNull
    public final RecyclerView rvGroup;

    @NonNull
    public final TextView tvCancelChoose;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private: bind calls it only once all twelve lookups have returned views.
     */
    private FragmentItemPendingBinding(@NonNull LinearLayout rootView,
            @NonNull BorderTextView btvSelectName, @NonNull ExpandIconView eivSort,
            @NonNull ExpandIconView eivStatus, @NonNull ImageView ivMore,
            @NonNull LinearLayout llOne, @NonNull LinearLayout llSort,
            @NonNull LinearLayout llStatus, @NonNull RelativeLayout rlTwo,
            @NonNull RecyclerView rvGroup, @NonNull TextView tvCancelChoose,
            @NonNull TextView tvSort, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btvSelectName = btvSelectName;
        this.eivSort = eivSort;
        this.eivStatus = eivStatus;
        this.ivMore = ivMore;
        this.llOne = llOne;
        this.llSort = llSort;
        this.llStatus = llStatus;
        this.rlTwo = rlTwo;
        this.rvGroup = rvGroup;
        this.tvCancelChoose = tvCancelChoose;
        this.tvSort = tvSort;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so the inflater creates no layout params for the root and
     * does not attach it.
     */
    @NonNull
    public static FragmentItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemPendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false lets the inflater derive layout params
        // from the container and still return the root itself, which bind needs. Attaching then
        // happens by hand below.
        View root = inflater.inflate(R.layout.fragment_item_pending, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose children contain the required ids. A root that is not a ViewGroup
     * makes every lookup return null, so the first id, btv_select_name, is reported.
     */
    @NonNull
    public static FragmentItemPendingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btv_select_name;
            BorderTextView btvSelectName = ViewBindings.findChildViewById(rootView, id);
            if (btvSelectName == null) {
                break missingId;
            }

            id = R.id.eiv_sort;
            // eivSort and eivStatus share the ExpandIconView class, so only their ids tell them
            // apart and the type check cannot detect swapped ids. The same holds for the three
            // LinearLayout and three TextView lookups.
            ExpandIconView eivSort = ViewBindings.findChildViewById(rootView, id);
            if (eivSort == null) {
                break missingId;
            }

            id = R.id.eiv_status;
            ExpandIconView eivStatus = ViewBindings.findChildViewById(rootView, id);
            if (eivStatus == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_one;
            // findChildViewById skips the root, so the root LinearLayout can never match any of
            // these LinearLayout ids.
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.rl_two;
            RelativeLayout rlTwo = ViewBindings.findChildViewById(rootView, id);
            if (rlTwo == null) {
                break missingId;
            }

            id = R.id.rv_group;
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }

            id = R.id.tv_cancel_choose;
            TextView tvCancelChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelChoose == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when no break fired. The cast throws ClassCastException if the root is
            // not a LinearLayout.
            return new FragmentItemPendingBinding((LinearLayout) rootView, btvSelectName, eivSort,
                    eivStatus, ivMore, llOne, llSort, llStatus, rlTwo, rvGroup, tvCancelChoose,
                    tvSort, tvStatus);
        }
        // Only a break leads here, so id is the first missing one in lookup order. For example,
        // with rl_two and rv_group both absent, only rl_two is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
