/*
 * Binds the views of the activity_problem_data_details layout to typed, final fields of one
 * binding object. A caller gets it through inflate, which creates the layout and may attach it to
 * a parent, or through bind when the view tree already exists; both inflate overloads end in bind.
 * bind looks up twenty-four child views by id in a fixed order and hands them, with the root, to
 * the private constructor, so an instance exists only once every lookup has succeeded. The root
 * must be a DrawerLayout, and getRoot returns that same object.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libproblem.R;

public final class ActivityProblemDataDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view handed to bind, taken by cast
   * rather than by a child lookup.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so it keeps referring to the view
   * found at bind time; a fresh inflation needs a fresh binding.
   */
  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout problemFilterLayout;

  @NonNull
  public final ImageView problemSelectBtn;

  @NonNull
  public final RelativeLayout rlVerticalTop;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewGroup;

  @NonNull
  public final View viewItem;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewPerson;

  @NonNull
  public final View viewStore;

  /**
   * Private so that only bind creates instances; bind calls it only after all twenty-four lookups
   * returned non-null, which is what lets the NonNull annotations on the fields hold.
   */
  private ActivityProblemDataDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout ctlBottom, @NonNull CommonTabLayout ctlTabLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivSwitch, @NonNull LinearLayout llGroup,
      @NonNull LinearLayout llHorizontal, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llPerson, @NonNull LinearLayout llStore,
      @NonNull LinearLayout problemFilterLayout, @NonNull ImageView problemSelectBtn,
      @NonNull RelativeLayout rlVerticalTop, @NonNull TextView tvGroup, @NonNull TextView tvItem,
      @NonNull TextView tvPerson, @NonNull TextView tvShop, @NonNull TextView tvStore,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull View viewGroup,
      @NonNull View viewItem, @NonNull ViewPager2 viewPager, @NonNull View viewPerson,
      @NonNull View viewStore) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.ctlTabLayout = ctlTabLayout;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.llGroup = llGroup;
    this.llHorizontal = llHorizontal;
    this.llItem = llItem;
    this.llPerson = llPerson;
    this.llStore = llStore;
    this.problemFilterLayout = problemFilterLayout;
    this.problemSelectBtn = problemSelectBtn;
    this.rlVerticalTop = rlVerticalTop;
    this.tvGroup = tvGroup;
    this.tvItem = tvItem;
    this.tvPerson = tvPerson;
    this.tvShop = tvShop;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewGroup = viewGroup;
    this.viewItem = viewItem;
    this.viewPager = viewPager;
    this.viewPerson = viewPerson;
    this.viewStore = viewStore;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // is left detached until the caller places it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it;
    // attaching is left to the step below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_problem_data_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemDataDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup leave with break, skipping the constructor call and
    // falling through to the throw below with id still holding the failed lookup's id; for
    // example, if ll_item is absent, id equals R.id.ll_item and the later lookups never run.
    missingId: {
      id = R.id.ctl_bottom;
      // findChildViewById searches the root's descendants and its result is typed by the
      // assignment, so a view with this id but of another class fails with ClassCastException
      // rather than taking the missing-view path.
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_horizontal;
      LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = ViewBindings.findChildViewById(rootView, id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.problem_filter_layout;
      LinearLayout problemFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterLayout == null) {
        break missingId;
      }

      id = R.id.problem_select_btn;
      ImageView problemSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemSelectBtn == null) {
        break missingId;
      }

      id = R.id.rl_vertical_top;
      RelativeLayout rlVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (rlVerticalTop == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_group;
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_person;
      View viewPerson = ViewBindings.findChildViewById(rootView, id);
      if (viewPerson == null) {
        break missingId;
      }

      // view_store is checked last; only once it is found does control reach the constructor.
      id = R.id.view_store;
      View viewStore = ViewBindings.findChildViewById(rootView, id);
      if (viewStore == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a DrawerLayout ends in
      // ClassCastException after all child lookups have passed.
      return new ActivityProblemDataDetailsBinding((DrawerLayout) rootView, ctlBottom,
          ctlTabLayout, ivBack, ivSwitch, llGroup, llHorizontal, llItem, llPerson, llStore,
          problemFilterLayout, problemSelectBtn, rlVerticalTop, tvGroup, tvItem, tvPerson, tvShop,
          tvStore, tvTitle, tvTotal, viewGroup, viewItem, viewPager, viewPerson, viewStore);
    }
    // Turns the numeric id back into its resource name, of the form package:id/entry, so the
    // message names the view, for example ending in id/tv_total when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
