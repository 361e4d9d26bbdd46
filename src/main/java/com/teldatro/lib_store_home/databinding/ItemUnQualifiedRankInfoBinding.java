/*
 * Binds the item_un_qualified_rank_info layout, whose LinearLayout root holds a SimpleProgressBar
 * and three TextViews. inflate creates the tree unattached, optionally adds it to a parent, then
 * calls bind. bind searches for the four children in order and throws a NullPointerException
 * naming the first one missing, so a returned binding has every field set.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemUnQualifiedRankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned through a generic lookup, so the view under simple_bar must be a SimpleProgressBar or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final SimpleProgressBar simpleBar;

  @NonNull
  public final TextView tvCompletePercent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemUnQualifiedRankInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleProgressBar simpleBar, @NonNull TextView tvCompletePercent,
      @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.simpleBar = simpleBar;
    this.tvCompletePercent = tvCompletePercent;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnQualifiedRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnQualifiedRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives correct layout params, while attaching is left to the addView call
    // below so it happens at most once.
    View root = inflater.inflate(R.layout.item_un_qualified_rank_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnQualifiedRankInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // Each failing check jumps past the return to the throw that follows this block, carrying the
    // id of that check.
    missingId: {
      id = R.id.simple_bar;
      SimpleProgressBar simpleBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleBar == null) {
        break missingId;
      }

      id = R.id.tv_complete_percent;
      TextView tvCompletePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePercent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root cast requires a LinearLayout.
      return new ItemUnQualifiedRankInfoBinding((LinearLayout) rootView, simpleBar,
          tvCompletePercent, tvName, tvRank);
    }
    // For example, if tv_rank is the only child missing, the three earlier lookups pass and the
    // message names tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
