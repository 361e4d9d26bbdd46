/*
 * Binds the home_item_store_rank_1 layout: a ConstraintLayout root with three TextViews for a
 * rank, a store name and a percentage. The inflate overloads create the view tree and then call
 * bind, which finds each TextView by id and either returns a full binding or throws naming the
 * first missing one. All fields are final and point into the one view tree passed to bind.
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

public final class HomeItemStoreRank1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePercent;

  private HomeItemStoreRank1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRank1,
      @NonNull TextView tvStoreName, @NonNull TextView tvStorePercent) {
    this.rootView = rootView;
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
  public static HomeItemStoreRank1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStoreRank1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.home_item_store_rank_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStoreRank1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in field order, and a null from any of them breaks out with id naming
    // that view, so the message lists only the first missing TextView.
    missingId: {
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

      // The root is cast to ConstraintLayout so getRoot can return that type without a cast at
      // each call site.
      return new HomeItemStoreRank1Binding((ConstraintLayout) rootView, tvRank1, tvStoreName,
          tvStorePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
