/*
 * Exposes the views of dialog_bottom_list_ios: cancel and submit texts, two title texts, a
 * CardView and a WheelRollerView, under a LinearLayout root. Callers inflate through inflate or
 * hand an existing root to bind, which resolves all six children by ID. Code driving the dialog
 * reaches the wheel and the texts through the resulting public final fields.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.WheelRollerView;

public final class DialogBottomListIosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView titleTagTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The wheel widget from the project's wheelview package; its type must match the view declared
   * under wheel_view or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WheelRollerView wheelView;

  private DialogBottomListIosBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull CardView cardView, @NonNull TextView submitTv, @NonNull TextView titleTagTv,
      @NonNull TextView titleTv, @NonNull WheelRollerView wheelView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cardView = cardView;
    this.submitTv = submitTv;
    this.titleTagTv = titleTagTv;
    this.titleTv = titleTv;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false; addView below
    // attaches manually and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_list_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListIosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so a break leaves the first absent view's ID in it; if
    // cancel_tv and card_view exist but submit_tv does not, submit_tv is reported and the rest are
    // skipped.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_tag_tv;
      TextView titleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTagTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelRollerView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException instead of the
      // NullPointerException path.
      return new DialogBottomListIosBinding((LinearLayout) rootView, cancelTv, cardView, submitTv,
          titleTagTv, titleTv, wheelView);
    }
    // Resolves the ID in id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
