/*
 * Binds the toast_goldcoin_get layout, a RelativeLayout root holding one required
 * AppCompatTextView. Each inflate overload builds the tree and passes it to bind, which throws if
 * the text view is absent.
 */
package com.teldatro.lib_base_webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_base_webview.R;

public final class ToastGoldcoinGetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, so a view with this id of another class fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvGoldtoastGet;

  private ToastGoldcoinGetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvGoldtoastGet) {
    this.rootView = rootView;
    this.tvGoldtoastGet = tvGoldtoastGet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastGoldcoinGetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastGoldcoinGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so root is always this
    // RelativeLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_goldcoin_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastGoldcoinGetBinding bind(@NonNull View rootView) {
    // Only one child, so a failed lookup throws right away, naming tv_goldtoast_get.
    int id = R.id.tv_goldtoast_get;
    AppCompatTextView tvGoldtoastGet = ViewBindings.findChildViewById(rootView, id);
    if (tvGoldtoastGet == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ToastGoldcoinGetBinding((RelativeLayout) rootView, tvGoldtoastGet);
  }
}
