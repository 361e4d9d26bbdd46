/*
 * Binds the activity_problem_create_new layout, whose top view is a LinearLayout, to fifteen
 * typed, non-null view references. inflate builds the tree and passes it to bind. bind looks the
 * ids up in a fixed order and either constructs the binding or throws naming the first id not
 * found. A caller therefore either gets every view or gets an exception, never a binding with
 * gaps.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ExpandIconView;

/**
 * Holds one inflated activity_problem_create_new tree; instances come only from bind or inflate,
 * since the constructor is private.
 */
public final class ActivityProblemCreateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a successful bind lookup, so
   * none is null on a returned binding.
   */
  @NonNull
  public final BorderTextView btvCreate;

  @NonNull
  public final RecyclerView createRecycle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCheckItem;

  @NonNull
  public final LinearLayout llCheckItemTop;

  @NonNull
  public final LinearLayout llSelectCheckItem;

  @NonNull
  public final LinearLayout llSelectShop;

  @NonNull
  public final ExpandIconView pickUpIcon;

  @NonNull
  public final RecyclerView recyclePhotoAdd;

  @NonNull
  public final RecyclerView recycleRules;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvCheckItemTitle;

  @NonNull
  public final TextView tvInspectionItemRequired;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvShop;

  /**
   * Reached only from bind after all fifteen lookups succeeded; it stores each argument in the
   * field of the same name.
   */
  private ActivityProblemCreateNewBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCreate, @NonNull RecyclerView createRecycle,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llCheckItem,
      @NonNull LinearLayout llCheckItemTop, @NonNull LinearLayout llSelectCheckItem,
      @NonNull LinearLayout llSelectShop, @NonNull ExpandIconView pickUpIcon,
      @NonNull RecyclerView recyclePhotoAdd, @NonNull RecyclerView recycleRules,
      @NonNull TextView tvCheckItem, @NonNull TextView tvCheckItemTitle,
      @NonNull TextView tvInspectionItemRequired, @NonNull TextView tvNext, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.btvCreate = btvCreate;
    this.createRecycle = createRecycle;
    this.ivDelete = ivDelete;
    this.llCheckItem = llCheckItem;
    this.llCheckItemTop = llCheckItemTop;
    this.llSelectCheckItem = llSelectCheckItem;
    this.llSelectShop = llSelectShop;
    this.pickUpIcon = pickUpIcon;
    this.recyclePhotoAdd = recyclePhotoAdd;
    this.recycleRules = recycleRules;
    this.tvCheckItem = tvCheckItem;
    this.tvCheckItemTitle = tvCheckItemTitle;
    this.tvInspectionItemRequired = tvInspectionItemRequired;
    this.tvNext = tvNext;
    this.tvShop = tvShop;
  }

  /**
   * Returns the LinearLayout bind was given, the same object that was cast before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() in the hierarchy.
   */
  @NonNull
  public static ActivityProblemCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since parent.addView is then called
   * on it.
   */
  @NonNull
  public static ActivityProblemCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; parent only supplies layout params, and
    // attachment happens once below.
    View root = inflater.inflate(R.layout.activity_problem_create_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if all ids exist
   * but rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityProblemCreateNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Any failed lookup leaves this block early with id set to the missing view's id; falling out
    // of the block therefore always means failure.
    missingId: {
      id = R.id.btv_create;
      // findChildViewById searches below rootView, not rootView itself, and yields null when
      // nothing matches.
      BorderTextView btvCreate = ViewBindings.findChildViewById(rootView, id);
      if (btvCreate == null) {
        break missingId;
      }

      id = R.id.create_recycle;
      RecyclerView createRecycle = ViewBindings.findChildViewById(rootView, id);
      if (createRecycle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_check_item;
      LinearLayout llCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (llCheckItem == null) {
        break missingId;
      }

      id = R.id.ll_check_item_top;
      LinearLayout llCheckItemTop = ViewBindings.findChildViewById(rootView, id);
      if (llCheckItemTop == null) {
        break missingId;
      }

      id = R.id.ll_select_check_item;
      LinearLayout llSelectCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCheckItem == null) {
        break missingId;
      }

      id = R.id.ll_select_shop;
      LinearLayout llSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (llSelectShop == null) {
        break missingId;
      }

      id = R.id.pick_up_icon;
      ExpandIconView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.recycle_photo_add;
      RecyclerView recyclePhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (recyclePhotoAdd == null) {
        break missingId;
      }

      id = R.id.recycle_rules;
      RecyclerView recycleRules = ViewBindings.findChildViewById(rootView, id);
      if (recycleRules == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_check_item_title;
      TextView tvCheckItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspection_item_required;
      TextView tvInspectionItemRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionItemRequired == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every lookup has passed.
      return new ActivityProblemCreateNewBinding((LinearLayout) rootView, btvCreate, createRecycle,
          ivDelete, llCheckItem, llCheckItemTop, llSelectCheckItem, llSelectShop, pickUpIcon,
          recyclePhotoAdd, recycleRules, tvCheckItem, tvCheckItemTitle, tvInspectionItemRequired,
          tvNext, tvShop);
    }
    // If, say, only ll_check_item is missing, the first three lookups pass and the message ends in
    // id/ll_check_item, the resource name of the id that stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
