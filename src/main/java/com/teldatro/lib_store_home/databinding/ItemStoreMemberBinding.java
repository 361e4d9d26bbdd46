/*
 * Gives typed access to the views of the item_store_member layout so callers skip repeated ID
 * lookups. Both inflate overloads end in bind, which looks up each required child in turn and
 * builds the object only when every one is found. Otherwise it throws a NullPointerException
 * naming the first absent ID. The root itself doubles as clItemLayout, so those two fields hold
 * the same ConstraintLayout.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemStoreMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated view cast to ConstraintLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind passes the root here, so this is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCertificateInfo;

  @NonNull
  public final TextView tvAbnormalInfo;

  @NonNull
  public final TextView tvDuties;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final View viewDivider;

  private ItemStoreMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLayout, @NonNull ImageView ivCall, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llCertificateInfo, @NonNull TextView tvAbnormalInfo,
      @NonNull TextView tvDuties, @NonNull TextView tvShowName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clItemLayout = clItemLayout;
    this.ivCall = ivCall;
    this.ivIcon = ivIcon;
    this.llCertificateInfo = llCertificateInfo;
    this.tvAbnormalInfo = tvAbnormalInfo;
    this.tvDuties = tvDuties;
    this.tvShowName = tvShowName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the root is added at most once, by addView below.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_store_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMemberBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means all seven children were found.
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clItemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_certificate_info;
      LinearLayout llCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateInfo == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_info;
      TextView tvAbnormalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalInfo == null) {
        break missingId;
      }

      id = R.id.tv_duties;
      TextView tvDuties = ViewBindings.findChildViewById(rootView, id);
      if (tvDuties == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemStoreMemberBinding((ConstraintLayout) rootView, clItemLayout, ivCall, ivIcon,
          llCertificateInfo, tvAbnormalInfo, tvDuties, tvShowName, viewDivider);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name. For example, a missing divider reports the view_divider entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
