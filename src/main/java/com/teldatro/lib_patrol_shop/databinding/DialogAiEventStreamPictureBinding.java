/*
 * Wraps an event stream picture dialog: a LinearLayout root with a RecyclerView and six TextViews,
 * each held in a public final field. Callers get an instance from inflate, which inflates and then
 * binds, or from bind on a view that is already inflated. bind checks the seven ids one after
 * another and builds the binding only when all of them resolve. Otherwise it throws a
 * NullPointerException that carries the name of the first missing id, so a partly filled binding
 * can never exist.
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

public final class DialogAiEventStreamPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEventStreams;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  private DialogAiEventStreamPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEventStreams, @NonNull TextView tvBack, @NonNull TextView tvConfirm,
      @NonNull TextView tvEventTime, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvEventStreams = rvEventStreams;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvEventTime = tvEventTime;
    this.tvSelectedCount = tvSelectedCount;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiEventStreamPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With neither a parent nor attachment, the root comes back detached, and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiEventStreamPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attachToRoot false, lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.dialog_ai_event_stream_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiEventStreamPictureBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value is still visible on the
    // error path after a break.
    int id;
    missingId: {
      id = R.id.rv_event_streams;
      // The lookups run in this order, so when several views are absent, only the earliest one in
      // the sequence is reported.
      RecyclerView rvEventStreams = ViewBindings.findChildViewById(rootView, id);
      if (rvEventStreams == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are non-null here, which matches the constructor's @NonNull parameters.
      return new DialogAiEventStreamPictureBinding((LinearLayout) rootView, rvEventStreams, tvBack,
          tvConfirm, tvEventTime, tvSelectedCount, tvShopName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
