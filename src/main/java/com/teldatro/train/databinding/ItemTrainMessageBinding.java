/*
 * Holds typed references to the RelativeLayout root of the item_train_message layout and its four
 * named child views. inflate builds the layout and forwards it to bind, which resolves each id and
 * constructs the object only when all four are present. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemTrainMessageBinding implements ViewBinding {
  /**
   * Root handed back by getRoot, cast from bind's argument, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only through bind, after all four views are known to be non-null.
   */
  private ItemTrainMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRedDot,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRedDot = ivRedDot;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_train_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainMessageBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that a break leaves it pointing at the absent view.
    int id;
    // A null result breaks to the error path. Since lookups follow field order, a missing tv_name
    // is reported only if iv_red_dot and tv_detail were found.
    missingId: {
      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned views.
      return new ItemTrainMessageBinding((RelativeLayout) rootView, ivRedDot, tvDetail, tvName,
          tvTime);
    }
    // Converts the id to its package:type/name form, for example ending in id/tv_time when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
