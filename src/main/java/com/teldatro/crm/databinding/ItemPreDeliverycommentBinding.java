/*
 * Binds the item_pre_deliverycomment layout to public final fields: a LinearLayout root containing
 * an ExpandableTextView, a MultiFilesSelectView and three TextViews, among others. The inflate
 * overloads produce the view tree and delegate to bind, which resolves every field by id in
 * declaration order. The first id not found aborts with a NullPointerException carrying its
 * resource name; otherwise a holder is returned whose view fields were all found.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;
import com.teldatro.widget.ExpandableTextView;

public final class ItemPreDeliverycommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup's result is cast on assignment, so a view of another class under
   * expandable_tv fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ExpandableTextView expandableTv;

  @NonNull
  public final LinearLayout llExpandable;

  @NonNull
  public final MultiFilesSelectView multiFileShow;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemPreDeliverycommentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableTv, @NonNull LinearLayout llExpandable,
      @NonNull MultiFilesSelectView multiFileShow, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.expandableTv = expandableTv;
    this.llExpandable = llExpandable;
    this.multiFileShow = multiFileShow;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreDeliverycommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreDeliverycommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent serves only for layout parameters.
    // The explicit addView below attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pre_deliverycomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreDeliverycommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id at the failing lookup. With expandable_tv,
    // ll_expandable and multi_file_show present but tv_status absent, the exception names
    // tv_status, and tv_time and tv_userName are not looked up.
    missingId: {
      id = R.id.expandable_tv;
      ExpandableTextView expandableTv = ViewBindings.findChildViewById(rootView, id);
      if (expandableTv == null) {
        break missingId;
      }

      id = R.id.ll_expandable;
      LinearLayout llExpandable = ViewBindings.findChildViewById(rootView, id);
      if (llExpandable == null) {
        break missingId;
      }

      id = R.id.multi_file_show;
      MultiFilesSelectView multiFileShow = ViewBindings.findChildViewById(rootView, id);
      if (multiFileShow == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemPreDeliverycommentBinding((LinearLayout) rootView, expandableTv, llExpandable,
          multiFileShow, tvStatus, tvTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
