/*
 * Binds the item_check_task layout, a LinearLayout with a BorderTextView and four TextViews among
 * its children, to final fields. bind checks those five children in order and throws, naming the
 * first that is absent, before the private constructor assigns anything. llLayout differs from the
 * other fields: it is not looked up but is the root view itself, so llLayout and getRoot return
 * the same object.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class ItemCheckTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvStatus;

  /**
   * Same object as rootView, so changes made through either affect the item's root.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvHandlerName;

  @NonNull
  public final TextView tvItemShelfName;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives the root twice, once as rootView and once as llLayout.
   */
  private ItemCheckTaskBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvStatus, @NonNull LinearLayout llLayout,
      @NonNull TextView tvCheckName, @NonNull TextView tvHandlerName,
      @NonNull TextView tvItemShelfName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btvStatus = btvStatus;
    this.llLayout = llLayout;
    this.tvCheckName = tvCheckName;
    this.tvHandlerName = tvHandlerName;
    this.tvItemShelfName = tvItemShelfName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, which is
    // what bind expects; the add to parent, if wanted, follows.
    View root = inflater.inflate(R.layout.item_check_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btv_status;
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so a view that is the root itself cannot be
      // found that way; it is taken by cast instead, needs no null check and leaves id unchanged.
      LinearLayout llLayout = (LinearLayout) rootView;

      // If this lookup fails, id already points here, so the reported name is tv_check_name and
      // not the root.
      id = R.id.tv_check_name;
      TextView tvCheckName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckName == null) {
        break missingId;
      }

      id = R.id.tv_handler_name;
      TextView tvHandlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tv_item_shelf_name;
      TextView tvItemShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShelfName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast is repeated for rootView and would already have failed above if the root were not
      // a LinearLayout.
      return new ItemCheckTaskBinding((LinearLayout) rootView, btvStatus, llLayout, tvCheckName,
          tvHandlerName, tvItemShelfName, tvTime);
    }
    // Turns the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
