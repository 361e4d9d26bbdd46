/*
 * Gives typed access to the views of the activity_goods_train layout. The inflate overloads build
 * the view tree and pass it to bind, which looks up eleven child views and hands them, together
 * with the root, to the private constructor. The constructor is reached only after every lookup
 * has returned non-null, so callers can use each public field without null checks. ivPat,
 * ivTransmit and ivTry are typed as ThreeGradientTextView, so the layout must use that class for
 * those three ids.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_goods_train.R;
import com.teldatro.widget.gradientText.ThreeGradientTextView;

public final class ActivityGoodsTrainBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way to reach the top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslAlbum;

  @NonNull
  public final ConstraintLayout cslCollect;

  @NonNull
  public final ConstraintLayout cslRecognition;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ThreeGradientTextView ivPat;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ThreeGradientTextView ivTransmit;

  @NonNull
  public final ThreeGradientTextView ivTry;

  @NonNull
  public final TextView tvDistinguish;

  @NonNull
  public final TextView tvPat;

  @NonNull
  public final TextView tvTransmit;

  private ActivityGoodsTrainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslAlbum, @NonNull ConstraintLayout cslCollect,
      @NonNull ConstraintLayout cslRecognition, @NonNull ImageView ivBack,
      @NonNull ThreeGradientTextView ivPat, @NonNull ImageView ivRecord,
      @NonNull ThreeGradientTextView ivTransmit, @NonNull ThreeGradientTextView ivTry,
      @NonNull TextView tvDistinguish, @NonNull TextView tvPat, @NonNull TextView tvTransmit) {
    this.rootView = rootView;
    this.cslAlbum = cslAlbum;
    this.cslCollect = cslCollect;
    this.cslRecognition = cslRecognition;
    this.ivBack = ivBack;
    this.ivPat = ivPat;
    this.ivRecord = ivRecord;
    this.ivTransmit = ivTransmit;
    this.ivTry = ivTry;
    this.tvDistinguish = tvDistinguish;
    this.tvPat = tvPat;
    this.tvTransmit = tvTransmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload: the returned root has no container LayoutParams and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false, because inflate with true would return the parent instead of
    // the layout's own root, which bind could not use. The parent still lets the inflater derive
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_goods_train, parent, false);
    // Requires a non-null parent when true; the one-argument overload passes false, so its null
    // parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsTrainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so on a break the exception can name exactly the
    // view that was not found; ids after the failing one are never searched.
    missingId: {
      id = R.id.csl_album;
      ConstraintLayout cslAlbum = ViewBindings.findChildViewById(rootView, id);
      if (cslAlbum == null) {
        break missingId;
      }

      id = R.id.csl_collect;
      ConstraintLayout cslCollect = ViewBindings.findChildViewById(rootView, id);
      if (cslCollect == null) {
        break missingId;
      }

      id = R.id.csl_recognition;
      ConstraintLayout cslRecognition = ViewBindings.findChildViewById(rootView, id);
      if (cslRecognition == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pat;
      ThreeGradientTextView ivPat = ViewBindings.findChildViewById(rootView, id);
      if (ivPat == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_transmit;
      ThreeGradientTextView ivTransmit = ViewBindings.findChildViewById(rootView, id);
      if (ivTransmit == null) {
        break missingId;
      }

      id = R.id.iv_try;
      ThreeGradientTextView ivTry = ViewBindings.findChildViewById(rootView, id);
      if (ivTry == null) {
        break missingId;
      }

      id = R.id.tv_distinguish;
      TextView tvDistinguish = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinguish == null) {
        break missingId;
      }

      id = R.id.tv_pat;
      TextView tvPat = ViewBindings.findChildViewById(rootView, id);
      if (tvPat == null) {
        break missingId;
      }

      id = R.id.tv_transmit;
      TextView tvTransmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransmit == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGoodsTrainBinding((LinearLayout) rootView, cslAlbum, cslCollect,
          cslRecognition, ivBack, ivPat, ivRecord, ivTransmit, ivTry, tvDistinguish, tvPat,
          tvTransmit);
    }
    // Builds the message from the resource name, e.g. a missing csl_collect gives a message ending
    // in :id/csl_collect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
