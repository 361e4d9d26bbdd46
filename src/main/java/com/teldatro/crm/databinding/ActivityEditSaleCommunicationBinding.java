/*
 * Binds the sale communication edit screen's layout. inflate loads the layout, and bind finds five
 * descendants by ID and takes the root itself as llMain. The instance is built only when every
 * lookup succeeds. A missing ID ends bind with a NullPointerException naming the first absent one
 * in lookup order.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ActivityEditSaleCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llViewGroup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind. clTitle, llMain and llViewGroup share a type, so their order here and
   * in bind's call must line up.
   */
  private ActivityEditSaleCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCommit, @NonNull LinearLayout clTitle,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMain, @NonNull LinearLayout llViewGroup,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.llViewGroup = llViewGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSaleCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSaleCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_sale_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so parent must be non-null when attachToParent is
    // true.
    return bind(root);
  }

  @NonNull
  public static ActivityEditSaleCommunicationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and leaves the block on null, so after the block id
    // names the first missing view. For example, a layout without ll_view_group is reported as
    // missing ll_view_group even if tv_title is also absent.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast, not looked up: llMain and rootView are one object, and a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_view_group;
      LinearLayout llViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (llViewGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEditSaleCommunicationBinding((LinearLayout) rootView, btnCancel, btnCommit,
          clTitle, ivBack, llMain, llViewGroup, tvTitle);
    }
    // Resource name of the failed ID, in package:id/entry form, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
