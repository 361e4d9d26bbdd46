/*
 * Wraps one inflated item_comment row, a LinearLayout root with six required children. These
 * include an ExpandableTextView, a nested LinearLayout and a MultiFilesSelectView alongside three
 * TextViews. Instances come only from bind, which the inflate overloads call after inflating
 * item_comment. bind either hands every found child to the private constructor or throws naming
 * the first missing one, so the public fields are never null on a built instance.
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
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView;
import com.teldatro.widget.ExpandableTextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandableTv;

  /**
   * A LinearLayout found inside the row, separate from rootView. bind's lookup does not return the
   * root itself for this id.
   */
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

  private ItemCommentBinding(@NonNull LinearLayout rootView,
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
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that passes a null parent and false, giving a detached row without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the returned view is the comment row itself. When
    // attachToParent is true, the later addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in field-name order, each one setting id before it searches. A failed lookup
    // breaks out with id pointing at that view, so if only multi_file_show is absent the message
    // names multi_file_show and skips the three TextView checks.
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

      // The id keeps its mixed case, tv_userName, as declared in R, while the field is tvUserName.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six children are found. The root must really be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemCommentBinding((LinearLayout) rootView, expandableTv, llExpandable,
          multiFileShow, tvStatus, tvTime, tvUserName);
    }
    // The leftover id is resolved to its resource name for a readable NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
