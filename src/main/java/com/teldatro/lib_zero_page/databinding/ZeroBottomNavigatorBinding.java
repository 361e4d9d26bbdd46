/*
 * Wraps the inflated bottom navigator, exposing one ImageButton and two TextViews as typed fields.
 * Both inflate overloads build zero_bottom_navigator detached, attach it only on request, and pass
 * the root to bind. bind finds the three children by ID in order and throws an error naming the
 * first one that is absent.
 */
package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_zero_page.R;

public final class ZeroBottomNavigatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMe;

  private ZeroBottomNavigatorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibAdd,
      @NonNull TextView tvContent, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.tvContent = tvContent;
    this.tvMe = tvMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZeroBottomNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the bar is inflated without a parent's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZeroBottomNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate so that bind gets the LinearLayout root rather than the parent
    // that inflate would return when attachToRoot is true.
    View root = inflater.inflate(R.layout.zero_bottom_navigator, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZeroBottomNavigatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // ib_add is checked first, so if both ib_add and tv_me are missing, the error names ib_add.
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a root of another
      // type gives ClassCastException instead of the missing-view error.
      return new ZeroBottomNavigatorBinding((LinearLayout) rootView, ibAdd, tvContent, tvMe);
    }
    // The full resource name is used, so a missing tv_content yields a message ending in
    // "id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
