/*
 * Connects the item_event_view layout to typed fields, including a Lottie animation view: inflate
 * creates the tree and passes its root to bind, which checks five child ids in order and throws
 * naming the first one absent. The root must be a ConstraintLayout and is held twice, as the
 * private root and as rootLayout.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.lib_common.R;

public final class ItemEventViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bgViewBoard;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeTotalTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LottieAnimationView waveIv;

  private ItemEventViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View bgViewBoard, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView timeTotalTv, @NonNull TextView timeTv,
      @NonNull LottieAnimationView waveIv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgViewBoard = bgViewBoard;
    this.rootLayout = rootLayout;
    this.timeTotalTv = timeTotalTv;
    this.timeTv = timeTv;
    this.waveIv = waveIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true makes the addView call below fail with
   * NullPointerException.
   */
  @NonNull
  public static ItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since a true value would make inflate return the
    // parent and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.item_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_view_board;
      View bgViewBoard = ViewBindings.findChildViewById(rootView, id);
      if (bgViewBoard == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a child lookup, so it equals getRoot(); the cast throws
      // ClassCastException if the layout's root is another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.time_total_tv;
      TextView timeTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTotalTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.wave_iv;
      // The result type comes from the assignment, so a view with this id that is not a
      // LottieAnimationView fails here with ClassCastException rather than giving null.
      LottieAnimationView waveIv = ViewBindings.findChildViewById(rootView, id);
      if (waveIv == null) {
        break missingId;
      }

      return new ItemEventViewBinding((ConstraintLayout) rootView, bgView, bgViewBoard, rootLayout,
          timeTotalTv, timeTv, waveIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
