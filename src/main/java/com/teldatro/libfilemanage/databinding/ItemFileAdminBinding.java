/*
 * Binds the item_file_admin layout: a RelativeLayout root with two ImageViews, an inner
 * RelativeLayout, a RoundTextView and a TextView. The inflate overloads create the view tree and
 * pass its root to bind, which finds the five children by ID. Each holder therefore pays for the
 * view search once, and later updates only read fields. A missing child makes bind throw with that
 * child's field name.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.RoundTextView;

public final class ItemFileAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileAdminHead;

  @NonNull
  public final ImageView ivFileAdminSelect;

  /**
   * This is found by ID like the other children and is a separate field from rootView, which is
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlFileAdminRoot;

  /**
   * bind casts the view to the library's RoundTextView, so a plain TextView with this ID would
   * throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tvFileAdminHead;

  @NonNull
  public final TextView tvFileAdminName;

  private ItemFileAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileAdminHead, @NonNull ImageView ivFileAdminSelect,
      @NonNull RelativeLayout rlFileAdminRoot, @NonNull RoundTextView tvFileAdminHead,
      @NonNull TextView tvFileAdminName) {
    this.rootView = rootView;
    this.ivFileAdminHead = ivFileAdminHead;
    this.ivFileAdminSelect = ivFileAdminSelect;
    this.rlFileAdminRoot = rlFileAdminRoot;
    this.tvFileAdminHead = tvFileAdminHead;
    this.tvFileAdminName = tvFileAdminName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given. The parent only supplies layout
    // params, and the flag below decides whether the view is added.
    View root = inflater.inflate(R.layout.item_file_admin, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the exception can name the missing view.
    String missingId;
    // Lookups follow field order, and the first null leaves the block with missingId naming that
    // view. Views after it are not searched.
    missingId: {
      missingId = "ivFileAdminHead";
      ImageView ivFileAdminHead = (ImageView) rootView.findViewById(R.id.iv_file_admin_head);
      if (ivFileAdminHead == null) {
        break missingId;
      }

      missingId = "ivFileAdminSelect";
      ImageView ivFileAdminSelect = (ImageView) rootView.findViewById(R.id.iv_file_admin_select);
      if (ivFileAdminSelect == null) {
        break missingId;
      }

      missingId = "rlFileAdminRoot";
      RelativeLayout rlFileAdminRoot = (RelativeLayout) rootView.findViewById(R.id.rl_file_admin_root);
      if (rlFileAdminRoot == null) {
        break missingId;
      }

      missingId = "tvFileAdminHead";
      RoundTextView tvFileAdminHead = (RoundTextView) rootView.findViewById(R.id.tv_file_admin_head);
      if (tvFileAdminHead == null) {
        break missingId;
      }

      missingId = "tvFileAdminName";
      TextView tvFileAdminName = (TextView) rootView.findViewById(R.id.tv_file_admin_name);
      if (tvFileAdminName == null) {
        break missingId;
      }

      // Every local here has passed its null check, which keeps the @NonNull promise on the
      // fields.
      return new ItemFileAdminBinding((RelativeLayout) rootView, ivFileAdminHead,
          ivFileAdminSelect, rlFileAdminRoot, tvFileAdminHead, tvFileAdminName);
    }
    // For example, a layout lacking only the name TextView gives "Missing required view with ID:
    // tvFileAdminName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
