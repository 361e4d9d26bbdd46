/*
 * Binds the item_see_again layout, a LinearLayout root with an ImageView, a nested LinearLayout
 * and two TextViews. The inflate overloads produce the tree, and bind resolves the four children,
 * throwing if one is absent. Because a child has the id root_view, the public field for that child
 * is named rootView, and the layout root itself is kept in the private rootView_ field.
 */
package com.teldatro.libshopreportmarket.databinding;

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

import com.teldatro.libshopreportmarket.R;

public final class ItemSeeAgainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is not the same view as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgUserHead;

  /**
   * The child found with the id root_view, nested inside the layout root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReadTimes;

  @NonNull
  public final TextView tvUserName;

  private ItemSeeAgainBinding(@NonNull LinearLayout rootView_, @NonNull ImageView imgUserHead,
      @NonNull LinearLayout rootView, @NonNull TextView tvReadTimes,
      @NonNull TextView tvUserName) {
    this.rootView_ = rootView_;
    this.imgUserHead = imgUserHead;
    this.rootView = rootView;
    this.tvReadTimes = tvReadTimes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSeeAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeeAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_see_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeeAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_user_head;
      ImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      // Inside bind the names swap: the parameter rootView is the layout root, while this local
      // rootView_ holds the root_view child and is passed to the constructor as the public
      // rootView field.
      id = R.id.root_view;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_read_times;
      TextView tvReadTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTimes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The argument order matches the constructor: the cast layout root goes into rootView_, and
      // the looked-up child goes into rootView.
      return new ItemSeeAgainBinding((LinearLayout) rootView, imgUserHead, rootView_, tvReadTimes,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
