/*
 * Gives typed access to the five child views of the activity_connect_success layout. Either
 * inflate overload inflates the layout and hands its root to bind, which finds each child by id in
 * turn. The binding is constructed only when all five are found; otherwise an exception reports
 * the first missing id.
 */
package com.teldatro.lib_graffiti.databinding;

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

import com.teldatro.lib_graffiti.R;

public final class ActivityConnectSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnectSuccess;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final TextView tvConnectFinish;

  @NonNull
  public final TextView tvConnectSuccess;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private ActivityConnectSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnectSuccess, @NonNull ImageView ivHomeBack,
      @NonNull TextView tvConnectFinish, @NonNull TextView tvConnectSuccess,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivConnectSuccess = ivConnectSuccess;
    this.ivHomeBack = ivHomeBack;
    this.tvConnectFinish = tvConnectFinish;
    this.tvConnectSuccess = tvConnectSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout params; any attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_connect_success, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return; id still holds the failed id, and with several absent
    // views only the earliest in this order is named.
    missingId: {
      id = R.id.iv_connect_success;
      ImageView ivConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectSuccess == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.tv_connect_finish;
      TextView tvConnectFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFinish == null) {
        break missingId;
      }

      id = R.id.tv_connect_success;
      TextView tvConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it is another type.
      return new ActivityConnectSuccessBinding((LinearLayout) rootView, ivConnectSuccess, ivHomeBack,
          tvConnectFinish, tvConnectSuccess, tvTitle);
    }
    // getResourceName maps the remaining id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
