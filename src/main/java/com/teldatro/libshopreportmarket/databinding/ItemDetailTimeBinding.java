/*
 * Wraps the item_detail_time layout: a LinearLayout root holding two ImageViews, three TextViews
 * and two plain View children. The static inflate methods create the tree and delegate to bind.
 * bind fetches each child by id, in the order the fields are declared, and passes all of them to
 * the private constructor. Because the constructor is private, bind is the only way to create an
 * instance, so every instance has gone through the same lookups.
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

public final class ItemDetailTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReadType;

  @NonNull
  public final ImageView imgUserHead;

  /**
   * Typed only as View, so callers get no widget-specific methods; the same holds for viewLine.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  private ItemDetailTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReadType,
      @NonNull ImageView imgUserHead, @NonNull View line1, @NonNull TextView tvComment,
      @NonNull TextView tvDetailTime, @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgReadType = imgReadType;
    this.imgUserHead = imgUserHead;
    this.line1 = line1;
    this.tvComment = tvComment;
    this.tvDetailTime = tvDetailTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_read_type;
      ImageView imgReadType = ViewBindings.findChildViewById(rootView, id);
      if (imgReadType == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      // line1 and view_line are looked up as plain View, so a view of any type with these ids
      // satisfies the lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point. The root is cast rather than looked up,
      // since rootView is itself the layout root.
      return new ItemDetailTimeBinding((LinearLayout) rootView, imgReadType, imgUserHead, line1,
          tvComment, tvDetailTime, tvUserName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
