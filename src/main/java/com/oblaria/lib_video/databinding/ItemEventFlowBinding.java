/*
 * Wraps the item_event_flow layout, a ConstraintLayout root with a FrameLayout, an
 * ImageFilterView, three TextViews and a plain View, in typed fields. Callers use one of the
 * inflate overloads or call bind on an existing view, and the inflate overloads themselves end in
 * bind. bind resolves the six children in the order fl_view, ifv_pic, tv_enter, tv_out, tv_time,
 * v_line. It throws on the first one that is absent instead of returning a partial binding.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class ItemEventFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any view class that carries the id v_line satisfies the lookup in bind.
   */
  @NonNull
  public final View vLine;

  private ItemEventFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flView, @NonNull ImageFilterView ifvPic, @NonNull TextView tvEnter,
      @NonNull TextView tvOut, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.flView = flView;
    this.ifvPic = ifvPic;
    this.tvEnter = tvEnter;
    this.tvOut = tvOut;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that attaching happens only through the explicit
    // addView below. A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventFlowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each missing child breaks out of this block with id still set to that child's id, so the
    // error names the earliest gap. For example, if tv_enter and tv_time are both absent, only
    // tv_enter is reported, because the search stops there.
    missingId: {
      id = R.id.fl_view;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout whose root is another type fails here
      // with ClassCastException.
      return new ItemEventFlowBinding((ConstraintLayout) rootView, flView, ifvPic, tvEnter, tvOut,
          tvTime, vLine);
    }
    // The numeric id is turned into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
