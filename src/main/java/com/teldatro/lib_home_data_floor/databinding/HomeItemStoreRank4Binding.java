/*
 * Binds home_item_store_rank_4 to a ConstraintLayout root plus a CircleImageView and three
 * TextViews; unlike the rank 3 binding it has no content LinearLayout and no tv_stu_com. Both
 * inflate overloads create the view and hand it to bind, which fills the final fields once.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;
import com.teldatro.widget.CircleImageView;

public final class HomeItemStoreRank4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imStuHead;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePercent;

  private HomeItemStoreRank4Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imStuHead, @NonNull TextView tvRank1, @NonNull TextView tvStoreName,
      @NonNull TextView tvStorePercent) {
    this.rootView = rootView;
    this.imStuHead = imStuHead;
    this.tvRank1 = tvRank1;
    this.tvStoreName = tvStoreName;
    this.tvStorePercent = tvStorePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStoreRank4Binding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached view: with no parent, attachToParent is false and the parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreRank4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asks, so the inflater returns the layout's own
    // root rather than the parent; attaching happens in the next step, and bind always receives
    // the item root.
    View root = inflater.inflate(R.layout.home_item_store_rank_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreRank4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // If any of the four lookups returns null, the break skips the return and leaves id at that
    // failed lookup; a layout lacking tv_rank_1 yields an exception naming tv_rank_1 even when
    // tv_store_percent is absent too.
    missingId: {
      id = R.id.im_stu_head;
      CircleImageView imStuHead = ViewBindings.findChildViewById(rootView, id);
      if (imStuHead == null) {
        break missingId;
      }

      id = R.id.tv_rank_1;
      TextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_percent;
      TextView tvStorePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePercent == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element is one; any other
      // type fails with ClassCastException.
      return new HomeItemStoreRank4Binding((ConstraintLayout) rootView, imStuHead, tvRank1,
          tvStoreName, tvStorePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
