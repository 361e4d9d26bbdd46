/*
 * Binds the pop_window_delete_modify_record_task layout, a FrameLayout root holding one
 * LinearLayout and three TextViews, to typed final fields. inflate creates the tree from the
 * layout resource and forwards it to bind; bind can also be called on a tree built elsewhere. bind
 * looks the four children up in a fixed order and fails on the first one that is absent. Only a
 * complete set reaches the private constructor.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class PopWindowDeleteModifyRecordTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOncePass;

  @NonNull
  public final TextView tvReadRecord;

  private PopWindowDeleteModifyRecordTaskBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItem1, @NonNull TextView tvDelete, @NonNull TextView tvOncePass,
      @NonNull TextView tvReadRecord) {
    this.rootView = rootView;
    this.llItem1 = llItem1;
    this.tvDelete = tvDelete;
    this.tvOncePass = tvOncePass;
    this.tvReadRecord = tvReadRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowDeleteModifyRecordTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDeleteModifyRecordTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root rather than the
    // parent. Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_delete_modify_record_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDeleteModifyRecordTaskBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the exception code, with
    // id still set to the child that was not found.
    missingId: {
      id = R.id.ll_item1;
      // The assignment casts to LinearLayout implicitly. A view with this ID of another type
      // throws ClassCastException instead of breaking out.
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_once_pass;
      TextView tvOncePass = ViewBindings.findChildViewById(rootView, id);
      if (tvOncePass == null) {
        break missingId;
      }

      id = R.id.tv_read_record;
      TextView tvReadRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvReadRecord == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new PopWindowDeleteModifyRecordTaskBinding((FrameLayout) rootView, llItem1, tvDelete,
          tvOncePass, tvReadRecord);
    }
    // For example, a layout lacking tv_once_pass yields a message ending in id/tv_once_pass,
    // because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
