/*
 * Wraps the item_common_null layout: a LinearLayout root with an ImageView and a TextView. inflate
 * builds that tree and passes it to bind, which looks up both children and either constructs the
 * binding with all fields set or throws naming the missing ID.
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

public final class ItemCommonNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sevenallIvNodata;

  @NonNull
  public final TextView sevenallTvNodata;

  private ItemCommonNullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sevenallIvNodata, @NonNull TextView sevenallTvNodata) {
    this.rootView = rootView;
    this.sevenallIvNodata = sevenallIvNodata;
    this.sevenallTvNodata = sevenallTvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives the root parent-appropriate
    // layout params while keeping attachment optional.
    View root = inflater.inflate(R.layout.item_common_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonNullBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out so its ID can be reported.
    int id;
    missingId: {
      // The image lookup comes first; with the image present but sevenall_tv_nodata absent, id
      // moves to that text view's ID before the break, and the message names it.
      id = R.id.sevenall_iv_nodata;
      ImageView sevenallIvNodata = ViewBindings.findChildViewById(rootView, id);
      if (sevenallIvNodata == null) {
        break missingId;
      }

      id = R.id.sevenall_tv_nodata;
      TextView sevenallTvNodata = ViewBindings.findChildViewById(rootView, id);
      if (sevenallTvNodata == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ItemCommonNullBinding((LinearLayout) rootView, sevenallIvNodata, sevenallTvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
