/*
 * Binds the login-record row item_login_browser, a ConstraintLayout with one image and five text
 * views. bind checks the six ids one by one in a fixed order. It either returns a binding holding
 * all of them or throws, naming the first absent id; both inflate overloads reach it with the new
 * root. The fields are final, so a binding always reflects the view tree it was built from and
 * must be rebuilt for a new root.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * 网页登录记录
 */
public final class ItemLoginBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceLogo;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLoginIp;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvWebOut;

  private ItemLoginBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceLogo, @NonNull TextView tvDeviceName, @NonNull TextView tvLoginIp,
      @NonNull TextView tvLoginTime, @NonNull TextView tvTime2, @NonNull TextView tvWebOut) {
    this.rootView = rootView;
    this.ivDeviceLogo = ivDeviceLogo;
    this.tvDeviceName = tvDeviceName;
    this.tvLoginIp = tvLoginIp;
    this.tvLoginTime = tvLoginTime;
    this.tvTime2 = tvTime2;
    this.tvWebOut = tvWebOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns a fresh view on each call. When attachToParent is true, the parent gains it as its
    // last child.
    View root = inflater.inflate(R.layout.item_login_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginBrowserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_device_logo;
      // Each found view is kept in a local so the constructor receives them all at once, after
      // every check has passed.
      ImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_login_ip;
      TextView tvLoginIp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginIp == null) {
        break missingId;
      }

      id = R.id.tv_login_time;
      TextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_web_out;
      TextView tvWebOut = ViewBindings.findChildViewById(rootView, id);
      if (tvWebOut == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked, so the layout's top view must be of that type.
      return new ItemLoginBrowserBinding((ConstraintLayout) rootView, ivDeviceLogo, tvDeviceName,
          tvLoginIp, tvLoginTime, tvTime2, tvWebOut);
    }
    // Runs only after a break, with id still holding the value that failed. For example, it holds
    // R.id.tv_login_ip if the first two lookups succeeded and the third did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
