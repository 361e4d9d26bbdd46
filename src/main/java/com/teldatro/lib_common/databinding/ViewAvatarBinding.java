/*
 * Binds the view_avatar layout, an image view plus a RoundTextView, into an existing container
 * rather than a root of its own. inflate adds the layout's views directly into parent and then
 * binds parent, so getRoot returns the caller's container.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.RoundTextView;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView civAvatar;

  @NonNull
  public final RoundTextView ctvAvatarNoIcon;

  private ViewAvatarBinding(@NonNull View rootView, @NonNull ImageView civAvatar,
      @NonNull RoundTextView ctvAvatarNoIcon) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ctvAvatarNoIcon = ctvAvatarNoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before anything is inflated or
    // added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the result to parent. bind is then given parent, not the
    // returned view, so both children are searched for among parent's descendants.
    inflater.inflate(R.layout.view_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_avatar;
      ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ctv_avatar_no_icon;
      RoundTextView ctvAvatarNoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctvAvatarNoIcon == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container that holds both IDs can be
      // bound.
      return new ViewAvatarBinding(rootView, civAvatar, ctvAvatarNoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
