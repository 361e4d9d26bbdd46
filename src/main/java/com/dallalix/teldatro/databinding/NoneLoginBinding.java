/*
 * Binds the none_login layout, whose LinearLayout root doubles as the container field and holds
 * one required Button. bind takes the container by casting the root, then looks up the button and
 * throws a NullPointerException naming its id if absent. Both inflate overloads end in bind.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class NoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root cast.
   */
  @NonNull
  public final LinearLayout noneLoginContainer;

  @NonNull
  public final Button noneLoginGoBtn;

  private NoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noneLoginContainer, @NonNull Button noneLoginGoBtn) {
    this.rootView = rootView;
    this.noneLoginContainer = noneLoginContainer;
    this.noneLoginGoBtn = noneLoginGoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.none_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneLoginBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // before the button is searched for.
    LinearLayout noneLoginContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.none_login_go_btn;
      Button noneLoginGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (noneLoginGoBtn == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container, so both fields point
      // to one view.
      return new NoneLoginBinding((LinearLayout) rootView, noneLoginContainer, noneLoginGoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
