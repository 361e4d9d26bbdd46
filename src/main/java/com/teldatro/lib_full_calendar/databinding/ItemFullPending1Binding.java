/*
 * Wraps one inflated item_full_pending1 row: its ConstraintLayout root plus an ImageView and five
 * TextViews. Both inflate overloads pass through bind, which takes the root itself as ctlPra, then
 * resolves the six children in order and throws naming the first one absent. Because ctlPra is the
 * root, the ctlPra field and getRoot return the same object.
 */
package com.teldatro.lib_full_calendar.databinding;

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

import com.teldatro.lib_full_calendar.R;

public final class ItemFullPending1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same instance as rootView. bind assigns it from the root instead of searching for
   * it, so this field can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout ctlPra;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvRecommen;

  @NonNull
  public final TextView tvTypeName;

  private ItemFullPending1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPra, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDeadline, @NonNull TextView tvRecommen,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ctlPra = ctlPra;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDeadline = tvDeadline;
    this.tvRecommen = tvRecommen;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullPending1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullPending1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the row view; parent only contributes layout
    // params, and attachToParent true requires it to be non-null for addView below.
    View root = inflater.inflate(R.layout.item_full_pending1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullPending1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as ctlPra, so it is cast before any lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any missing-id check.
      ConstraintLayout ctlPra = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a break reports that view. For example, with
      // iv_icon and tv_content found but tv_create_time absent, the message names tv_create_time.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_recommen;
      TextView tvRecommen = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommen == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object as ctlPra.
      return new ItemFullPending1Binding((ConstraintLayout) rootView, ctlPra, ivIcon, tvContent,
          tvCreateTime, tvDeadline, tvRecommen, tvTypeName);
    }
    // getResourceName returns the full package:type/entry name for the failing id, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
