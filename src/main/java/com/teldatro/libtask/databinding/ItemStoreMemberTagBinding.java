/*
 * Wraps the item_store_member_tag layout, whose LinearLayout root must contain a TextView with id
 * tv_tag; inflate hands the root to bind, which checks for that view and keeps it in tvTag.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemStoreMemberTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  private ItemStoreMemberTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMemberTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMemberTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only builds layout params from parent; the view is
    // added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_member_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMemberTagBinding bind(@NonNull View rootView) {
    TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
    // A missing tv_tag stops binding with a NullPointerException naming the id; the root cast
    // below throws ClassCastException if the root is not a LinearLayout.
    if (tvTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemStoreMemberTagBinding((LinearLayout) rootView, tvTag);
  }
}
