/*
 * Gives typed access to the item_recyleview_header_white layout: a LinearLayout root holding one
 * ImageView and one TextView. The inflate overloads build the view tree and pass it to bind. bind
 * looks up both children by ID in a fixed order and creates the instance only when both exist.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ItemRecyleviewHeaderWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandClose;

  @NonNull
  public final TextView tvDate;

  private ItemRecyleviewHeaderWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandClose, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivExpandClose = ivExpandClose;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyleviewHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; whoever adds it to a container later
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyleviewHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the item root, with layout params taken from parent.
    // Attaching happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recyleview_header_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyleviewHeaderWhiteBinding bind(@NonNull View rootView) {
    int id;
    // ivExpandClose is checked before tvDate, so if both are absent, id and the message point at
    // iv_expand_close.
    missingId: {
      id = R.id.iv_expand_close;
      ImageView ivExpandClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemRecyleviewHeaderWhiteBinding((LinearLayout) rootView, ivExpandClose, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
