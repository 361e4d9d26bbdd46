/*
 * Binds the view_subtitle_left_header layout: a RelativeLayout root holding two AppCompatTextView
 * children, three CircleImageView children and one CircleTextView. bind resolves all six ids
 * against the root in a fixed order and constructs the binding only when every one is found, so
 * each public field is non-null after construction. The inflate overloads differ only in whether a
 * parent supplies layout params and receives the root.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.CircleTextView;

public final class ViewSubtitleLeftHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView deviceTv;

  /**
   * firstIv, secondIv and thirdIv share one type, so swapping their ids in the layout would still
   * bind without error.
   */
  @NonNull
  public final CircleImageView firstIv;

  @NonNull
  public final CircleTextView moreTv;

  @NonNull
  public final CircleImageView secondIv;

  @NonNull
  public final AppCompatTextView shopNameTv;

  @NonNull
  public final CircleImageView thirdIv;

  private ViewSubtitleLeftHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView deviceTv, @NonNull CircleImageView firstIv,
      @NonNull CircleTextView moreTv, @NonNull CircleImageView secondIv,
      @NonNull AppCompatTextView shopNameTv, @NonNull CircleImageView thirdIv) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.firstIv = firstIv;
    this.moreTv = moreTv;
    this.secondIv = secondIv;
    this.shopNameTv = shopNameTv;
    this.thirdIv = thirdIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleLeftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleLeftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the root is returned detached. When it is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_subtitle_left_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubtitleLeftHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failure can name the missing one.
    int id;
    // Six checks run in the id order device_tv, first_iv, more_tv, second_iv, shop_name_tv,
    // third_iv. For example, if only second_iv and third_iv are missing, the break leaves id at
    // second_iv.
    missingId: {
      id = R.id.device_tv;
      AppCompatTextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.first_iv;
      CircleImageView firstIv = ViewBindings.findChildViewById(rootView, id);
      if (firstIv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      // A view with id more_tv that is not a CircleTextView fails the implicit cast on this
      // assignment with ClassCastException.
      CircleTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.second_iv;
      CircleImageView secondIv = ViewBindings.findChildViewById(rootView, id);
      if (secondIv == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      AppCompatTextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.third_iv;
      CircleImageView thirdIv = ViewBindings.findChildViewById(rootView, id);
      if (thirdIv == null) {
        break missingId;
      }

      return new ViewSubtitleLeftHeaderBinding((RelativeLayout) rootView, deviceTv, firstIv, moreTv,
          secondIv, shopNameTv, thirdIv);
    }
    // The message carries the resource name, e.g. ending in id/first_iv, so the missing child can
    // be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
