/*
 * Holds typed references to the root and required children of one inflated con_oa_2 layout,
 * including five nested HomeItemStoreRank4Binding rows. The inflate overloads build the tree and
 * pass its root to bind. bind checks each child id in order and calls the private constructor only
 * when every one is found, so all public fields of an instance are non-null. Unlike the sibling
 * bindings, the root is cast only after the first lookup, so a missing con_gold_rank_title is
 * reported before the root's type is checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ConOa2Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as conOa2, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGoldRankTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conOa2;

  @NonNull
  public final ImageView imRightArrow2;

  @NonNull
  public final LinearLayout linGoldRank;

  @NonNull
  public final TextView tvGoldRankCount;

  @NonNull
  public final TextView tvGoldRankSymbol;

  @NonNull
  public final TextView tvGoldRankUser;

  @NonNull
  public final TextView tvOa2Desc;

  /**
   * Each of the five rank fields is a nested binding over a child view found by its own id, so
   * inner views of a row are reached through it rather than through this class.
   */
  @NonNull
  public final HomeItemStoreRank4Binding viewGoldRank1;

  @NonNull
  public final HomeItemStoreRank4Binding viewGoldRank2;

  @NonNull
  public final HomeItemStoreRank4Binding viewGoldRank3;

  @NonNull
  public final HomeItemStoreRank4Binding viewGoldRank4;

  @NonNull
  public final HomeItemStoreRank4Binding viewGoldRank5;

  /**
   * Private, so the only way to get an instance is bind, after all thirteen lookups have passed.
   */
  private ConOa2Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull ConstraintLayout conGoldRankTitle,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout conOa2,
      @NonNull ImageView imRightArrow2, @NonNull LinearLayout linGoldRank,
      @NonNull TextView tvGoldRankCount, @NonNull TextView tvGoldRankSymbol,
      @NonNull TextView tvGoldRankUser, @NonNull TextView tvOa2Desc,
      @NonNull HomeItemStoreRank4Binding viewGoldRank1,
      @NonNull HomeItemStoreRank4Binding viewGoldRank2,
      @NonNull HomeItemStoreRank4Binding viewGoldRank3,
      @NonNull HomeItemStoreRank4Binding viewGoldRank4,
      @NonNull HomeItemStoreRank4Binding viewGoldRank5) {
    this.rootView = rootView;
    this.conGoldRankTitle = conGoldRankTitle;
    this.conOa2 = conOa2;
    this.imRightArrow2 = imRightArrow2;
    this.linGoldRank = linGoldRank;
    this.tvGoldRankCount = tvGoldRankCount;
    this.tvGoldRankSymbol = tvGoldRankSymbol;
    this.tvGoldRankUser = tvGoldRankUser;
    this.tvOa2Desc = tvOa2Desc;
    this.viewGoldRank1 = viewGoldRank1;
    this.viewGoldRank2 = viewGoldRank2;
    this.viewGoldRank3 = viewGoldRank3;
    this.viewGoldRank4 = viewGoldRank4;
    this.viewGoldRank5 = viewGoldRank5;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConOa2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller places getRoot() in
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConOa2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; the inflater is told not to attach,
    // and the check below attaches instead.
    View root = inflater.inflate(R.layout.con_oa_2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConOa2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves id on the first id not found and the
    // later lookups never run.
    missingId: {
      // This lookup runs before the root cast below, so its failure is reported even when the root
      // is not a ConstraintLayout.
      id = R.id.con_gold_rank_title;
      ConstraintLayout conGoldRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (conGoldRankTitle == null) {
        break missingId;
      }

      // The root itself serves as conOa2; a root of another type fails here only after
      // con_gold_rank_title was found.
      androidx.constraintlayout.widget.ConstraintLayout conOa2 = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.im_right_arrow_2;
      ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow2 == null) {
        break missingId;
      }

      id = R.id.lin_gold_rank;
      LinearLayout linGoldRank = ViewBindings.findChildViewById(rootView, id);
      if (linGoldRank == null) {
        break missingId;
      }

      id = R.id.tv_gold_rank_count;
      TextView tvGoldRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRankCount == null) {
        break missingId;
      }

      id = R.id.tv_gold_rank_symbol;
      TextView tvGoldRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRankSymbol == null) {
        break missingId;
      }

      id = R.id.tv_gold_rank_user;
      TextView tvGoldRankUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRankUser == null) {
        break missingId;
      }

      id = R.id.tv_oa_2_desc;
      TextView tvOa2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOa2Desc == null) {
        break missingId;
      }

      id = R.id.view_gold_rank_1;
      View viewGoldRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldRank1 == null) {
        break missingId;
      }
      // A row is bound right after its view is found, so when rows one to four exist but
      // view_gold_rank_5 is missing, the four nested bindings already made are dropped and the
      // exception names view_gold_rank_5.
      HomeItemStoreRank4Binding binding_viewGoldRank1 = HomeItemStoreRank4Binding.bind(viewGoldRank1);

      id = R.id.view_gold_rank_2;
      View viewGoldRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldRank2 == null) {
        break missingId;
      }
      HomeItemStoreRank4Binding binding_viewGoldRank2 = HomeItemStoreRank4Binding.bind(viewGoldRank2);

      id = R.id.view_gold_rank_3;
      View viewGoldRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank4Binding binding_viewGoldRank3 = HomeItemStoreRank4Binding.bind(viewGoldRank3);

      id = R.id.view_gold_rank_4;
      View viewGoldRank4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldRank4 == null) {
        break missingId;
      }
      HomeItemStoreRank4Binding binding_viewGoldRank4 = HomeItemStoreRank4Binding.bind(viewGoldRank4);

      id = R.id.view_gold_rank_5;
      View viewGoldRank5 = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldRank5 == null) {
        break missingId;
      }
      HomeItemStoreRank4Binding binding_viewGoldRank5 = HomeItemStoreRank4Binding.bind(viewGoldRank5);

      // Reached only when every lookup passed; the root goes in twice, as the private rootView and
      // as the public conOa2.
      return new ConOa2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          conGoldRankTitle, conOa2, imRightArrow2, linGoldRank, tvGoldRankCount, tvGoldRankSymbol,
          tvGoldRankUser, tvOa2Desc, binding_viewGoldRank1, binding_viewGoldRank2,
          binding_viewGoldRank3, binding_viewGoldRank4, binding_viewGoldRank5);
    }
    // The saved id becomes a package:type/entry name that is appended to the fixed message, for
    // example ending in id/lin_gold_rank when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
