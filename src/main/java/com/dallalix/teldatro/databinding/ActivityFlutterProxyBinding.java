/*
 * Binds the activity_flutter_proxy layout, a ConstraintLayout root, to a Button and two EditTexts.
 * inflate builds the tree and passes its root to bind, which finds each child by id and only
 * creates the binding when all three exist, so no field is ever null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityFlutterProxyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a different root type ends in
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etProxyIp;

  @NonNull
  public final EditText etProxyPort;

  private ActivityFlutterProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etProxyIp, @NonNull EditText etProxyPort) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etProxyIp = etProxyIp;
    this.etProxyPort = etProxyPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlutterProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlutterProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root rather than the parent; the parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_flutter_proxy, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlutterProxyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first null result breaks with id on that view. If
    // et_proxy_ip is missing, btn_confirm is found, the second lookup breaks, et_proxy_port is
    // never searched for, and the message names et_proxy_ip.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_proxy_ip;
      EditText etProxyIp = ViewBindings.findChildViewById(rootView, id);
      if (etProxyIp == null) {
        break missingId;
      }

      id = R.id.et_proxy_port;
      EditText etProxyPort = ViewBindings.findChildViewById(rootView, id);
      if (etProxyPort == null) {
        break missingId;
      }

      return new ActivityFlutterProxyBinding((ConstraintLayout) rootView, btnConfirm, etProxyIp,
          etProxyPort);
    }
    // Only reached by a break; getResourceName converts the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
