/*
 * Binds the setting header row item_manage_setting_head_label, a LinearLayout with four text views
 * and one plain view. bind finds these by id and hands them to the private constructor. Both
 * inflate overloads create that layout and go through bind, so every instance holds non-null
 * references to all five children. It differs from the plain head-label binding by having a
 * tv_manage_top text view and a single view_tag in place of two plain views.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * 管理设置头部
 */
public final class ItemManageSettingHeadLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvManageAsc;

  @NonNull
  public final TextView tvManageDes;

  @NonNull
  public final TextView tvManageLabel;

  @NonNull
  public final TextView tvManageTop;

  /**
   * Typed as View, so its lookup only requires that some view with the id view_tag exists.
   */
  @NonNull
  public final View viewTag;

  private ItemManageSettingHeadLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvManageAsc, @NonNull TextView tvManageDes, @NonNull TextView tvManageLabel,
      @NonNull TextView tvManageTop, @NonNull View viewTag) {
    this.rootView = rootView;
    this.tvManageAsc = tvManageAsc;
    this.tvManageDes = tvManageDes;
    this.tvManageLabel = tvManageLabel;
    this.tvManageTop = tvManageTop;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageSettingHeadLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageSettingHeadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_manage_setting_head_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageSettingHeadLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_manage_asc;
      TextView tvManageAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAsc == null) {
        break missingId;
      }

      id = R.id.tv_manage_des;
      TextView tvManageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDes == null) {
        break missingId;
      }

      id = R.id.tv_manage_label;
      TextView tvManageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLabel == null) {
        break missingId;
      }

      id = R.id.tv_manage_top;
      // Checked after the three shared label ids, so a layout missing only this id fails here with
      // tv_manage_top in the message.
      TextView tvManageTop = ViewBindings.findChildViewById(rootView, id);
      if (tvManageTop == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // Constructor arguments are positional, so the four TextViews could be reordered without a
      // compile error, binding the wrong widgets.
      return new ItemManageSettingHeadLabelBinding((LinearLayout) rootView, tvManageAsc,
          tvManageDes, tvManageLabel, tvManageTop, viewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
