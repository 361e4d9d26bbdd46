/*
 * Binds the layout_custom_one_login_header layout. inflate creates the tree, and bind finds four
 * required children (a LinearLayout, two TextViews and an ImageButton) under the RelativeLayout
 * root. The private constructor stores them in final fields. Lookups run in field order and stop
 * at the first one that fails.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class LayoutCustomOneLoginHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout helloUserLayoutOneLogin;

  @NonNull
  public final TextView helloUserOneLogin;

  @NonNull
  public final ImageButton loginChangeServerOneLogin;

  @NonNull
  public final TextView tvNewUserTipsOneLogin;

  private LayoutCustomOneLoginHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout helloUserLayoutOneLogin, @NonNull TextView helloUserOneLogin,
      @NonNull ImageButton loginChangeServerOneLogin, @NonNull TextView tvNewUserTipsOneLogin) {
    this.rootView = rootView;
    this.helloUserLayoutOneLogin = helloUserLayoutOneLogin;
    this.helloUserOneLogin = helloUserOneLogin;
    this.loginChangeServerOneLogin = loginChangeServerOneLogin;
    this.tvNewUserTipsOneLogin = tvNewUserTipsOneLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomOneLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the returned root is detached and takes no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomOneLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters for the root here; attaching stays manual,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_custom_one_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomOneLoginHeaderBinding bind(@NonNull View rootView) {
    // If the third lookup fails, id still holds login_change_server_one_login, so the message
    // names that button and the fourth lookup never runs.
    int id;
    missingId: {
      id = R.id.hello_user_layout_one_login;
      LinearLayout helloUserLayoutOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (helloUserLayoutOneLogin == null) {
        break missingId;
      }

      id = R.id.hello_user_one_login;
      TextView helloUserOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (helloUserOneLogin == null) {
        break missingId;
      }

      id = R.id.login_change_server_one_login;
      ImageButton loginChangeServerOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginChangeServerOneLogin == null) {
        break missingId;
      }

      id = R.id.tv_new_user_tips_one_login;
      TextView tvNewUserTipsOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTipsOneLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout, matching the return type of
      // getRoot.
      return new LayoutCustomOneLoginHeaderBinding((RelativeLayout) rootView, helloUserLayoutOneLogin,
          helloUserOneLogin, loginChangeServerOneLogin, tvNewUserTipsOneLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
