/*
 * Holds the views of one item_apply_record row: a RelativeLayout root, a View with id line and two
 * TextViews. The inflate methods build the tree and call bind, which looks up the children by id
 * and throws on the first one absent. Otherwise it returns a binding whose final fields stay tied
 * to that one tree.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ItemApplyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Not a child view: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlApplyLayout;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemApplyRecordBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlApplyLayout, @NonNull TextView tvApplyStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rlApplyLayout = rlApplyLayout;
    this.tvApplyStatus = tvApplyStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the row's own root comes back for bind; parent still shapes
   * its layout params, and addView attaches it only when asked.
   */
  @NonNull
  public static ItemApplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root with a cast, so no lookup or break is needed; a root that is not a
      // RelativeLayout throws ClassCastException, though only after line was found.
      RelativeLayout rlApplyLayout = (RelativeLayout) rootView;

      id = R.id.tv_apply_status;
      TextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemApplyRecordBinding((RelativeLayout) rootView, line, rlApplyLayout,
          tvApplyStatus, tvTitle);
    }
    // id here is the first absent one of line, tv_apply_status and tv_title, checked in that
    // order; for example, with line present and tv_apply_status absent, the message names
    // tv_apply_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
