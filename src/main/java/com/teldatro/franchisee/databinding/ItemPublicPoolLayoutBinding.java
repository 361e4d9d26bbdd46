/*
 * Binds the public-pool item layout, a ConstraintLayout root with five TextViews for claim,
 * address, name, create time and intention level. bind casts the root up front and finds the five
 * children in order. It passes the root twice, so itemClue and getRoot are the same object. A
 * missing child ends the chain at a single throw naming its id.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ItemPublicPoolLayoutBinding implements ViewBinding {
    /**
     * No child is looked up for itemClue; bind fills it with the root, so it is non-null whenever
     * binding succeeds.
     */
    public final ConstraintLayout itemClue;
    private final ConstraintLayout rootView;
    public final TextView tvClaim;
    public final TextView tvClueAddress;
    public final TextView tvClueName;
    public final TextView tvCreateTime;
    public final TextView tvIntentionLevel;

    private ItemPublicPoolLayoutBinding(ConstraintLayout rootView, ConstraintLayout itemClue, TextView tvClaim, TextView tvClueAddress, TextView tvClueName, TextView tvCreateTime, TextView tvIntentionLevel) {
        this.rootView = rootView;
        this.itemClue = itemClue;
        this.tvClaim = tvClaim;
        this.tvClueAddress = tvClueAddress;
        this.tvClueName = tvClueName;
        this.tvCreateTime = tvCreateTime;
        this.tvIntentionLevel = tvIntentionLevel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemPublicPoolLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater receives the parent only for layout parameters, and adding is a separate
     * addView. A true attachToParent thus requires a non-null viewGroup.
     */
    public static ItemPublicPoolLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_public_pool_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemPublicPoolLayoutBinding bind(View view) {
        // the root layout doubles as itemClue
        ConstraintLayout rootView = (ConstraintLayout) view;
        int id = R.id.tv_claim;
        TextView tvClaim = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvClaim != null) {
            id = R.id.tv_clue_address;
            TextView tvClueAddress = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvClueAddress != null) {
                id = R.id.tv_clue_name;
                TextView tvClueName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvClueName != null) {
                    id = R.id.tv_create_time;
                    TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCreateTime != null) {
                        // This id is spelled tv_intentionLevel, in mixed case unlike its siblings.
                        // The layout must use exactly that name, or the lookup returns null and
                        // bind throws.
                        id = R.id.tv_intentionLevel;
                        TextView tvIntentionLevel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvIntentionLevel != null) {
                            return new ItemPublicPoolLayoutBinding(rootView, rootView, tvClaim, tvClueAddress, tvClueName, tvCreateTime, tvIntentionLevel);
                        }
                    }
                }
            }
        }
        // Example: if tv_create_time is absent, the first three lookups succeed and id is left at
        // tv_create_time. The message names it, and tv_intentionLevel is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
