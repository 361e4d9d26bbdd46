/*
 * Wraps a LinearLayout-rooted select row with an inner LinearLayout, three TextViews and a plain
 * View divider, exposed as final fields. Both inflate overloads defer to bind. bind resolves five
 * ids in a fixed order and builds the holder only when every one is found. The first missing id
 * stops the lookups and is named in a NullPointerException.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ViewDynamicSortSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root and kept apart from the rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View type, so the divider can be any widget carrying that id.
   */
  @NonNull
  public final View vDivider;

  /**
   * bind is the sole caller, passing five views already checked for null.
   */
  private ViewDynamicSortSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvContent, @NonNull TextView tvFlag,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicSortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicSortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The conditional addView does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_dynamic_sort_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicSortSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ll_root, tv_content, tv_flag, tv_title, v_divider. id always names the current
    // one. If tv_flag and v_divider are both missing, the break comes at tv_flag, so only tv_flag
    // is reported.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the outer root is not a LinearLayout.
      return new ViewDynamicSortSelectBinding((LinearLayout) rootView, llRoot, tvContent, tvFlag,
          tvTitle, vDivider);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
