/*
 * Binds the popup_cruise_shop_score layout to typed fields so callers can reach its views without
 * repeated findViewById calls. Both inflate overloads build the view tree and hand it to bind.
 * bind can also be used on a tree that was inflated elsewhere. It looks up all 22 child views by
 * id, in alphabetical id order, and passes them to the private constructor. If any id is absent,
 * bind throws instead of returning a partial binding, so a built instance never has a null view
 * field.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.warkiz.tickseekbar.TickSeekBar;

public final class PopupCruiseShopScoreBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; typed ConstraintLayout because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven groups (award, count, extraScore, fine, minus, moneyCount and score) each hold one
   * TickSeekBar, one TextView ending in TagTv and one ending in Tv. The fields are public and
   * final, so callers read them directly but cannot reassign them.
   */
  @NonNull
  public final TickSeekBar awardSeekBar;

  @NonNull
  public final TextView awardTagTv;

  @NonNull
  public final TextView awardTv;

  @NonNull
  public final TickSeekBar countSeekBar;

  @NonNull
  public final TextView countTagTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TickSeekBar extraScoreSeekBar;

  @NonNull
  public final TextView extraScoreTagTv;

  @NonNull
  public final TextView extraScoreTv;

  @NonNull
  public final TickSeekBar fineSeekBar;

  @NonNull
  public final TextView fineTagTv;

  @NonNull
  public final TextView fineTv;

  @NonNull
  public final TickSeekBar minusSeekBar;

  @NonNull
  public final TextView minusTagTv;

  @NonNull
  public final TextView minusTv;

  @NonNull
  public final TickSeekBar moneyCountSeekBar;

  @NonNull
  public final TextView moneyCountTagTv;

  @NonNull
  public final TextView moneyCountTv;

  /**
   * scoreRuleTv is the only view here that belongs to none of the seek bar groups.
   */
  @NonNull
  public final TextView scoreRuleTv;

  @NonNull
  public final TickSeekBar scoreSeekBar;

  @NonNull
  public final TextView scoreTagTv;

  @NonNull
  public final TextView scoreTv;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only references it has
   * already checked for null.
   */
  private PopupCruiseShopScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TickSeekBar awardSeekBar, @NonNull TextView awardTagTv, @NonNull TextView awardTv,
      @NonNull TickSeekBar countSeekBar, @NonNull TextView countTagTv, @NonNull TextView countTv,
      @NonNull TickSeekBar extraScoreSeekBar, @NonNull TextView extraScoreTagTv,
      @NonNull TextView extraScoreTv, @NonNull TickSeekBar fineSeekBar,
      @NonNull TextView fineTagTv, @NonNull TextView fineTv, @NonNull TickSeekBar minusSeekBar,
      @NonNull TextView minusTagTv, @NonNull TextView minusTv,
      @NonNull TickSeekBar moneyCountSeekBar, @NonNull TextView moneyCountTagTv,
      @NonNull TextView moneyCountTv, @NonNull TextView scoreRuleTv,
      @NonNull TickSeekBar scoreSeekBar, @NonNull TextView scoreTagTv, @NonNull TextView scoreTv) {
    this.rootView = rootView;
    this.awardSeekBar = awardSeekBar;
    this.awardTagTv = awardTagTv;
    this.awardTv = awardTv;
    this.countSeekBar = countSeekBar;
    this.countTagTv = countTagTv;
    this.countTv = countTv;
    this.extraScoreSeekBar = extraScoreSeekBar;
    this.extraScoreTagTv = extraScoreTagTv;
    this.extraScoreTv = extraScoreTv;
    this.fineSeekBar = fineSeekBar;
    this.fineTagTv = fineTagTv;
    this.fineTv = fineTv;
    this.minusSeekBar = minusSeekBar;
    this.minusTagTv = minusTagTv;
    this.minusTv = minusTv;
    this.moneyCountSeekBar = moneyCountSeekBar;
    this.moneyCountTagTv = moneyCountTagTv;
    this.moneyCountTv = moneyCountTv;
    this.scoreRuleTv = scoreRuleTv;
    this.scoreSeekBar = scoreSeekBar;
    this.scoreTagTv = scoreTagTv;
    this.scoreTv = scoreTv;
  }

  /**
   * Returns the same root that bind received; when it was inflated without attaching, the caller
   * must still add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static PopupCruiseShopScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static PopupCruiseShopScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent while
    // still returning the inflated root itself; inflating with true would return the parent, not
    // the root that bind expects.
    View root = inflater.inflate(R.layout.popup_cruise_shop_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCruiseShopScoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // The first failed lookup breaks out of this labelled block and skips the return at its end,
    // so the code after the block runs only with id holding that lookup's id.
    missingId: {
      id = R.id.award_seek_bar;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. A view of another class under this id fails with ClassCastException at the assignment.
      TickSeekBar awardSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (awardSeekBar == null) {
        break missingId;
      }

      id = R.id.award_tag_tv;
      TextView awardTagTv = ViewBindings.findChildViewById(rootView, id);
      if (awardTagTv == null) {
        break missingId;
      }

      id = R.id.award_tv;
      TextView awardTv = ViewBindings.findChildViewById(rootView, id);
      if (awardTv == null) {
        break missingId;
      }

      id = R.id.count_seek_bar;
      TickSeekBar countSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (countSeekBar == null) {
        break missingId;
      }

      id = R.id.count_tag_tv;
      TextView countTagTv = ViewBindings.findChildViewById(rootView, id);
      if (countTagTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.extra_score_seek_bar;
      TickSeekBar extraScoreSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreSeekBar == null) {
        break missingId;
      }

      id = R.id.extra_score_tag_tv;
      TextView extraScoreTagTv = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreTagTv == null) {
        break missingId;
      }

      id = R.id.extra_score_tv;
      TextView extraScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreTv == null) {
        break missingId;
      }

      id = R.id.fine_seek_bar;
      TickSeekBar fineSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fineSeekBar == null) {
        break missingId;
      }

      id = R.id.fine_tag_tv;
      TextView fineTagTv = ViewBindings.findChildViewById(rootView, id);
      if (fineTagTv == null) {
        break missingId;
      }

      id = R.id.fine_tv;
      TextView fineTv = ViewBindings.findChildViewById(rootView, id);
      if (fineTv == null) {
        break missingId;
      }

      id = R.id.minus_seek_bar;
      TickSeekBar minusSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (minusSeekBar == null) {
        break missingId;
      }

      id = R.id.minus_tag_tv;
      TextView minusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (minusTagTv == null) {
        break missingId;
      }

      id = R.id.minus_tv;
      TextView minusTv = ViewBindings.findChildViewById(rootView, id);
      if (minusTv == null) {
        break missingId;
      }

      id = R.id.money_count_seek_bar;
      TickSeekBar moneyCountSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (moneyCountSeekBar == null) {
        break missingId;
      }

      id = R.id.money_count_tag_tv;
      TextView moneyCountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCountTagTv == null) {
        break missingId;
      }

      id = R.id.money_count_tv;
      TextView moneyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCountTv == null) {
        break missingId;
      }

      id = R.id.score_rule_tv;
      TextView scoreRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRuleTv == null) {
        break missingId;
      }

      id = R.id.score_seek_bar;
      TickSeekBar scoreSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreSeekBar == null) {
        break missingId;
      }

      id = R.id.score_tag_tv;
      TextView scoreTagTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTagTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      // All 22 views were found; rootView itself must be a ConstraintLayout or this cast throws.
      return new PopupCruiseShopScoreBinding((ConstraintLayout) rootView, awardSeekBar, awardTagTv,
          awardTv, countSeekBar, countTagTv, countTv, extraScoreSeekBar, extraScoreTagTv,
          extraScoreTv, fineSeekBar, fineTagTv, fineTv, minusSeekBar, minusTagTv, minusTv,
          moneyCountSeekBar, moneyCountTagTv, moneyCountTv, scoreRuleTv, scoreSeekBar, scoreTagTv,
          scoreTv);
    }
    // Example: if award_seek_bar and award_tag_tv are found but award_tv is not, id still holds
    // R.id.award_tv, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ids after the missing one are never checked, so a layout missing several views reports only
    // the earliest one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
