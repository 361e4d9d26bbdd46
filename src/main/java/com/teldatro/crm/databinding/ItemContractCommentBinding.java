/*
 * Binds the comment item layout: an ExpandableTextView with its LinearLayout container, a
 * MultiFilesSelectView, and three text views are found once and kept in final fields. Both inflate
 * overloads end in bind, and bind can also wrap a tree inflated elsewhere. Lookups run in a fixed
 * order, and the first one that comes back null ends binding with a NullPointerException carrying
 * that id's resource name, so a partial binding is never returned.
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

public final class ItemContractCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The result of the expandable_tv lookup is assigned to this custom type, so the layout must
   * declare that id on an ExpandableTextView.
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

  private ItemContractCommentBinding(@NonNull LinearLayout rootView,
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
  public static ItemContractCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_contract_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // This id keeps its mixed-case spelling tv_userName, unlike the other ids here, and the
      // layout must use exactly that name.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires the layout's top view to be a LinearLayout.
      return new ItemContractCommentBinding((LinearLayout) rootView, expandableTv, llExpandable,
          multiFileShow, tvStatus, tvTime, tvUserName);
    }
    // id still holds the value assigned before the failed lookup. For example, a missing
    // multi_file_show yields R.id.multi_file_show, whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
