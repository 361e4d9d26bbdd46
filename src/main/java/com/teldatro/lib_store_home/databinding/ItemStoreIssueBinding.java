/*
 * Binds the item_store_issue layout, a LinearLayout root holding a ConstraintLayout tag area and
 * five text views for title, rank and qualification figures. The inflate overloads inflate the
 * tree and defer to bind. bind resolves all six children by id in a fixed order and stores them in
 * final fields. The first child that cannot be found stops binding, and the exception names its
 * id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemStoreIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qualifiedRateTv;

  @NonNull
  public final TextView rankBottomTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView titleTv;

  /**
   * A ConstraintLayout from the AndroidX library, so the layout must use that class under
   * top_tag_layout for the lookup's result to be assignable.
   */
  @NonNull
  public final ConstraintLayout topTagLayout;

  @NonNull
  public final TextView unqualifiedCheckTv;

  private ItemStoreIssueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qualifiedRateTv, @NonNull TextView rankBottomTv, @NonNull TextView rankTv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topTagLayout,
      @NonNull TextView unqualifiedCheckTv) {
    this.rootView = rootView;
    this.qualifiedRateTv = qualifiedRateTv;
    this.rankBottomTv = rankBottomTv;
    this.rankTv = rankTv;
    this.titleTv = titleTv;
    this.topTagLayout = topTagLayout;
    this.unqualifiedCheckTv = unqualifiedCheckTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // The issue item is created with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root, while parent supplies its layout
    // params. The item is then attached by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreIssueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before searching, so a break leaves id on the first missing child. The
    // checks run from qualified_rate_tv through to unqualified_check_tv.
    missingId: {
      id = R.id.qualified_rate_tv;
      TextView qualifiedRateTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedRateTv == null) {
        break missingId;
      }

      id = R.id.rank_bottom_tv;
      TextView rankBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (rankBottomTv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_tag_layout;
      // The found view is assigned as a ConstraintLayout, so a view of another class under this id
      // would fail the assignment at run time.
      ConstraintLayout topTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTagLayout == null) {
        break missingId;
      }

      id = R.id.unqualified_check_tv;
      TextView unqualifiedCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedCheckTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemStoreIssueBinding((LinearLayout) rootView, qualifiedRateTv, rankBottomTv,
          rankTv, titleTv, topTagLayout, unqualifiedCheckTv);
    }
    // For example, if rank_tv is missing, lookups stop there, id holds R.id.rank_tv, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
