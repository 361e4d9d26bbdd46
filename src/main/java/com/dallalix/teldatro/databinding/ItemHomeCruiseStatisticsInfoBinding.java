/*
 * Binds a statistics card whose LinearLayout root holds six required children: a RecyclerView, a
 * progress bar, three text views and a marquee text view. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order. The first failed lookup leaves its id in a local
 * and jumps to code that throws with that id's resource name. The finished binding is immutable,
 * and getRoot returns the root.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.MarqueeTextView;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemHomeCruiseStatisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDep;

  @NonNull
  public final SimpleProgressBar simpleBar;

  @NonNull
  public final TextView tvCompleteCout;

  @NonNull
  public final TextView tvCompletePercent;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemHomeCruiseStatisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDep, @NonNull SimpleProgressBar simpleBar,
      @NonNull TextView tvCompleteCout, @NonNull TextView tvCompletePercent,
      @NonNull MarqueeTextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.rvDep = rvDep;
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
  public static ItemHomeCruiseStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCruiseStatisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent still gives layout params; the root is added by hand
    // only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_home_cruise_statistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCruiseStatisticsInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it below.
    int id;
    // Lookups go rv_dep, simple_bar, tv_complete_cout, tv_complete_percent, tv_name, tv_rank; if
    // simple_bar and tv_rank are both absent, the break happens at simple_bar and tv_rank is never
    // checked.
    missingId: {
      id = R.id.rv_dep;
      // Only the children of rootView are searched, so a matching id on the root itself is not
      // found.
      RecyclerView rvDep = ViewBindings.findChildViewById(rootView, id);
      if (rvDep == null) {
        break missingId;
      }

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
      // The result is cast to MarqueeTextView on assignment; a plain TextView under tv_name would
      // throw ClassCastException here rather than reach the missing-view branch.
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which satisfies the NonNull fields; the root
      // cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemHomeCruiseStatisticsInfoBinding((LinearLayout) rootView, rvDep, simpleBar,
          tvCompleteCout, tvCompletePercent, tvName, tvRank);
    }
    // Runs only after a break; id then holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
