/*
 * Binds the header item layout, a LinearLayout root with one required title TextView, either by
 * inflating it or by wrapping an existing view.
 */
package com.teldatro.franchisee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.franchisee.R;

public final class ItemFollowHeaderLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;

    private ItemFollowHeaderLayoutBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFollowHeaderLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is handed to the inflater only to build layout parameters. Adding to it is a
     * separate addView, so attachToParent true with a null viewGroup fails there.
     */
    public static ItemFollowHeaderLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_follow_header_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ItemFollowHeaderLayoutBinding bind(View view) {
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        if (tvTitle != null) {
            return new ItemFollowHeaderLayoutBinding((LinearLayout) view, tvTitle);
        }
        // With a single required child, the id is named directly. The root is cast to LinearLayout
        // only once tv_title has been found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
    }
}
