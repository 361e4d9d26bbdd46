/*
 * Gives typed access to the views of the view_offline_sign layout, whose root is a LinearLayout.
 * The inflate methods build the layout and hand its root to bind. bind looks up each required
 * child by id and passes them all to the private constructor, so every field is final and fixed
 * once built. If any required child is absent, bind throws a NullPointerException naming the first
 * missing id rather than returning a partial binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ViewOfflineSignBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind fills it by casting the view it
   * receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivSignIcon;

  @NonNull
  public final ImageView ivSignIconExpand;

  @NonNull
  public final ImageView ivSignQrExpand;

  @NonNull
  public final LinearLayout llAlreadySignExpand;

  @NonNull
  public final LinearLayout llNotSignExpand;

  @NonNull
  public final LinearLayout llSignAlreadyArrival;

  @NonNull
  public final LinearLayout llSignAlreadyArrivalExpand;

  @NonNull
  public final RelativeLayout rlSignExpand;

  @NonNull
  public final RelativeLayout rlSignFold;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout rlSignHeight;

  @NonNull
  public final TextView tvSignAlready;

  @NonNull
  public final TextView tvSignAlreadyExpand;

  @NonNull
  public final TextView tvSignAlreadyName;

  @NonNull
  public final TextView tvSignAlreadyNameExpand;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvSignNameExpand;

  @NonNull
  public final TextView tvSignNotArrival;

  @NonNull
  public final TextView tvSignNotArrivalExpand;

  @NonNull
  public final TextView tvSignNotYet;

  @NonNull
  public final TextView tvSignNotYetExpand;

  @NonNull
  public final TextView tvSignNotYetName;

  @NonNull
  public final TextView tvSignNotYetNameExpand;

  @NonNull
  public final TextView tvSignQrDownload;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignTimeExpand;

  /**
   * The argument order must match the call in bind, because many neighbouring parameters share a
   * type and a swap would still compile but wire the wrong view to a field.
   */
  private ViewOfflineSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull ImageView ivSignIcon, @NonNull ImageView ivSignIconExpand,
      @NonNull ImageView ivSignQrExpand, @NonNull LinearLayout llAlreadySignExpand,
      @NonNull LinearLayout llNotSignExpand, @NonNull LinearLayout llSignAlreadyArrival,
      @NonNull LinearLayout llSignAlreadyArrivalExpand, @NonNull RelativeLayout rlSignExpand,
      @NonNull RelativeLayout rlSignFold, @NonNull LinearLayout rlSignHeight,
      @NonNull TextView tvSignAlready, @NonNull TextView tvSignAlreadyExpand,
      @NonNull TextView tvSignAlreadyName, @NonNull TextView tvSignAlreadyNameExpand,
      @NonNull TextView tvSignName, @NonNull TextView tvSignNameExpand,
      @NonNull TextView tvSignNotArrival, @NonNull TextView tvSignNotArrivalExpand,
      @NonNull TextView tvSignNotYet, @NonNull TextView tvSignNotYetExpand,
      @NonNull TextView tvSignNotYetName, @NonNull TextView tvSignNotYetNameExpand,
      @NonNull TextView tvSignQrDownload, @NonNull TextView tvSignTime,
      @NonNull TextView tvSignTimeExpand) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.ivSignIcon = ivSignIcon;
    this.ivSignIconExpand = ivSignIconExpand;
    this.ivSignQrExpand = ivSignQrExpand;
    this.llAlreadySignExpand = llAlreadySignExpand;
    this.llNotSignExpand = llNotSignExpand;
    this.llSignAlreadyArrival = llSignAlreadyArrival;
    this.llSignAlreadyArrivalExpand = llSignAlreadyArrivalExpand;
    this.rlSignExpand = rlSignExpand;
    this.rlSignFold = rlSignFold;
    this.rlSignHeight = rlSignHeight;
    this.tvSignAlready = tvSignAlready;
    this.tvSignAlreadyExpand = tvSignAlreadyExpand;
    this.tvSignAlreadyName = tvSignAlreadyName;
    this.tvSignAlreadyNameExpand = tvSignAlreadyNameExpand;
    this.tvSignName = tvSignName;
    this.tvSignNameExpand = tvSignNameExpand;
    this.tvSignNotArrival = tvSignNotArrival;
    this.tvSignNotArrivalExpand = tvSignNotArrivalExpand;
    this.tvSignNotYet = tvSignNotYet;
    this.tvSignNotYetExpand = tvSignNotYetExpand;
    this.tvSignNotYetName = tvSignNotYetName;
    this.tvSignNotYetNameExpand = tvSignNotYetNameExpand;
    this.tvSignQrDownload = tvSignQrDownload;
    this.tvSignTime = tvSignTime;
    this.tvSignTimeExpand = tvSignTimeExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewOfflineSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ViewOfflineSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build layout params for the root,
    // while the returned view stays the root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_offline_sign, parent, false);
    if (attachToParent) {
      // addView keeps the layout params made during inflation, so the root joins parent sized as
      // the layout file asks.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views under rootView in a fixed order and throws on the first one that
   * is absent; rootView must be a LinearLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ViewOfflineSignBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after an early exit it still names the view that
    // was not found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path; the
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.iv_qr;
      // Each null result ends the lookups at once and later ids are never checked: if both
      // iv_sign_icon and tv_sign_time were absent, only iv_sign_icon would be reported.
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon;
      ImageView ivSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon_expand;
      ImageView ivSignIconExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIconExpand == null) {
        break missingId;
      }

      id = R.id.iv_sign_qr_expand;
      ImageView ivSignQrExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivSignQrExpand == null) {
        break missingId;
      }

      id = R.id.ll_already_sign_expand;
      LinearLayout llAlreadySignExpand = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadySignExpand == null) {
        break missingId;
      }

      id = R.id.ll_not_sign_expand;
      LinearLayout llNotSignExpand = ViewBindings.findChildViewById(rootView, id);
      if (llNotSignExpand == null) {
        break missingId;
      }

      id = R.id.ll_sign_already_arrival;
      LinearLayout llSignAlreadyArrival = ViewBindings.findChildViewById(rootView, id);
      if (llSignAlreadyArrival == null) {
        break missingId;
      }

      id = R.id.ll_sign_already_arrival_expand;
      LinearLayout llSignAlreadyArrivalExpand = ViewBindings.findChildViewById(rootView, id);
      if (llSignAlreadyArrivalExpand == null) {
        break missingId;
      }

      id = R.id.rl_sign_expand;
      RelativeLayout rlSignExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlSignExpand == null) {
        break missingId;
      }

      id = R.id.rl_sign_fold;
      RelativeLayout rlSignFold = ViewBindings.findChildViewById(rootView, id);
      if (rlSignFold == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so this step can never break out; its cast
      // runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if a later id is also missing.
      LinearLayout rlSignHeight = (LinearLayout) rootView;

      id = R.id.tv_sign_already;
      TextView tvSignAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAlready == null) {
        break missingId;
      }

      id = R.id.tv_sign_already_expand;
      TextView tvSignAlreadyExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAlreadyExpand == null) {
        break missingId;
      }

      id = R.id.tv_sign_already_name;
      TextView tvSignAlreadyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAlreadyName == null) {
        break missingId;
      }

      id = R.id.tv_sign_already_name_expand;
      TextView tvSignAlreadyNameExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSignAlreadyNameExpand == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_sign_name_expand;
      TextView tvSignNameExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNameExpand == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_arrival;
      TextView tvSignNotArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotArrival == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_arrival_expand;
      TextView tvSignNotArrivalExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotArrivalExpand == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_yet;
      TextView tvSignNotYet = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotYet == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_yet_expand;
      TextView tvSignNotYetExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotYetExpand == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_yet_name;
      TextView tvSignNotYetName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotYetName == null) {
        break missingId;
      }

      id = R.id.tv_sign_not_yet_name_expand;
      TextView tvSignNotYetNameExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotYetNameExpand == null) {
        break missingId;
      }

      id = R.id.tv_sign_qr_download;
      TextView tvSignQrDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSignQrDownload == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_time_expand;
      TextView tvSignTimeExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTimeExpand == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views; rootView is passed twice, as the root and
      // as rlSignHeight, so both fields refer to one object.
      return new ViewOfflineSignBinding((LinearLayout) rootView, ivQr, ivSignIcon, ivSignIconExpand,
          ivSignQrExpand, llAlreadySignExpand, llNotSignExpand, llSignAlreadyArrival,
          llSignAlreadyArrivalExpand, rlSignExpand, rlSignFold, rlSignHeight, tvSignAlready,
          tvSignAlreadyExpand, tvSignAlreadyName, tvSignAlreadyNameExpand, tvSignName,
          tvSignNameExpand, tvSignNotArrival, tvSignNotArrivalExpand, tvSignNotYet,
          tvSignNotYetExpand, tvSignNotYetName, tvSignNotYetNameExpand, tvSignQrDownload,
          tvSignTime, tvSignTimeExpand);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/iv_qr when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a binding with null fields keeps the @NonNull annotations
    // on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
