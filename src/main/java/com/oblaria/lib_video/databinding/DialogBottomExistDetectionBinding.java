/*
 * Keeps typed references to thirteen child views of the dialog_bottom_exist_detection layout,
 * whose root must be a LinearLayout. These are two EditTexts, four ImageViews, one
 * ConstraintLayout and six TextViews. The inflate overloads create the view tree and pass it to
 * bind. bind resolves each id in turn and either calls the private constructor with all of them or
 * throws an exception for the first one that is absent. The resulting object never changes,
 * because every field is final.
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

public final class DialogBottomExistDetectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind after its cast to LinearLayout.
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

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null
   * before calling it.
   */
  private DialogBottomExistDetectionBinding(@NonNull LinearLayout rootView,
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
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomExistDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent means no container-derived layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomExistDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new layout root even when parent is given.
    // parent still supplies layout params, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.dialog_bottom_exist_detection, parent, false);
    // A true attachToParent with a null parent would call addView on null, so callers must pair
    // true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomExistDetectionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The labeled block gives every failed lookup one shared exit to the throw. id always names
    // the child most recently looked up.
    missingId: {
      // Checks run top to bottom and stop at the first null. With csl_second and tv_rule both
      // missing, the error names csl_second.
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

      // Executed only after all thirteen lookups succeed. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new DialogBottomExistDetectionBinding((LinearLayout) rootView, cslSecond, etMinute,
          etSecond, ivMinuteAdd, ivMinuteMinus, ivSecondAdd, ivSecondMinus, tvCancel, tvFrequency,
          tvRule, tvSecond, tvSure, tvTitle);
    }
    // Converts the failing numeric id into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
