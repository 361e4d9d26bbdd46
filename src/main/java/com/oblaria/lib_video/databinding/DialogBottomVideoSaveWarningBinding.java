/*
 * Binds the dialog_bottom_video_save_warning layout: a LinearLayout root and nine named children
 * held in public final fields. An instance comes only from bind, reached directly or through
 * either inflate overload. bind searches for each child id in turn and throws, naming the first
 * absent id, before any partial instance can exist.
 */
package com.oblaria.lib_video.databinding;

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

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomVideoSaveWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvEnterSurveillance;

  @NonNull
  public final ImageView ivItemOne;

  @NonNull
  public final ImageView ivItemThree;

  @NonNull
  public final ImageView ivItemTwo;

  @NonNull
  public final LinearLayout llItemOne;

  @NonNull
  public final LinearLayout llItemThree;

  @NonNull
  public final LinearLayout llItemTwo;

  @NonNull
  public final TextView tvRuleTip;

  @NonNull
  public final TextView tvTip;

  private DialogBottomVideoSaveWarningBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvEnterSurveillance, @NonNull ImageView ivItemOne,
      @NonNull ImageView ivItemThree, @NonNull ImageView ivItemTwo,
      @NonNull LinearLayout llItemOne, @NonNull LinearLayout llItemThree,
      @NonNull LinearLayout llItemTwo, @NonNull TextView tvRuleTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btvEnterSurveillance = btvEnterSurveillance;
    this.ivItemOne = ivItemOne;
    this.ivItemThree = ivItemThree;
    this.ivItemTwo = ivItemTwo;
    this.llItemOne = llItemOne;
    this.llItemThree = llItemThree;
    this.llItemTwo = llItemTwo;
    this.tvRuleTip = tvRuleTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomVideoSaveWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from. The root's
    // layout_ attributes take effect only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomVideoSaveWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_video_save_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVideoSaveWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is cast to the declared type on assignment. A view with this id but an
      // incompatible class therefore throws ClassCastException instead of taking the missing-id
      // path.
      id = R.id.btv_enter_surveillance;
      BorderTextView btvEnterSurveillance = ViewBindings.findChildViewById(rootView, id);
      if (btvEnterSurveillance == null) {
        break missingId;
      }

      id = R.id.iv_item_one;
      ImageView ivItemOne = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOne == null) {
        break missingId;
      }

      id = R.id.iv_item_three;
      ImageView ivItemThree = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThree == null) {
        break missingId;
      }

      id = R.id.iv_item_two;
      ImageView ivItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTwo == null) {
        break missingId;
      }

      id = R.id.ll_item_one;
      LinearLayout llItemOne = ViewBindings.findChildViewById(rootView, id);
      if (llItemOne == null) {
        break missingId;
      }

      // If ll_item_three is absent, the break leaves id at R.id.ll_item_three, so the message
      // names it and ll_item_two, tv_rule_tip and tv_tip are never searched.
      id = R.id.ll_item_three;
      LinearLayout llItemThree = ViewBindings.findChildViewById(rootView, id);
      if (llItemThree == null) {
        break missingId;
      }

      id = R.id.ll_item_two;
      LinearLayout llItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (llItemTwo == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root passed in to be a
      // LinearLayout.
      return new DialogBottomVideoSaveWarningBinding((LinearLayout) rootView, btvEnterSurveillance,
          ivItemOne, ivItemThree, ivItemTwo, llItemOne, llItemThree, llItemTwo, tvRuleTip, tvTip);
    }
    // Names the missing view by its full resource name. getResourceName throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
