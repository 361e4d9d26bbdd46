/*
 * Holds direct references to the thirteen child views of the dialog_bottom_duration_detection
 * layout, so callers can reach them without repeated id lookups. Both inflate overloads lead into
 * bind, which finds each child by id in a fixed order. It then either builds an instance or throws
 * an exception naming the first id it could not find. Every field is final and set once by the
 * private constructor, and bind is the only code that calls that constructor. The root view must
 * be a LinearLayout.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class DialogBottomDurationDetectionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was handed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslSecond;

  @NonNull
  public final EditText etMinute;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final ImageView ivMinuteAdd;

  @NonNull
  public final ImageView ivMinuteMinus;

  @NonNull
  public final ImageView ivSecondAdd;

  @NonNull
  public final ImageView ivSecondMinus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomDurationDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslSecond, @NonNull EditText etMinute,
      @NonNull EditText etSecond, @NonNull ImageView ivMinuteAdd, @NonNull ImageView ivMinuteMinus,
      @NonNull ImageView ivSecondAdd, @NonNull ImageView ivSecondMinus, @NonNull TextView tvCancel,
      @NonNull TextView tvFrequency, @NonNull TextView tvRule, @NonNull TextView tvSecond,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslSecond = cslSecond;
    this.etMinute = etMinute;
    this.etSecond = etSecond;
    this.ivMinuteAdd = ivMinuteAdd;
    this.ivMinuteMinus = ivMinuteMinus;
    this.ivSecondAdd = ivSecondAdd;
    this.ivSecondMinus = ivSecondMinus;
    this.tvCancel = tvCancel;
    this.tvFrequency = tvFrequency;
    this.tvRule = tvRule;
    this.tvSecond = tvSecond;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDurationDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view is
    // attached nowhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDurationDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and is told not to attach. Attaching is
    // done by hand below, so bind always runs on the layout's own root and never on parent.
    View root = inflater.inflate(R.layout.dialog_bottom_duration_detection, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDurationDetectionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so after any break it holds the id that just failed.
    // The return at the end of the block is reached only when all thirteen lookups succeed.
    missingId: {
      // Lookups stop at the first null. If both et_minute and tv_title are absent, the error names
      // et_minute, because it is checked second and tv_title last.
      id = R.id.csl_second;
      ConstraintLayout cslSecond = ViewBindings.findChildViewById(rootView, id);
      if (cslSecond == null) {
        break missingId;
      }

      id = R.id.et_minute;
      EditText etMinute = ViewBindings.findChildViewById(rootView, id);
      if (etMinute == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText etSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.iv_minute_add;
      ImageView ivMinuteAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteAdd == null) {
        break missingId;
      }

      id = R.id.iv_minute_minus;
      ImageView ivMinuteMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinuteMinus == null) {
        break missingId;
      }

      id = R.id.iv_second_add;
      ImageView ivSecondAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondAdd == null) {
        break missingId;
      }

      id = R.id.iv_second_minus;
      ImageView ivSecondMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondMinus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when
      // every child id was found.
      return new DialogBottomDurationDetectionBinding((LinearLayout) rootView, cslSecond, etMinute,
          etSecond, ivMinuteAdd, ivMinuteMinus, ivSecondAdd, ivSecondMinus, tvCancel, tvFrequency,
          tvRule, tvSecond, tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. The message then
    // reads like "Missing required view with ID: <package>:id/et_minute".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
