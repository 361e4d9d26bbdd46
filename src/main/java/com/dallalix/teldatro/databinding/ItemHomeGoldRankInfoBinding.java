/*
 * Binds a ranking row with a LinearLayout root, an icon, three text views and a bottom divider
 * view. The inflate overloads create the layout and delegate to bind. bind fetches the five
 * children by id in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it failed to find.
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

public final class ItemHomeGoldRankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final View viewDiverBottom;

  private ItemHomeGoldRankInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRankIcon, @NonNull TextView tvRank, @NonNull TextView tvRankName,
      @NonNull TextView tvRankNum, @NonNull View viewDiverBottom) {
    this.rootView = rootView;
    this.ivRankIcon = ivRankIcon;
    this.tvRank = tvRank;
    this.tvRankName = tvRankName;
    this.tvRankNum = tvRankNum;
    this.viewDiverBottom = viewDiverBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoldRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoldRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching, when asked for, happens at addView below
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.item_home_gold_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoldRankInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    // Order decides the message: with iv_rank_icon and tv_rank_num both missing, the break happens
    // on iv_rank_icon and that is the id reported.
    missingId: {
      id = R.id.iv_rank_icon;
      // A view found under this id must be an ImageView, or the assignment throws
      // ClassCastException.
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      TextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.view_diver_bottom;
      // Typed as a plain View, so any widget placed under this id passes the check.
      View viewDiverBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverBottom == null) {
        break missingId;
      }

      // Only reached once all five lookups returned non-null views; a root that is not a
      // LinearLayout fails the cast.
      return new ItemHomeGoldRankInfoBinding((LinearLayout) rootView, ivRankIcon, tvRank,
          tvRankName, tvRankNum, viewDiverBottom);
    }
    // Builds the message from the resource name stored in id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
