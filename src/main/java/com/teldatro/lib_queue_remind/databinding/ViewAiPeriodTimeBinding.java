/*
 * Binds the view_ai_period_time layout: inflate builds the views and hands the LinearLayout root
 * to bind, which finds one ImageView and two TextViews by id and stores them in final fields. Any
 * of the three entry points fails with an exception naming the first id that the layout does not
 * contain.
 */
package com.teldatro.lib_queue_remind.databinding;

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

import com.teldatro.lib_queue_remind.R;

public final class ViewAiPeriodTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiPeriodTimeRemove;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public final TextView tvAiPeriodTime;

  private ViewAiPeriodTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiPeriodTimeRemove, @NonNull TextView tvAiName,
      @NonNull TextView tvAiPeriodTime) {
    this.rootView = rootView;
    this.ivAiPeriodTimeRemove = ivAiPeriodTimeRemove;
    this.tvAiName = tvAiName;
    this.tvAiPeriodTime = tvAiPeriodTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiPeriodTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPeriodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root rather than parent;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.view_ai_period_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiPeriodTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view; if only
    // tv_ai_period_time is absent, the first two lookups succeed and the message names
    // tv_ai_period_time.
    missingId: {
      id = R.id.iv_ai_period_time_remove;
      ImageView ivAiPeriodTimeRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPeriodTimeRemove == null) {
        break missingId;
      }

      id = R.id.tv_ai_name;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      id = R.id.tv_ai_period_time;
      TextView tvAiPeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPeriodTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ViewAiPeriodTimeBinding((LinearLayout) rootView, ivAiPeriodTimeRemove, tvAiName,
          tvAiPeriodTime);
    }
    // Resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
