/*
 * Binds the header layout, which is inflated straight into a parent supplied by the caller and
 * then looked up from that parent. Because inflate binds the parent, getRoot returns the caller's
 * container rather than a view created here. commonHeaderLayout is the one required child.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.HeaderLayout;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderLayout commonHeaderLayout;

  private HeaderBinding(@NonNull View rootView, @NonNull HeaderLayout commonHeaderLayout) {
    this.rootView = rootView;
    this.commonHeaderLayout = commonHeaderLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with a message naming it, whatever the
    // annotation says.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the search in
    // bind starts from parent.
    inflater.inflate(R.layout.header, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_header_layout;
      HeaderLayout commonHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonHeaderLayout == null) {
        break missingId;
      }

      return new HeaderBinding(rootView, commonHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
