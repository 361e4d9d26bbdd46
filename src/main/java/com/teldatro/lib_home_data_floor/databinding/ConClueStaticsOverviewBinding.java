/*
 * Binds the con_clue_statics_overview layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree and calls bind. bind takes the root itself as conLearnOverview1 and
 * finds nine required children by id in a fixed order. It wraps the view_clue_type child in a
 * nested HomeItemChooseContentBinding, then calls the private constructor. The first missing child
 * ends the search and is reported by resource name in a NullPointerException.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;
import com.teldatro.widget.StateView;

public final class ConClueStaticsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout conLearnOverview1;

  @NonNull
  public final ImageView imRightArrow1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvFollowStage;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvExpandTip;

  @NonNull
  public final TextView tvLearnOverview1Desc;

  /**
   * Holds a nested binding over the included view rather than a raw View, so that view's children
   * are reached through this object.
   */
  @NonNull
  public final HomeItemChooseContentBinding viewClueType;

  private ConClueStaticsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLearnOverview1, @NonNull ImageView imRightArrow1,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llBottom, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvFollowStage, @NonNull StateView stateView,
      @NonNull TextView tvExpandTip, @NonNull TextView tvLearnOverview1Desc,
      @NonNull HomeItemChooseContentBinding viewClueType) {
    this.rootView = rootView;
    this.conLearnOverview1 = conLearnOverview1;
    this.imRightArrow1 = imRightArrow1;
    this.ivArrow = ivArrow;
    this.llBottom = llBottom;
    this.llHeader = llHeader;
    this.rvFollowStage = rvFollowStage;
    this.stateView = stateView;
    this.tvExpandTip = tvExpandTip;
    this.tvLearnOverview1Desc = tvLearnOverview1Desc;
    this.viewClueType = viewClueType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConClueStaticsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConClueStaticsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives this layout's root. Attaching
    // happens next, and when it is requested the parent must be non-null.
    View root = inflater.inflate(R.layout.con_clue_statics_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConClueStaticsOverviewBinding bind(@NonNull View rootView) {
    // The root is taken by cast instead of a lookup, since findChildViewById searches only beneath
    // rootView. A root that is not a ConstraintLayout throws ClassCastException here, before any
    // child is checked.
    ConstraintLayout conLearnOverview1 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the first view not found.
      id = R.id.im_right_arrow_1;
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_follow_stage;
      RecyclerView rvFollowStage = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowStage == null) {
        break missingId;
      }

      id = R.id.state_view;
      // The inferred type means a view with this id that is not a StateView throws
      // ClassCastException at the assignment rather than being treated as missing.
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_expand_tip;
      TextView tvExpandTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTip == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_1_desc;
      TextView tvLearnOverview1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview1Desc == null) {
        break missingId;
      }

      id = R.id.view_clue_type;
      // Looked up as a plain View because it is passed to the nested binding's bind instead of
      // being stored directly.
      View viewClueType = ViewBindings.findChildViewById(rootView, id);
      if (viewClueType == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind gets a non-null view. An exception
      // thrown there is not caught here; it goes straight to the caller and skips the missing-id
      // path below.
      HomeItemChooseContentBinding binding_viewClueType = HomeItemChooseContentBinding.bind(viewClueType);

      return new ConClueStaticsOverviewBinding((ConstraintLayout) rootView, conLearnOverview1,
          imRightArrow1, ivArrow, llBottom, llHeader, rvFollowStage, stateView, tvExpandTip,
          tvLearnOverview1Desc, binding_viewClueType);
    }
    // Reached only by a break. id then holds the failing lookup, which is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
