/*
 * Binds the franchisee list item, a ConstraintLayout root with a call icon, a circular franchisee
 * image, name and number TextViews, a shop-name AliasTextView and a plain child View. bind casts
 * the root first, then requires the six children in order. It passes the root in twice, so
 * itemFranchisee and getRoot share one object. Any missing child ends in one exception naming the
 * id that was being sought.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;
import com.teldatro.widget.AliasTextView;
import com.teldatro.widget.CircleImageView;

public final class ItemFranchiseeLayoutBinding implements ViewBinding {
    /**
     * itemFranchisee is never searched for; bind assigns it the root view. Anything set on it,
     * such as a click listener, applies to the whole item.
     */
    public final ConstraintLayout itemFranchisee;
    public final ImageView ivCall;
    public final CircleImageView ivFranchisee;
    private final ConstraintLayout rootView;
    public final TextView tvFranchiseeName;
    public final TextView tvNum;
    public final AliasTextView tvShopName;
    /**
     * Holds the child whose id is view, typed only as View and found like the others. It is a
     * different object from the view parameter of bind, which is the root.
     */
    public final View view;

    private ItemFranchiseeLayoutBinding(ConstraintLayout rootView, ConstraintLayout itemFranchisee, ImageView ivCall, CircleImageView ivFranchisee, TextView tvFranchiseeName, TextView tvNum, AliasTextView tvShopName, View view) {
        this.rootView = rootView;
        this.itemFranchisee = itemFranchisee;
        this.ivCall = ivCall;
        this.ivFranchisee = ivFranchisee;
        this.tvFranchiseeName = tvFranchiseeName;
        this.tvNum = tvNum;
        this.tvShopName = tvShopName;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemFranchiseeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets the parent only to build layout parameters, and attaching is a separate
     * addView. attachToParent true with a null viewGroup fails there.
     */
    public static ItemFranchiseeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_franchisee_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemFranchiseeLayoutBinding bind(View view) {
        // the root layout doubles as itemFranchisee
        ConstraintLayout rootView = (ConstraintLayout) view;
        // The root has already been cast above, so a root that is not a ConstraintLayout throws a
        // ClassCastException before this first lookup runs.
        int id = R.id.iv_call;
        ImageView ivCall = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivCall != null) {
            id = R.id.iv_franchisee;
            CircleImageView ivFranchisee = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (ivFranchisee != null) {
                id = R.id.tv_franchisee_name;
                TextView tvFranchiseeName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvFranchiseeName != null) {
                    id = R.id.tv_num;
                    TextView tvNum = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvNum != null) {
                        id = R.id.tv_shop_name;
                        AliasTextView tvShopName = (AliasTextView) ViewBindings.findChildViewById(view, id);
                        if (tvShopName != null) {
                            id = R.id.view;
                            // Named childView to keep it apart from the parameter view, which is
                            // the root being searched.
                            View childView = ViewBindings.findChildViewById(view, id);
                            if (childView != null) {
                                return new ItemFranchiseeLayoutBinding(rootView, rootView, ivCall, ivFranchisee, tvFranchiseeName, tvNum, tvShopName, childView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_num is missing, iv_call, iv_franchisee and tv_franchisee_name were found
        // and id was left at tv_num. The message names tv_num, and the last two lookups are
        // skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
