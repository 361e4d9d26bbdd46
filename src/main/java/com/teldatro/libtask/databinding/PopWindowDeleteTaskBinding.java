/*
 * Maps the pop_window_delete_task layout onto typed fields: a FrameLayout root, the LinearLayout
 * llItem1 and three TextViews. Control runs from either inflate overload through bind to the
 * private constructor, or straight into bind for an existing tree. bind finds each child by ID in
 * turn and throws as soon as one is missing, so every field of a built instance is set.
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

public final class PopWindowDeleteTaskBinding implements ViewBinding {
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

  private PopWindowDeleteTaskBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llItem1,
      @NonNull TextView tvDelete, @NonNull TextView tvOncePass, @NonNull TextView tvReadRecord) {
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
  public static PopWindowDeleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDeleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view. Attaching is done separately
    // below, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_delete_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDeleteTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID of the first missing
    // child and the later lookups are skipped.
    missingId: {
      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // A child with this ID that is not a TextView throws ClassCastException on assignment rather
      // than counting as missing.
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

      // The FrameLayout cast runs last, so a root of another type is detected only once all four
      // children exist.
      return new PopWindowDeleteTaskBinding((FrameLayout) rootView, llItem1, tvDelete, tvOncePass,
          tvReadRecord);
    }
    // The message carries the resource name, not the number, so the missing view can be identified
    // from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
