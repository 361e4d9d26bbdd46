/*
 * Binds the item_my_clue_list layout: an outer LinearLayout holding a CardView, a RecyclerView and
 * sixteen text views. inflate creates the view tree and hands the root to bind. bind resolves all
 * eighteen children in a fixed order and constructs the binding only once none are missing,
 * otherwise it throws with the first missing id. cvRoot here is a child card found by id, so
 * getRoot returns the outer LinearLayout, not the card.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemMyClueListBinding implements ViewBinding {
  /**
   * Outer LinearLayout; cvRoot sits beneath it and is a different view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRoot;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFollowContent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCustomerNeed;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowContent;

  @NonNull
  public final TextView tvHasProgress;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextHandleTime;

  @NonNull
  public final TextView tvResetDay;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvThisTimeContent;

  @NonNull
  public final TextView tvType;

  /**
   * The nineteen parameters must keep the order used by the call in bind, since sixteen of them
   * share the TextView type and a swap would still compile while wiring the wrong views.
   */
  private ItemMyClueListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvRoot,
      @NonNull RecyclerView rvFollowContent, @NonNull TextView tvArea, @NonNull TextView tvBrand,
      @NonNull TextView tvCategory, @NonNull TextView tvCompany, @NonNull TextView tvCustomerNeed,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowContent, @NonNull TextView tvHasProgress,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvNextHandleTime,
      @NonNull TextView tvResetDay, @NonNull TextView tvReturn, @NonNull TextView tvStage,
      @NonNull TextView tvThisTimeContent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.rvFollowContent = rvFollowContent;
    this.tvArea = tvArea;
    this.tvBrand = tvBrand;
    this.tvCategory = tvCategory;
    this.tvCompany = tvCompany;
    this.tvCustomerNeed = tvCustomerNeed;
    this.tvFollow = tvFollow;
    this.tvFollowContent = tvFollowContent;
    this.tvHasProgress = tvHasProgress;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNextHandleTime = tvNextHandleTime;
    this.tvResetDay = tvResetDay;
    this.tvReturn = tvReturn;
    this.tvStage = tvStage;
    this.tvThisTimeContent = tvThisTimeContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyClueListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyClueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added with addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_clue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyClueListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // Eighteen lookups run from cv_root to tv_type in this order, and the first null stops the
    // rest. For example, if both tv_level and tv_stage are missing, only tv_level is reported, and
    // fixing it exposes tv_stage on the next bind.
    missingId: {
      id = R.id.cv_root;
      CardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.rv_follow_content;
      // The assignment types the result as RecyclerView, so a different view type under
      // rv_follow_content throws ClassCastException here instead of returning null.
      RecyclerView rvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowContent == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_customer_need;
      TextView tvCustomerNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNeed == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // tv_follow and tv_follow_content are distinct ids, so the layout must contain both even
      // though their names overlap.
      id = R.id.tv_follow_content;
      TextView tvFollowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowContent == null) {
        break missingId;
      }

      id = R.id.tv_has_progress;
      TextView tvHasProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHasProgress == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_handle_time;
      TextView tvNextHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextHandleTime == null) {
        break missingId;
      }

      id = R.id.tv_reset_day;
      TextView tvResetDay = ViewBindings.findChildViewById(rootView, id);
      if (tvResetDay == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_this_time_content;
      TextView tvThisTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThisTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, and the cast requires the layout root to be a
      // LinearLayout.
      return new ItemMyClueListBinding((LinearLayout) rootView, cvRoot, rvFollowContent, tvArea,
          tvBrand, tvCategory, tvCompany, tvCustomerNeed, tvFollow, tvFollowContent, tvHasProgress,
          tvLevel, tvName, tvNextHandleTime, tvResetDay, tvReturn, tvStage, tvThisTimeContent,
          tvType);
    }
    // id still holds the failing lookup, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
