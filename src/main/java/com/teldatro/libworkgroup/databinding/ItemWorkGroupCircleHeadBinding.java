/*
 * Binds the item_work_group_circle_head layout, a RelativeLayout root holding a CircleTextView and
 * an ImageView, to typed final fields. Both inflate overloads build the view tree from the layout
 * resource and end in bind. bind looks up each required child by id and only then calls the
 * private constructor, so each instance holds non-null views. A tree lacking either id makes bind
 * throw instead of returning a partial binding.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;

public final class ItemWorkGroupCircleHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleTextView circleTvJoinerName;

  @NonNull
  public final ImageView imgJoiner;

  private ItemWorkGroupCircleHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleTextView circleTvJoinerName, @NonNull ImageView imgJoiner) {
    this.rootView = rootView;
    this.circleTvJoinerName = circleTvJoinerName;
    this.imgJoiner = imgJoiner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkGroupCircleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkGroupCircleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so a true attachToParent needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_work_group_circle_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkGroupCircleHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circle_tv_joiner_name;
      CircleTextView circleTvJoinerName = ViewBindings.findChildViewById(rootView, id);
      if (circleTvJoinerName == null) {
        break missingId;
      }

      id = R.id.img_joiner;
      ImageView imgJoiner = ViewBindings.findChildViewById(rootView, id);
      if (imgJoiner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException after both lookups succeeded.
      return new ItemWorkGroupCircleHeadBinding((RelativeLayout) rootView, circleTvJoinerName,
          imgJoiner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
