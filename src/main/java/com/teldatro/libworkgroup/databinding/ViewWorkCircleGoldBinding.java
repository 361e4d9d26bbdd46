/*
 * Binds the view_work_circle_gold layout to its LinearLayout root and eleven required children:
 * one EditText, one LinearLayout and nine TextViews. inflate loads the layout, attaches the root
 * to parent only on request, and passes it to bind. bind fills local variables one id at a time
 * and calls the private constructor only after the last lookup succeeds. The first missing id ends
 * bind with a NullPointerException carrying that id's resource name.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * All twelve fields are final and non-null, and the constructor is private, so every instance
 * comes from bind with each view found.
 */
public final class ViewWorkCircleGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGoldDefine;

  @NonNull
  public final LinearLayout llGoldSelectPerson;

  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGold10;

  @NonNull
  public final TextView tvGold2;

  @NonNull
  public final TextView tvGold5;

  @NonNull
  public final TextView tvGold6;

  @NonNull
  public final TextView tvGold66;

  @NonNull
  public final TextView tvGold8;

  @NonNull
  public final TextView tvGoldBalance;

  @NonNull
  public final TextView tvGoldRule;

  @NonNull
  public final TextView tvGoldSelectPerson;

  /**
   * Parameter order matches the argument order in bind; if a view is added, both lists must change
   * together, because same-typed TextView arguments could be swapped without a compile error.
   */
  private ViewWorkCircleGoldBinding(@NonNull LinearLayout rootView, @NonNull EditText etGoldDefine,
      @NonNull LinearLayout llGoldSelectPerson, @NonNull TextView tvGold1,
      @NonNull TextView tvGold10, @NonNull TextView tvGold2, @NonNull TextView tvGold5,
      @NonNull TextView tvGold6, @NonNull TextView tvGold66, @NonNull TextView tvGold8,
      @NonNull TextView tvGoldBalance, @NonNull TextView tvGoldRule,
      @NonNull TextView tvGoldSelectPerson) {
    this.rootView = rootView;
    this.etGoldDefine = etGoldDefine;
    this.llGoldSelectPerson = llGoldSelectPerson;
    this.tvGold1 = tvGold1;
    this.tvGold10 = tvGold10;
    this.tvGold2 = tvGold2;
    this.tvGold5 = tvGold5;
    this.tvGold6 = tvGold6;
    this.tvGold66 = tvGold66;
    this.tvGold8 = tvGold8;
    this.tvGoldBalance = tvGoldBalance;
    this.tvGoldRule = tvGoldRule;
    this.tvGoldSelectPerson = tvGoldSelectPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which is the layout's top LinearLayout and not the inflate
    // parent.
    return rootView;
  }

  @NonNull
  public static ViewWorkCircleGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkCircleGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root instead of parent; when
    // attachToParent is true the root is added below, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.view_work_circle_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ViewWorkCircleGoldBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The EditText is checked first, so when it is missing the message names et_gold_define
      // whatever else is absent.
      id = R.id.et_gold_define;
      EditText etGoldDefine = ViewBindings.findChildViewById(rootView, id);
      if (etGoldDefine == null) {
        break missingId;
      }

      id = R.id.ll_gold_select_person;
      LinearLayout llGoldSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (llGoldSelectPerson == null) {
        break missingId;
      }

      // The TextView ids are checked in the order tv_gold1, tv_gold10, tv_gold2, tv_gold5,
      // tv_gold6, tv_gold66, tv_gold8; if tv_gold2 and tv_gold8 are both missing, the message
      // names tv_gold2.
      id = R.id.tv_gold1;
      TextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tv_gold10;
      TextView tvGold10 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold10 == null) {
        break missingId;
      }

      id = R.id.tv_gold2;
      TextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tv_gold5;
      TextView tvGold5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold5 == null) {
        break missingId;
      }

      id = R.id.tv_gold6;
      TextView tvGold6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold6 == null) {
        break missingId;
      }

      id = R.id.tv_gold66;
      TextView tvGold66 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold66 == null) {
        break missingId;
      }

      id = R.id.tv_gold8;
      TextView tvGold8 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold8 == null) {
        break missingId;
      }

      id = R.id.tv_gold_balance;
      TextView tvGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBalance == null) {
        break missingId;
      }

      id = R.id.tv_gold_rule;
      TextView tvGoldRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRule == null) {
        break missingId;
      }

      id = R.id.tv_gold_select_person;
      TextView tvGoldSelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldSelectPerson == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewWorkCircleGoldBinding((LinearLayout) rootView, etGoldDefine, llGoldSelectPerson,
          tvGold1, tvGold10, tvGold2, tvGold5, tvGold6, tvGold66, tvGold8, tvGoldBalance, tvGoldRule,
          tvGoldSelectPerson);
    }
    // getResourceName turns the id left by the break into its full resource name, and throws
    // Resources.NotFoundException if these resources lack that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
