/*
 * Binds the popup_cruise_shop_item_more layout to typed fields under a FrameLayout root: a
 * ConstraintLayout, four TextViews, three plain Views and a RecyclerView. The inflate overloads
 * create the view tree and delegate to bind, the only path to the private constructor, so every
 * binding returned holds all nine children. A missing child ends in a NullPointerException naming
 * its id instead of a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class PopupCruiseShopItemMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView caseAddTv;

  @NonNull
  public final TextView cleanTv;

  @NonNull
  public final View lineViewProblem;

  @NonNull
  public final View lineViewShare;

  @NonNull
  public final View lineViewVideo;

  @NonNull
  public final TextView problemTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareTv;

  private PopupCruiseShopItemMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull TextView caseAddTv, @NonNull TextView cleanTv,
      @NonNull View lineViewProblem, @NonNull View lineViewShare, @NonNull View lineViewVideo,
      @NonNull TextView problemTv, @NonNull RecyclerView recyclerView, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.caseAddTv = caseAddTv;
    this.cleanTv = cleanTv;
    this.lineViewProblem = lineViewProblem;
    this.lineViewShare = lineViewShare;
    this.lineViewVideo = lineViewVideo;
    this.problemTv = problemTv;
    this.recyclerView = recyclerView;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCruiseShopItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCruiseShopItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the returned view equal to
    // the inflated layout root, which bind needs in order to search its children and cast it.
    View root = inflater.inflate(R.layout.popup_cruise_shop_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCruiseShopItemMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first miss; e.g. if bottom_cl and case_add_tv are
    // found but clean_tv is not, id holds clean_tv when the block is left and the remaining six
    // ids are skipped.
    missingId: {
      id = R.id.bottom_cl;
      // findChildViewById is generic, so a child with this id but a different view type fails the
      // assignment with ClassCastException rather than returning null.
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.case_add_tv;
      TextView caseAddTv = ViewBindings.findChildViewById(rootView, id);
      if (caseAddTv == null) {
        break missingId;
      }

      id = R.id.clean_tv;
      TextView cleanTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanTv == null) {
        break missingId;
      }

      id = R.id.line_view_problem;
      View lineViewProblem = ViewBindings.findChildViewById(rootView, id);
      if (lineViewProblem == null) {
        break missingId;
      }

      id = R.id.line_view_share;
      View lineViewShare = ViewBindings.findChildViewById(rootView, id);
      if (lineViewShare == null) {
        break missingId;
      }

      id = R.id.line_view_video;
      View lineViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineViewVideo == null) {
        break missingId;
      }

      id = R.id.problem_tv;
      TextView problemTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new PopupCruiseShopItemMoreBinding((FrameLayout) rootView, bottomCl, caseAddTv,
          cleanTv, lineViewProblem, lineViewShare, lineViewVideo, problemTv, recyclerView, shareTv);
    }
    // getResourceName gives the full package:type/entry form of the id that failed, so the message
    // identifies the exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
