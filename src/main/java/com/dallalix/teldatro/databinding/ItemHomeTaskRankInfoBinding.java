/*
 * Inflates item_home_task_rank_info and binds its LinearLayout root, a SimpleProgressBar and four
 * TextViews. Both inflate overloads inflate detached, attach to the parent only on request, and
 * hand the root to bind. bind checks the five ids in declaration order and either builds the
 * binding or throws, naming the first missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemHomeTaskRankInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SimpleProgressBar is a custom widget type. A view with this id of any other type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SimpleProgressBar simpleBar;

  @NonNull
  public final TextView tvCompleteCout;

  @NonNull
  public final TextView tvCompletePercent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemHomeTaskRankInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleProgressBar simpleBar, @NonNull TextView tvCompleteCout,
      @NonNull TextView tvCompletePercent, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.simpleBar = simpleBar;
    this.tvCompleteCout = tvCompleteCout;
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
  public static ItemHomeTaskRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTaskRankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.item_home_task_rank_info, parent, false);
    // A true flag needs a non-null parent, because the root is then added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTaskRankInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first view not
    // found.
    missingId: {
      id = R.id.simple_bar;
      SimpleProgressBar simpleBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleBar == null) {
        break missingId;
      }

      id = R.id.tv_complete_cout;
      TextView tvCompleteCout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCout == null) {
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

      // Reached only when all five lookups succeed. The cast of the root to LinearLayout happens
      // here, last.
      return new ItemHomeTaskRankInfoBinding((LinearLayout) rootView, simpleBar, tvCompleteCout,
          tvCompletePercent, tvName, tvRank);
    }
    // Converts the leftover id to its resource name. For example, a layout lacking tv_rank reports
    // only after the other four views have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
