/*
 * Wraps an inflated dialog_bottom_ai_task_check_item layout with a LinearLayout root, exposing
 * eleven descendant views as final fields, among them three lists, a search field and a scroll
 * container. Both inflate overloads end in bind, which resolves the views by id in a fixed order
 * and constructs the binding only once every one is found. The first absent view ends the search,
 * and its resource name goes into a NullPointerException, so an instance never carries a null
 * field. Fields are assigned once, so a held binding keeps pointing at the same view objects for
 * its whole life.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.DialogDispatchRecycleview;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.XEditText;

public final class DialogBottomAiTaskCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvDemands;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The view with id ll_search is a NestedScrollView, not a LinearLayout, so only NestedScrollView
   * methods and those it inherits are available on this field.
   */
  @NonNull
  public final NestedScrollView llSearch;

  /**
   * recycle and rvSearch are typed as DialogDispatchRecycleview while recycleFirst is a plain
   * RecyclerView, so the layout must use that custom class for these two ids or bind throws
   * ClassCastException.
   */
  @NonNull
  public final DialogDispatchRecycleview recycle;

  @NonNull
  public final RecyclerView recycleFirst;

  @NonNull
  public final DialogDispatchRecycleview rvSearch;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvNoSearch;

  @NonNull
  public final XEditText xetSearchEdit;

  /**
   * Private; bind calls it with views it has already found, and it stores them without further
   * checks.
   */
  private DialogBottomAiTaskCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvDemands, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView llSearch,
      @NonNull DialogDispatchRecycleview recycle, @NonNull RecyclerView recycleFirst,
      @NonNull DialogDispatchRecycleview rvSearch, @NonNull TextView tvCheckItem,
      @NonNull TextView tvNeed, @NonNull TextView tvNoSearch, @NonNull XEditText xetSearchEdit) {
    this.rootView = rootView;
    this.btvDemands = btvDemands;
    this.ivCancel = ivCancel;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.recycle = recycle;
    this.recycleFirst = recycleFirst;
    this.rvSearch = rvSearch;
    this.tvCheckItem = tvCheckItem;
    this.tvNeed = tvNeed;
    this.tvNoSearch = tvNoSearch;
    this.xetSearchEdit = xetSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAiTaskCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout_ attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAiTaskCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of parent, which is the view bind has
    // to search; parent still shapes layout params, and attaching afterwards needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_ai_task_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, as long as its root is a LinearLayout holding all eleven
   * ids.
   */
  @NonNull
  public static DialogBottomAiTaskCheckItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and each overwrites id first; if btv_demands through
      // recycle exist but recycle_first does not, id ends as R.id.recycle_first and the five later
      // lookups are skipped.
      id = R.id.btv_demands;
      BorderTextView btvDemands = ViewBindings.findChildViewById(rootView, id);
      if (btvDemands == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      NestedScrollView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycle;
      DialogDispatchRecycleview recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_first;
      RecyclerView recycleFirst = ViewBindings.findChildViewById(rootView, id);
      if (recycleFirst == null) {
        break missingId;
      }

      id = R.id.rv_search;
      DialogDispatchRecycleview rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tv_no_search;
      TextView tvNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearch == null) {
        break missingId;
      }

      id = R.id.xet_search_edit;
      XEditText xetSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (xetSearchEdit == null) {
        break missingId;
      }

      return new DialogBottomAiTaskCheckItemBinding((LinearLayout) rootView, btvDemands, ivCancel,
          llContent, llSearch, recycle, recycleFirst, rvSearch, tvCheckItem, tvNeed, tvNoSearch,
          xetSearchEdit);
    }
    // getResourceName maps the int id to its package:type/entry form for the message; it runs only
    // after a break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
