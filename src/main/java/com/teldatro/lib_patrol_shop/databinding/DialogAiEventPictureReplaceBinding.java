/*
 * Wraps an event picture replacement dialog whose LinearLayout root contains a RecyclerView and
 * five TextViews, with one field per child. Instances are only built through bind: the two inflate
 * methods create the root and hand it over. bind walks the six ids in their declared order and
 * stops at the first one it cannot find. The private constructor therefore only ever receives
 * non-null views, which the @NonNull fields rely on.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class DialogAiEventPictureReplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEventTotal;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  private DialogAiEventPictureReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEvents, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEventTotal, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvEvents = rvEvents;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEventTotal = tvEventTotal;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiEventPictureReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiEventPictureReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by addView below rather than by the inflater. Inflating with
    // attachToRoot true would return parent instead of the new root.
    View root = inflater.inflate(R.layout.dialog_ai_event_picture_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiEventPictureReplaceBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the exception, so no
    // lookup after a failed one runs.
    missingId: {
      id = R.id.rv_events;
      // ViewBindings.findChildViewById returns null when nothing under rootView matches; it does
      // not throw.
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_event_total;
      TextView tvEventTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTotal == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new DialogAiEventPictureReplaceBinding((LinearLayout) rootView, rvEvents, tvCancel,
          tvConfirm, tvEventTotal, tvSelectedCount, tvTitle);
    }
    // Example: if the RecyclerView is absent, id still holds its id, so the message names
    // rv_events and none of the TextView ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
