/*
 * Wraps one inflated con_learn_overview_6 layout in an object holding typed references to its
 * ConstraintLayout root and its required child views, three of which are nested
 * HomeItemStoreRank3Binding rows. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up every child by id and calls the private constructor only once all of them
 * are found, so each public field of a returned instance is non-null. A missing id makes bind
 * throw a NullPointerException that names the id, so no partial binding is ever returned.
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

public final class ConLearnOverview6Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as conLearnOverview6, because
   * bind passes the cast root for both arguments.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conLearnOverview6;

  @NonNull
  public final ConstraintLayout conLearnOverviewTraineeRankTitle;

  @NonNull
  public final ImageView imRightArrow6;

  @NonNull
  public final LinearLayout linLearnOverviewTraineeRank;

  @NonNull
  public final TextView tvLearnOverview6Desc;

  @NonNull
  public final TextView tvLearnOverviewTraineeLearnCount;

  @NonNull
  public final TextView tvLearnOverviewTraineeNameCom;

  @NonNull
  public final TextView tvLearnOverviewTraineeRankSymbol;

  /**
   * Each rank field is a nested binding over a child view found by its own id, not a plain View,
   * so the row's inner views are reached through it.
   */
  @NonNull
  public final HomeItemStoreRank3Binding viewLearnOverviewTraineeRank1;

  @NonNull
  public final HomeItemStoreRank3Binding viewLearnOverviewTraineeRank2;

  @NonNull
  public final HomeItemStoreRank3Binding viewLearnOverviewTraineeRank3;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private ConLearnOverview6Binding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout conLearnOverview6,
      @NonNull ConstraintLayout conLearnOverviewTraineeRankTitle, @NonNull ImageView imRightArrow6,
      @NonNull LinearLayout linLearnOverviewTraineeRank, @NonNull TextView tvLearnOverview6Desc,
      @NonNull TextView tvLearnOverviewTraineeLearnCount,
      @NonNull TextView tvLearnOverviewTraineeNameCom,
      @NonNull TextView tvLearnOverviewTraineeRankSymbol,
      @NonNull HomeItemStoreRank3Binding viewLearnOverviewTraineeRank1,
      @NonNull HomeItemStoreRank3Binding viewLearnOverviewTraineeRank2,
      @NonNull HomeItemStoreRank3Binding viewLearnOverviewTraineeRank3) {
    this.rootView = rootView;
    this.conLearnOverview6 = conLearnOverview6;
    this.conLearnOverviewTraineeRankTitle = conLearnOverviewTraineeRankTitle;
    this.imRightArrow6 = imRightArrow6;
    this.linLearnOverviewTraineeRank = linLearnOverviewTraineeRank;
    this.tvLearnOverview6Desc = tvLearnOverview6Desc;
    this.tvLearnOverviewTraineeLearnCount = tvLearnOverviewTraineeLearnCount;
    this.tvLearnOverviewTraineeNameCom = tvLearnOverviewTraineeNameCom;
    this.tvLearnOverviewTraineeRankSymbol = tvLearnOverviewTraineeRankSymbol;
    this.viewLearnOverviewTraineeRank1 = viewLearnOverviewTraineeRank1;
    this.viewLearnOverviewTraineeRank2 = viewLearnOverviewTraineeRank2;
    this.viewLearnOverviewTraineeRank3 = viewLearnOverviewTraineeRank3;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConLearnOverview6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConLearnOverview6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params match that parent's type;
    // attaching is done by hand below rather than by the inflater.
    View root = inflater.inflate(R.layout.con_learn_overview_6, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConLearnOverview6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out of this block leaves id holding the first id
    // that was not found; later lookups are skipped.
    missingId: {
      // The root itself is the outer ConstraintLayout; a root of another type fails this cast
      // before any lookup runs.
      androidx.constraintlayout.widget.ConstraintLayout conLearnOverview6 = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.con_learn_overview_trainee_rank_title;
      // findChildViewById searches the root's descendants and returns null when none matches,
      // which is what each null check relies on.
      ConstraintLayout conLearnOverviewTraineeRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (conLearnOverviewTraineeRankTitle == null) {
        break missingId;
      }

      id = R.id.im_right_arrow_6;
      ImageView imRightArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow6 == null) {
        break missingId;
      }

      id = R.id.lin_learn_overview_trainee_rank;
      LinearLayout linLearnOverviewTraineeRank = ViewBindings.findChildViewById(rootView, id);
      if (linLearnOverviewTraineeRank == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_6_desc;
      TextView tvLearnOverview6Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverview6Desc == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_trainee_learn_count;
      TextView tvLearnOverviewTraineeLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewTraineeLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_trainee_name_com;
      TextView tvLearnOverviewTraineeNameCom = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewTraineeNameCom == null) {
        break missingId;
      }

      id = R.id.tv_learn_overview_trainee_rank_symbol;
      TextView tvLearnOverviewTraineeRankSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnOverviewTraineeRankSymbol == null) {
        break missingId;
      }

      id = R.id.view_learn_overview_trainee_rank_1;
      View viewLearnOverviewTraineeRank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewTraineeRank1 == null) {
        break missingId;
      }
      HomeItemStoreRank3Binding binding_viewLearnOverviewTraineeRank1 = HomeItemStoreRank3Binding.bind(viewLearnOverviewTraineeRank1);

      id = R.id.view_learn_overview_trainee_rank_2;
      View viewLearnOverviewTraineeRank2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewTraineeRank2 == null) {
        break missingId;
      }
      HomeItemStoreRank3Binding binding_viewLearnOverviewTraineeRank2 = HomeItemStoreRank3Binding.bind(viewLearnOverviewTraineeRank2);

      id = R.id.view_learn_overview_trainee_rank_3;
      View viewLearnOverviewTraineeRank3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnOverviewTraineeRank3 == null) {
        break missingId;
      }
      HomeItemStoreRank3Binding binding_viewLearnOverviewTraineeRank3 = HomeItemStoreRank3Binding.bind(viewLearnOverviewTraineeRank3);

      // Reached only after all ten lookups succeeded; the root appears twice, as the private
      // rootView and as the public conLearnOverview6.
      return new ConLearnOverview6Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, conLearnOverview6, conLearnOverviewTraineeRankTitle, imRightArrow6, linLearnOverviewTraineeRank, tvLearnOverview6Desc, tvLearnOverviewTraineeLearnCount, tvLearnOverviewTraineeNameCom, tvLearnOverviewTraineeRankSymbol, binding_viewLearnOverviewTraineeRank1, binding_viewLearnOverviewTraineeRank2, binding_viewLearnOverviewTraineeRank3);
    }
    // Example: if im_right_arrow_6 is absent, id still holds R.id.im_right_arrow_6,
    // getResourceName turns it into a package:id/im_right_arrow_6 name, and the message appends
    // that name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
