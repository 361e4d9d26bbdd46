/*
 * Binds the item_menu_text layout, a ConstraintLayout root, to typed references for a content text
 * view and an icon image. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind finds content_tv, then ico_iv, and throws a NullPointerException naming the
 * first it cannot find.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ItemMenuTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView icoIv;

  private ItemMenuTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull ImageView icoIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.icoIv = icoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater. It is added
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_menu_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ico_iv;
      ImageView icoIv = ViewBindings.findChildViewById(rootView, id);
      if (icoIv == null) {
        break missingId;
      }

      return new ItemMenuTextBinding((ConstraintLayout) rootView, contentTv, icoIv);
    }
    // getResourceName gives a name of the form package:id/ico_iv, so the message shows which of
    // the two views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
