/*
 * Gives typed access to nine child views of the dialog_bottom_mutual_inspection layout under a
 * LinearLayout root, including a RadioGroup with two RadioButtons, a RecyclerView and a
 * LinearLayout named llEmpty. Inflation feeds bind, and bind builds the binding only once every
 * view has been found by id, so no field is ever null. The binding holds references only and sets
 * no state on the views.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomMutualInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvApply;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The two RadioButtons and rgTabs are looked up independently; bind does not check that the
   * buttons are children of the group.
   */
  @NonNull
  public final RadioButton rbAgreed;

  @NonNull
  public final RadioButton rbApplying;

  @NonNull
  public final RadioGroup rgTabs;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each lookup has succeeded.
   */
  private DialogBottomMutualInspectionBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvApply, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeaderIcon, @NonNull LinearLayout llEmpty,
      @NonNull RadioButton rbAgreed, @NonNull RadioButton rbApplying, @NonNull RadioGroup rgTabs,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvApply = btvApply;
    this.ivClose = ivClose;
    this.ivHeaderIcon = ivHeaderIcon;
    this.llEmpty = llEmpty;
    this.rbAgreed = rbAgreed;
    this.rbApplying = rbApplying;
    this.rgTabs = rgTabs;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMutualInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMutualInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_mutual_inspection, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView; otherwise the
    // parent is only used for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMutualInspectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, from btv_apply to tv_title, and stop at the first
      // miss.
      id = R.id.btv_apply;
      BorderTextView btvApply = ViewBindings.findChildViewById(rootView, id);
      if (btvApply == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rb_agreed;
      RadioButton rbAgreed = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreed == null) {
        break missingId;
      }

      id = R.id.rb_applying;
      RadioButton rbApplying = ViewBindings.findChildViewById(rootView, id);
      if (rbApplying == null) {
        break missingId;
      }

      id = R.id.rg_tabs;
      RadioGroup rgTabs = ViewBindings.findChildViewById(rootView, id);
      if (rgTabs == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other type throws ClassCastException.
      return new DialogBottomMutualInspectionBinding((LinearLayout) rootView, btvApply, ivClose,
          ivHeaderIcon, llEmpty, rbAgreed, rbApplying, rgTabs, rvList, tvTitle);
    }
    // If only rv_list is missing, id still holds R.id.rv_list and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
