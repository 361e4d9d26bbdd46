/*
 * Binds the dialog_task_circle layout: a LinearLayout root and twelve children, arranged as four
 * ImageViews, four LinearLayouts and four TextViews whose names share the suffixes Day, Month,
 * Once and Week. A caller inflates through one of the inflate overloads or passes an existing root
 * to bind. bind resolves each child by id in the order the fields are declared, and returns an
 * instance only when all twelve are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class DialogTaskCircleBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object that was inflated or passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final and set once in the constructor, so a caller can read it directly but can never
   * swap it for another view.
   */
  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivOnce;

  @NonNull
  public final ImageView ivWeek;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llOnce;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeds. The parameters come in three groups of four views of the same type. A swap inside a
   * group would still compile, so the argument order in bind must follow this list.
   */
  private DialogTaskCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDay,
      @NonNull ImageView ivMonth, @NonNull ImageView ivOnce, @NonNull ImageView ivWeek,
      @NonNull LinearLayout llDay, @NonNull LinearLayout llMonth, @NonNull LinearLayout llOnce,
      @NonNull LinearLayout llWeek, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvOnce, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivDay = ivDay;
    this.ivMonth = ivMonth;
    this.ivOnce = ivOnce;
    this.ivWeek = ivWeek;
    this.llDay = llDay;
    this.llMonth = llMonth;
    this.llOnce = llOnce;
    this.llWeek = llWeek;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvOnce = tvOnce;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the returned root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot keeps the returned view equal to the layout root and not the
    // parent. Attaching happens just below, only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_task_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCircleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The checks stop at the first absent child. If ll_day and tv_week were both missing, only
    // ll_day would be reported, because it is looked up earlier.
    missingId: {
      id = R.id.iv_day;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_month;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.iv_once;
      ImageView ivOnce = ViewBindings.findChildViewById(rootView, id);
      if (ivOnce == null) {
        break missingId;
      }

      id = R.id.iv_week;
      ImageView ivWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivWeek == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_once;
      LinearLayout llOnce = ViewBindings.findChildViewById(rootView, id);
      if (llOnce == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Every lookup has passed. The cast to LinearLayout still requires the layout's top element
      // to be a LinearLayout or a subclass of it.
      return new DialogTaskCircleBinding((LinearLayout) rootView, ivDay, ivMonth, ivOnce, ivWeek,
          llDay, llMonth, llOnce, llWeek, tvDay, tvMonth, tvOnce, tvWeek);
    }
    // If tv_week alone were missing, the message would read "Missing required view with ID:
    // com.teldatro.lib_robot:id/tv_week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
