/*
 * Binds the home_tab layout to typed fields: a RelativeLayout root holding an icon, a title, an
 * unread marker image and a LinearLayout indicator. Inflation goes through the inflate overloads
 * into bind. bind checks the four children in order and either builds the binding or throws with
 * the name of the first missing id.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class HomeTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout tabIndicator;

  @NonNull
  public final ImageView tabUnread;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found each of the four views non-null.
   */
  private HomeTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout tabIndicator, @NonNull ImageView tabUnread, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabIndicator = tabIndicator;
    this.tabUnread = tabUnread;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and then attaches through addView, so bind always receives the tab's own
    // RelativeLayout root. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // These ids are declared in camelCase, and the error message uses the declared name, such as
      // id/tabIndicator.
      id = R.id.tabIndicator;
      LinearLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabUnread;
      ImageView tabUnread = ViewBindings.findChildViewById(rootView, id);
      if (tabUnread == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new HomeTabBinding((RelativeLayout) rootView, icon, tabIndicator, tabUnread, title);
    }
    // Turns the failing id into its package:type/name form for the exception, so only the first
    // absent view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
