/*
 * Binds the fragment_cruise_error_new layout, a FrameLayout root with twenty-one required child
 * views, to typed final fields. It uses the same ids cruise_shop_layout,
 * cruise_shop_layout_stateView, swipe_recycler_view and top_rl as FragmentCruiseErrorBinding, and
 * adds tab, title, divider and text views around them. Either inflate overload creates the tree
 * and calls bind. bind looks up every child by id in alphabetical field order and either
 * constructs the binding or throws an exception naming the first id not found in that order.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.recyclerview.SwipeRecyclerView;

public final class FragmentCruiseErrorNewBinding implements ViewBinding {
  /**
   * Root FrameLayout, reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView batchModifyUser;

  @NonNull
  public final LinearLayout cruiseShopLayout;

  @NonNull
  public final StateView cruiseShopLayoutStateView;

  /**
   * divider, dividerThird, tabUnderline and tabUnderlineUndone are bound as plain View, so any
   * widget-specific call on them needs a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final TextView noModifyTv;

  @NonNull
  public final TextView pendingTv;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  @NonNull
  public final TextView tabEnd;

  @NonNull
  public final TextView tabEvaluated;

  /**
   * tabLayout, tabLayoutSecond and tabLayoutThird are separate LinearLayouts, and each is
   * required. Removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutSecond;

  @NonNull
  public final LinearLayout tabLayoutThird;

  @NonNull
  public final TextView tabNotEvaluated;

  @NonNull
  public final View tabUnderline;

  @NonNull
  public final View tabUnderlineUndone;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvTitleError;

  @NonNull
  public final TextView tvTitleQualified;

  @NonNull
  public final TextView tvTitleUnfit;

  /**
   * Private: only bind creates instances, and only after all twenty-one lookups succeed. That is
   * what keeps every public field non-null.
   */
  private FragmentCruiseErrorNewBinding(@NonNull FrameLayout rootView, @NonNull TextView allTv,
      @NonNull TextView batchModifyUser, @NonNull LinearLayout cruiseShopLayout,
      @NonNull StateView cruiseShopLayoutStateView, @NonNull View divider,
      @NonNull View dividerThird, @NonNull TextView noModifyTv, @NonNull TextView pendingTv,
      @NonNull SwipeRecyclerView swipeRecyclerView, @NonNull TextView tabEnd,
      @NonNull TextView tabEvaluated, @NonNull LinearLayout tabLayout,
      @NonNull LinearLayout tabLayoutSecond, @NonNull LinearLayout tabLayoutThird,
      @NonNull TextView tabNotEvaluated, @NonNull View tabUnderline,
      @NonNull View tabUnderlineUndone, @NonNull RelativeLayout topRl,
      @NonNull TextView tvTitleError, @NonNull TextView tvTitleQualified,
      @NonNull TextView tvTitleUnfit) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.batchModifyUser = batchModifyUser;
    this.cruiseShopLayout = cruiseShopLayout;
    this.cruiseShopLayoutStateView = cruiseShopLayoutStateView;
    this.divider = divider;
    this.dividerThird = dividerThird;
    this.noModifyTv = noModifyTv;
    this.pendingTv = pendingTv;
    this.swipeRecyclerView = swipeRecyclerView;
    this.tabEnd = tabEnd;
    this.tabEvaluated = tabEvaluated;
    this.tabLayout = tabLayout;
    this.tabLayoutSecond = tabLayoutSecond;
    this.tabLayoutThird = tabLayoutThird;
    this.tabNotEvaluated = tabNotEvaluated;
    this.tabUnderline = tabUnderline;
    this.tabUnderlineUndone = tabUnderlineUndone;
    this.topRl = topRl;
    this.tvTitleError = tvTitleError;
    this.tvTitleQualified = tvTitleQualified;
    this.tvTitleUnfit = tvTitleUnfit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is laid out without container-specific params until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentCruiseErrorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params during inflation, but attaching happens afterwards
   * through addView. Passing true therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentCruiseErrorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cruise_error_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCruiseErrorNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id that was not found.
    int id;
    // Every null result breaks to the code after this block, and a complete run returns from
    // inside it. The throw below therefore runs only when some view is absent.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.batch_modify_user;
      TextView batchModifyUser = ViewBindings.findChildViewById(rootView, id);
      if (batchModifyUser == null) {
        break missingId;
      }

      // cruise_shop_layout and cruise_shop_layout_stateView are looked up under the same ids that
      // FragmentCruiseErrorBinding uses. The two layouts are bound separately, so each layout must
      // define these ids itself.
      id = R.id.cruise_shop_layout;
      LinearLayout cruiseShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopLayout == null) {
        break missingId;
      }

      id = R.id.cruise_shop_layout_stateView;
      StateView cruiseShopLayoutStateView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopLayoutStateView == null) {
        break missingId;
      }

      // Order decides the report: if divider and tab_end are both missing, the break happens here
      // and only divider is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_third;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.no_modify_tv;
      TextView noModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (noModifyTv == null) {
        break missingId;
      }

      id = R.id.pending_tv;
      TextView pendingTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTv == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      // The declared type is the com.teldatro.widget SwipeRecyclerView, not a plain RecyclerView.
      // A view of another class under this id throws ClassCastException at this assignment.
      SwipeRecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_end;
      TextView tabEnd = ViewBindings.findChildViewById(rootView, id);
      if (tabEnd == null) {
        break missingId;
      }

      id = R.id.tab_evaluated;
      TextView tabEvaluated = ViewBindings.findChildViewById(rootView, id);
      if (tabEvaluated == null) {
        break missingId;
      }

      // The three tab containers are checked one after another, so a layout that lacks
      // tab_layout_second fails here even when tab_layout was found.
      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_second;
      LinearLayout tabLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSecond == null) {
        break missingId;
      }

      id = R.id.tab_layout_third;
      LinearLayout tabLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutThird == null) {
        break missingId;
      }

      id = R.id.tab_not_evaluated;
      TextView tabNotEvaluated = ViewBindings.findChildViewById(rootView, id);
      if (tabNotEvaluated == null) {
        break missingId;
      }

      id = R.id.tab_underline;
      View tabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderline == null) {
        break missingId;
      }

      id = R.id.tab_underline_undone;
      View tabUnderlineUndone = ViewBindings.findChildViewById(rootView, id);
      if (tabUnderlineUndone == null) {
        break missingId;
      }

      // top_rl is required here just as in FragmentCruiseErrorBinding, as a RelativeLayout.
      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_title_error;
      TextView tvTitleError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleError == null) {
        break missingId;
      }

      id = R.id.tv_title_qualified;
      TextView tvTitleQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQualified == null) {
        break missingId;
      }

      id = R.id.tv_title_unfit;
      TextView tvTitleUnfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnfit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child lookup has passed, so a wrong root
      // type surfaces as ClassCastException here rather than as a missing-id error.
      return new FragmentCruiseErrorNewBinding((FrameLayout) rootView, allTv, batchModifyUser,
          cruiseShopLayout, cruiseShopLayoutStateView, divider, dividerThird, noModifyTv, pendingTv,
          swipeRecyclerView, tabEnd, tabEvaluated, tabLayout, tabLayoutSecond, tabLayoutThird,
          tabNotEvaluated, tabUnderline, tabUnderlineUndone, topRl, tvTitleError, tvTitleQualified,
          tvTitleUnfit);
    }
    // Converts the numeric id to its resource name, so the message names for example
    // id/tv_title_unfit instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the id name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
