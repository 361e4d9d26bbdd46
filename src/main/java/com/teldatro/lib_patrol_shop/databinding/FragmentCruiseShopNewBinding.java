/*
 * Gives typed access to the views of the fragment_cruise_shop_new layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each required child by id in a fixed order; it throws, naming the first id it cannot
 * find, or else builds the binding. cruiseShopLayout and getRoot return that same root.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.recyclerview.LinkageRecyclerMenuView;

public final class FragmentCruiseShopNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeContentTv;

  @NonNull
  public final TextView changeTextLeftTv;

  @NonNull
  public final TextView changeTextRightTv;

  @NonNull
  public final ConstraintLayout cooperateTipsLayout;

  /**
   * Filled by casting the root view, not by an id lookup, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout cruiseShopLayout;

  @NonNull
  public final StateView cruiseShopLayoutStateView;

  @NonNull
  public final XEditText etSingleCardParentSearch;

  /**
   * Must be a LinkageRecyclerMenuView; the result of the lookup is cast to this type when
   * assigned, so a view of another class with this id fails with ClassCastException.
   */
  @NonNull
  public final LinkageRecyclerMenuView linkage;

  @NonNull
  public final FrameLayout singleCardSearchCollapse;

  /**
   * Called only from bind, after every lookup has returned a view; it stores references and checks
   * nothing.
   */
  private FragmentCruiseShopNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeContentTv, @NonNull TextView changeTextLeftTv,
      @NonNull TextView changeTextRightTv, @NonNull ConstraintLayout cooperateTipsLayout,
      @NonNull ConstraintLayout cruiseShopLayout, @NonNull StateView cruiseShopLayoutStateView,
      @NonNull XEditText etSingleCardParentSearch, @NonNull LinkageRecyclerMenuView linkage,
      @NonNull FrameLayout singleCardSearchCollapse) {
    this.rootView = rootView;
    this.changeContentTv = changeContentTv;
    this.changeTextLeftTv = changeTextLeftTv;
    this.changeTextRightTv = changeTextRightTv;
    this.cooperateTipsLayout = cooperateTipsLayout;
    this.cruiseShopLayout = cruiseShopLayout;
    this.cruiseShopLayoutStateView = cruiseShopLayoutStateView;
    this.etSingleCardParentSearch = etSingleCardParentSearch;
    this.linkage = linkage;
    this.singleCardSearchCollapse = singleCardSearchCollapse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCruiseShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not built
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCruiseShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root of this layout rather than parent, and parent still
    // shapes the root's layout params; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_cruise_shop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, because it is cast to ConstraintLayout and only its
   * descendants are searched. For example, if only single_card_search_collapse is missing, every
   * earlier lookup runs and the message names that last id.
   */
  @NonNull
  public static FragmentCruiseShopNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, carrying its id.
    int id;
    // id is set before every lookup, so when a check fails it still holds the id that was not
    // found; the label lets the code jump straight to the throw.
    missingId: {
      id = R.id.change_content_tv;
      TextView changeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (changeContentTv == null) {
        break missingId;
      }

      id = R.id.change_text_left_tv;
      TextView changeTextLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTextLeftTv == null) {
        break missingId;
      }

      id = R.id.change_text_right_tv;
      TextView changeTextRightTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTextRightTv == null) {
        break missingId;
      }

      id = R.id.cooperate_tips_layout;
      ConstraintLayout cooperateTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cooperateTipsLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search skips rootView itself; id
      // is not changed, so a root of another type raises ClassCastException, not the missing-view
      // message.
      ConstraintLayout cruiseShopLayout = (ConstraintLayout) rootView;

      id = R.id.cruise_shop_layout_stateView;
      StateView cruiseShopLayoutStateView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopLayoutStateView == null) {
        break missingId;
      }

      id = R.id.et_single_card_parent_search;
      XEditText etSingleCardParentSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSingleCardParentSearch == null) {
        break missingId;
      }

      id = R.id.linkage;
      LinkageRecyclerMenuView linkage = ViewBindings.findChildViewById(rootView, id);
      if (linkage == null) {
        break missingId;
      }

      id = R.id.single_card_search_collapse;
      FrameLayout singleCardSearchCollapse = ViewBindings.findChildViewById(rootView, id);
      if (singleCardSearchCollapse == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the private
      // rootView field.
      return new FragmentCruiseShopNewBinding((ConstraintLayout) rootView, changeContentTv,
          changeTextLeftTv, changeTextRightTv, cooperateTipsLayout, cruiseShopLayout,
          cruiseShopLayoutStateView, etSingleCardParentSearch, linkage, singleCardSearchCollapse);
    }
    // Resolves the failing id to its resource name so the exception text says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, since the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
