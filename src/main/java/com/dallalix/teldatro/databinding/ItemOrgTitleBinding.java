/*
 * Binds a LinearLayout-rooted title row to an arrow ImageView and a name TextView. Both inflate
 * overloads build the row and call bind, which resolves item_org_title_iv_arrow then
 * item_org_title_tv_name and constructs the binding only when both are found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * A view binding class for the layout R.layout.item_org_title.
 */
public final class ItemOrgTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemOrgTitleIvArrow;

  @NonNull
  public final TextView itemOrgTitleTvName;

  private ItemOrgTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemOrgTitleIvArrow, @NonNull TextView itemOrgTitleTvName) {
    this.rootView = rootView;
    this.itemOrgTitleIvArrow = itemOrgTitleIvArrow;
    this.itemOrgTitleTvName = itemOrgTitleTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller is responsible for adding getRoot() to a
   * view hierarchy.
   */
  @NonNull
  public static ItemOrgTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_org_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null one breaks out with id on that view.
    // For example, a missing name TextView yields R.id.item_org_title_tv_name in the exception
    // text even though the arrow was found.
    missingId: {
      id = R.id.item_org_title_iv_arrow;
      ImageView itemOrgTitleIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemOrgTitleIvArrow == null) {
        break missingId;
      }

      id = R.id.item_org_title_tv_name;
      TextView itemOrgTitleTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrgTitleTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new ItemOrgTitleBinding((LinearLayout) rootView, itemOrgTitleIvArrow,
          itemOrgTitleTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
