/*
 * Binds the popup_cruise_shop_scorepro layout, whose root is a CardView, to typed fields for its
 * 18 child views. Both inflate overloads build the tree and delegate to bind. bind finds each view
 * by id in alphabetical id order, stops at the first one missing and throws with that id's
 * resource name. Otherwise it hands every reference to the private constructor. A built instance
 * therefore holds only non-null, final view references.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.textinput.NumberInputTextView;

public final class PopupCruiseShopScoreproBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the view it receives to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Seven groups (award, count, extraScore, fine, minus, moneyCount and score) each have a
   * NumberInputTextView and a TextView ending in TagTv; only award and fine add an ImageView
   * ending in DollarIv.
   */
  @NonNull
  public final NumberInputTextView awardInputView;

  @NonNull
  public final ImageView awardTagDollarIv;

  @NonNull
  public final TextView awardTagTv;

  @NonNull
  public final NumberInputTextView countInputView;

  @NonNull
  public final TextView countTagTv;

  /**
   * Declared as plain View, so whatever view class carries divide_line in the layout is accepted.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final NumberInputTextView extraScoreInputView;

  @NonNull
  public final TextView extraScoreTagTv;

  @NonNull
  public final NumberInputTextView fineInputView;

  @NonNull
  public final ImageView fineTagDollarIv;

  @NonNull
  public final TextView fineTagTv;

  @NonNull
  public final NumberInputTextView minusInputView;

  @NonNull
  public final TextView minusTagTv;

  @NonNull
  public final NumberInputTextView moneyCountInputView;

  @NonNull
  public final TextView moneyCountTagTv;

  @NonNull
  public final NumberInputTextView scoreInputView;

  /**
   * scoreRuleTv is the only TextView not paired with an input view; it sits between scoreInputView
   * and scoreTagTv in lookup order.
   */
  @NonNull
  public final TextView scoreRuleTv;

  @NonNull
  public final TextView scoreTagTv;

  /**
   * Private, so instances come only from bind, which has verified every argument is non-null
   * before calling.
   */
  private PopupCruiseShopScoreproBinding(@NonNull CardView rootView,
      @NonNull NumberInputTextView awardInputView, @NonNull ImageView awardTagDollarIv,
      @NonNull TextView awardTagTv, @NonNull NumberInputTextView countInputView,
      @NonNull TextView countTagTv, @NonNull View divideLine,
      @NonNull NumberInputTextView extraScoreInputView, @NonNull TextView extraScoreTagTv,
      @NonNull NumberInputTextView fineInputView, @NonNull ImageView fineTagDollarIv,
      @NonNull TextView fineTagTv, @NonNull NumberInputTextView minusInputView,
      @NonNull TextView minusTagTv, @NonNull NumberInputTextView moneyCountInputView,
      @NonNull TextView moneyCountTagTv, @NonNull NumberInputTextView scoreInputView,
      @NonNull TextView scoreRuleTv, @NonNull TextView scoreTagTv) {
    this.rootView = rootView;
    this.awardInputView = awardInputView;
    this.awardTagDollarIv = awardTagDollarIv;
    this.awardTagTv = awardTagTv;
    this.countInputView = countInputView;
    this.countTagTv = countTagTv;
    this.divideLine = divideLine;
    this.extraScoreInputView = extraScoreInputView;
    this.extraScoreTagTv = extraScoreTagTv;
    this.fineInputView = fineInputView;
    this.fineTagDollarIv = fineTagDollarIv;
    this.fineTagTv = fineTagTv;
    this.minusInputView = minusInputView;
    this.minusTagTv = minusTagTv;
    this.moneyCountInputView = moneyCountInputView;
    this.moneyCountTagTv = moneyCountTagTv;
    this.scoreInputView = scoreInputView;
    this.scoreRuleTv = scoreRuleTv;
    this.scoreTagTv = scoreTagTv;
  }

  /**
   * Returns the root that bind received, typed as CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes yield no
   * LayoutParams and the caller must place the root itself.
   */
  @NonNull
  public static PopupCruiseShopScoreproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static PopupCruiseShopScoreproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the LayoutParams while the
    // returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.popup_cruise_shop_scorepro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static PopupCruiseShopScoreproBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // A break from this block means a lookup failed; falling out of it skips the constructor call,
    // and id holds the failed id.
    missingId: {
      id = R.id.award_input_view;
      // The generic lookup result is assigned to NumberInputTextView, so a view of another class
      // with this id throws ClassCastException instead of returning null.
      NumberInputTextView awardInputView = ViewBindings.findChildViewById(rootView, id);
      if (awardInputView == null) {
        break missingId;
      }

      id = R.id.award_tag_dollar_iv;
      ImageView awardTagDollarIv = ViewBindings.findChildViewById(rootView, id);
      if (awardTagDollarIv == null) {
        break missingId;
      }

      id = R.id.award_tag_tv;
      TextView awardTagTv = ViewBindings.findChildViewById(rootView, id);
      if (awardTagTv == null) {
        break missingId;
      }

      id = R.id.count_input_view;
      NumberInputTextView countInputView = ViewBindings.findChildViewById(rootView, id);
      if (countInputView == null) {
        break missingId;
      }

      id = R.id.count_tag_tv;
      TextView countTagTv = ViewBindings.findChildViewById(rootView, id);
      if (countTagTv == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.extra_score_input_view;
      NumberInputTextView extraScoreInputView = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreInputView == null) {
        break missingId;
      }

      id = R.id.extra_score_tag_tv;
      TextView extraScoreTagTv = ViewBindings.findChildViewById(rootView, id);
      if (extraScoreTagTv == null) {
        break missingId;
      }

      id = R.id.fine_input_view;
      NumberInputTextView fineInputView = ViewBindings.findChildViewById(rootView, id);
      if (fineInputView == null) {
        break missingId;
      }

      id = R.id.fine_tag_dollar_iv;
      ImageView fineTagDollarIv = ViewBindings.findChildViewById(rootView, id);
      if (fineTagDollarIv == null) {
        break missingId;
      }

      id = R.id.fine_tag_tv;
      TextView fineTagTv = ViewBindings.findChildViewById(rootView, id);
      if (fineTagTv == null) {
        break missingId;
      }

      id = R.id.minus_input_view;
      NumberInputTextView minusInputView = ViewBindings.findChildViewById(rootView, id);
      if (minusInputView == null) {
        break missingId;
      }

      id = R.id.minus_tag_tv;
      TextView minusTagTv = ViewBindings.findChildViewById(rootView, id);
      if (minusTagTv == null) {
        break missingId;
      }

      id = R.id.money_count_input_view;
      NumberInputTextView moneyCountInputView = ViewBindings.findChildViewById(rootView, id);
      if (moneyCountInputView == null) {
        break missingId;
      }

      id = R.id.money_count_tag_tv;
      TextView moneyCountTagTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCountTagTv == null) {
        break missingId;
      }

      id = R.id.score_input_view;
      NumberInputTextView scoreInputView = ViewBindings.findChildViewById(rootView, id);
      if (scoreInputView == null) {
        break missingId;
      }

      id = R.id.score_rule_tv;
      TextView scoreRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRuleTv == null) {
        break missingId;
      }

      id = R.id.score_tag_tv;
      TextView scoreTagTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTagTv == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must itself be a CardView or this cast throws
      // ClassCastException.
      return new PopupCruiseShopScoreproBinding((CardView) rootView, awardInputView, awardTagDollarIv,
          awardTagTv, countInputView, countTagTv, divideLine, extraScoreInputView, extraScoreTagTv,
          fineInputView, fineTagDollarIv, fineTagTv, minusInputView, minusTagTv, moneyCountInputView,
          moneyCountTagTv, scoreInputView, scoreRuleTv, scoreTagTv);
    }
    // Example: if fine_input_view is found but fine_tag_dollar_iv is missing, id is
    // R.id.fine_tag_dollar_iv and the message names it, though fine_tag_tv and later ids were
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
