/*
 * Binds the list_item_check_center_operate_remark layout to typed fields: a RelativeLayout root
 * holding one ProgressBar, two LinearLayouts and two TextViews. Inflating always goes through
 * bind, which searches for the five children in declaration order. If one is missing, bind throws
 * NullPointerException naming the first absent child. On success, bind builds the binding through
 * the private constructor. The object keeps only references, so text, visibility and similar state
 * live in the views themselves and must be set by whoever holds the binding.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ListItemCheckCenterOperateRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar listItemCheckCenterOperateRemarkLoading;

  @NonNull
  public final LinearLayout listItemCheckCenterOperateRemarkPic;

  @NonNull
  public final TextView listItemCheckCenterOperateRemarkText;

  @NonNull
  public final TextView listItemCheckCenterOperateRemarkTime;

  @NonNull
  public final LinearLayout listItemCheckCenterOperateRemarkTimeLayout;

  /**
   * Only bind calls this, and only after all five lookups have succeeded.
   */
  private ListItemCheckCenterOperateRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar listItemCheckCenterOperateRemarkLoading,
      @NonNull LinearLayout listItemCheckCenterOperateRemarkPic,
      @NonNull TextView listItemCheckCenterOperateRemarkText,
      @NonNull TextView listItemCheckCenterOperateRemarkTime,
      @NonNull LinearLayout listItemCheckCenterOperateRemarkTimeLayout) {
    this.rootView = rootView;
    this.listItemCheckCenterOperateRemarkLoading = listItemCheckCenterOperateRemarkLoading;
    this.listItemCheckCenterOperateRemarkPic = listItemCheckCenterOperateRemarkPic;
    this.listItemCheckCenterOperateRemarkText = listItemCheckCenterOperateRemarkText;
    this.listItemCheckCenterOperateRemarkTime = listItemCheckCenterOperateRemarkTime;
    this.listItemCheckCenterOperateRemarkTimeLayout = listItemCheckCenterOperateRemarkTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckCenterOperateRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container. Callers that need
    // them must use the three-argument overload with the intended parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckCenterOperateRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout parameters. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.list_item_check_center_operate_remark, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckCenterOperateRemarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so breaking out leaves id on the failed one. For
    // example, if the loading ProgressBar and the pic layout exist but the text view does not, the
    // message names list_item_check_center_operate_remark_text and the time views are not checked.
    missingId: {
      id = R.id.list_item_check_center_operate_remark_loading;
      ProgressBar listItemCheckCenterOperateRemarkLoading = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterOperateRemarkLoading == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_operate_remark_pic;
      LinearLayout listItemCheckCenterOperateRemarkPic = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterOperateRemarkPic == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_operate_remark_text;
      TextView listItemCheckCenterOperateRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterOperateRemarkText == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_operate_remark_time;
      TextView listItemCheckCenterOperateRemarkTime = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterOperateRemarkTime == null) {
        break missingId;
      }

      id = R.id.list_item_check_center_operate_remark_time_layout;
      LinearLayout listItemCheckCenterOperateRemarkTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckCenterOperateRemarkTimeLayout == null) {
        break missingId;
      }

      return new ListItemCheckCenterOperateRemarkBinding((RelativeLayout) rootView,
          listItemCheckCenterOperateRemarkLoading, listItemCheckCenterOperateRemarkPic,
          listItemCheckCenterOperateRemarkText, listItemCheckCenterOperateRemarkTime,
          listItemCheckCenterOperateRemarkTimeLayout);
    }
    // Reached only through a break. The resource name makes the error readable instead of a bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
