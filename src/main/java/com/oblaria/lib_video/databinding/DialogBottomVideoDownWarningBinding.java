/*
 * Gives typed access to the views of the dialog_bottom_video_down_warning layout: a LinearLayout
 * root plus eight child views, each held in a public final field. Both inflate overloads inflate
 * the layout and pass it to bind. bind looks up every child by id and builds an instance only when
 * all eight are found, so callers can read any field without a null check.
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

public final class DialogBottomVideoDownWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItemOne;

  @NonNull
  public final ImageView ivItemTwo;

  @NonNull
  public final LinearLayout llItemOne;

  @NonNull
  public final LinearLayout llItemTwo;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvRuleTip;

  private DialogBottomVideoDownWarningBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivItemOne,
      @NonNull ImageView ivItemTwo, @NonNull LinearLayout llItemOne,
      @NonNull LinearLayout llItemTwo, @NonNull TextView tvDownTime, @NonNull TextView tvRuleTip) {
    this.rootView = rootView;
    this.btvConfirm = btvConfirm;
    this.ivClose = ivClose;
    this.ivItemOne = ivItemOne;
    this.ivItemTwo = ivItemTwo;
    this.llItemOne = llItemOne;
    this.llItemTwo = llItemTwo;
    this.tvDownTime = tvDownTime;
    this.tvRuleTip = tvRuleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomVideoDownWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomVideoDownWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the root returned
    // is the layout's own top view rather than parent. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_video_down_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomVideoDownWarningBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.btv_confirm;
      // Lookups run in a fixed order and stop at the first miss. For example, if btv_confirm is
      // found but iv_close is not, id holds R.id.iv_close at the break, and the six later ids are
      // never searched.
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_item_one;
      ImageView ivItemOne = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOne == null) {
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

      id = R.id.ll_item_two;
      LinearLayout llItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (llItemTwo == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogBottomVideoDownWarningBinding((LinearLayout) rootView, btvConfirm, ivClose,
          ivItemOne, ivItemTwo, llItemOne, llItemTwo, tvDownTime, tvRuleTip);
    }
    // Turns the failed id into its full resource name, in the form package:id/iv_close, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
