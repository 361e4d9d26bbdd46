/*
 * Binds the table_group_content_item layout. Its LinearLayout root holds status text, an icon,
 * serial number and title texts, an inner row container, and a TableScrollView for the row's
 * content. Inflation goes through bind, which resolves each child by ID, treats the root itself as
 * llContentRoot, and throws on the first missing ID.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.tabview.TableScrollView;

public final class TableGroupContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvContentStatus;

  @NonNull
  public final ImageView ivContentIcon;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llContentRoot;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TableScrollView tableContent;

  @NonNull
  public final TextView tvContentSerialNumber;

  @NonNull
  public final TextView tvContentTitle;

  private TableGroupContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvContentStatus, @NonNull ImageView ivContentIcon,
      @NonNull LinearLayout llContentRoot, @NonNull LinearLayout llRow,
      @NonNull TableScrollView tableContent, @NonNull TextView tvContentSerialNumber,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.btvContentStatus = btvContentStatus;
    this.ivContentIcon = ivContentIcon;
    this.llContentRoot = llContentRoot;
    this.llRow = llRow;
    this.tableContent = tableContent;
    this.tvContentSerialNumber = tvContentSerialNumber;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableGroupContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableGroupContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, when given, only supplies layout params, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.table_group_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableGroupContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup under way so the failure message can name it; the root-as-llContentRoot
    // step doesn't touch id, so it can never be the reported missing view.
    missingId: {
      id = R.id.btv_content_status;
      BorderTextView btvContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvContentStatus == null) {
        break missingId;
      }

      id = R.id.iv_content_icon;
      ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so it would
      // skip the root; the root is cast and used directly instead, and a non-LinearLayout root
      // throws ClassCastException here, before the remaining lookups.
      LinearLayout llContentRoot = (LinearLayout) rootView;

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.table_content;
      TableScrollView tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_content_serial_number, the status, icon, row and table
      // views are found, id is set to tv_content_serial_number, and the exception names it.
      id = R.id.tv_content_serial_number;
      TextView tvContentSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already stored as
      // llContentRoot.
      return new TableGroupContentItemBinding((LinearLayout) rootView, btvContentStatus,
          ivContentIcon, llContentRoot, llRow, tableContent, tvContentSerialNumber,
          tvContentTitle);
    }
    // Reached only via a break; resolves the failed ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
