/*
 * Holds typed references to the item_schedule_group layout: a RelativeLayout root with an
 * ImageView and two TextViews. The inflate overloads build the tree and pass it to bind. bind
 * looks up iv_arrow, tv_sub_title and tv_title in that order and builds the instance only when all
 * three exist. The first missing ID is reported by resource name in a NullPointerException.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemScheduleGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all three lookups succeeded, so no field is null.
   */
  private ItemScheduleGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached; a later
    // addView must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the group root with the parent's layout params. Attaching is done
    // separately by addView and only on request, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_schedule_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first; if iv_arrow is missing, neither text view is looked up and iv_arrow is the
      // ID reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other item layouts in this set, this root is cast to RelativeLayout; a root of
      // any other type throws ClassCastException.
      return new ItemScheduleGroupBinding((RelativeLayout) rootView, ivArrow, tvSubTitle, tvTitle);
    }
    // For example, if iv_arrow and tv_sub_title are found but tv_title is not, id equals
    // R.id.tv_title and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
