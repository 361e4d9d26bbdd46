/*
 * Binds view_ninegrid_item, a FrameLayout root holding an ImageView, a LinearLayout and a
 * TextView, to typed fields. Inflation always goes through bind. bind checks the three ids in
 * order and throws a NullPointerException naming the first one absent. Otherwise it builds a
 * binding whose fields are never reassigned.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewNinegridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  private ViewNinegridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumb,
      @NonNull LinearLayout ll, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNinegridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNinegridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned View is this layout's root;
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ninegrid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNinegridItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and skips rootView itself, so ll must be a
      // descendant LinearLayout, separate from the FrameLayout root.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The order iv_thumb, ll, tv fixes which id is reported: a layout missing both ll and tv
      // reports ll. The cast requires the root to be a FrameLayout.
      return new ViewNinegridItemBinding((FrameLayout) rootView, ivThumb, ll, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
