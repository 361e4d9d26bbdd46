/*
 * Wraps the item_manager_shop layout, whose root is a ConstraintLayout, and exposes 25 of its
 * descendants as final fields: a nested ConstraintLayout, two DividerView views and 22 TextView
 * views. The TextViews split into four shop fields and three groups named first, second and third,
 * each with three title and three score views. Both inflate overloads hand the inflated root to
 * bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * when all of them were found, so a built binding never has a null child field.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.DividerView;

public final class ItemManagerShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id under the root, not the root itself; getRoot returns the
   * outer layout.
   */
  @NonNull
  public final ConstraintLayout clShopInfo;

  /**
   * Both dividers are required, and bind throws if either id is absent from the layout.
   */
  @NonNull
  public final DividerView dvLineTop;

  @NonNull
  public final DividerView dvLineTop2;

  /**
   * All 18 title and score fields share the TextView type, so nothing at compile time ties a field
   * to its id. The link rests only on argument position in the constructor call in bind.
   */
  @NonNull
  public final TextView tvFirstScore1;

  @NonNull
  public final TextView tvFirstScore2;

  @NonNull
  public final TextView tvFirstScore3;

  @NonNull
  public final TextView tvFirstTitle1;

  @NonNull
  public final TextView tvFirstTitle2;

  @NonNull
  public final TextView tvFirstTitle3;

  @NonNull
  public final TextView tvSecondScore1;

  @NonNull
  public final TextView tvSecondScore2;

  @NonNull
  public final TextView tvSecondScore3;

  @NonNull
  public final TextView tvSecondTitle1;

  @NonNull
  public final TextView tvSecondTitle2;

  @NonNull
  public final TextView tvSecondTitle3;

  @NonNull
  public final TextView tvShopId;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopStatus;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvThirdScore1;

  @NonNull
  public final TextView tvThirdScore2;

  @NonNull
  public final TextView tvThirdScore3;

  @NonNull
  public final TextView tvThirdTitle1;

  @NonNull
  public final TextView tvThirdTitle2;

  @NonNull
  public final TextView tvThirdTitle3;

  /**
   * Private, so instances come only from bind. Its 26 positional parameters, 22 of them TextView,
   * must stay in the same order as the assignments below and the argument list at the end of bind.
   * A swap between two TextView slots still compiles and silently shows text in the wrong view.
   */
  private ItemManagerShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShopInfo, @NonNull DividerView dvLineTop,
      @NonNull DividerView dvLineTop2, @NonNull TextView tvFirstScore1,
      @NonNull TextView tvFirstScore2, @NonNull TextView tvFirstScore3,
      @NonNull TextView tvFirstTitle1, @NonNull TextView tvFirstTitle2,
      @NonNull TextView tvFirstTitle3, @NonNull TextView tvSecondScore1,
      @NonNull TextView tvSecondScore2, @NonNull TextView tvSecondScore3,
      @NonNull TextView tvSecondTitle1, @NonNull TextView tvSecondTitle2,
      @NonNull TextView tvSecondTitle3, @NonNull TextView tvShopId, @NonNull TextView tvShopName,
      @NonNull TextView tvShopStatus, @NonNull TextView tvShopType,
      @NonNull TextView tvThirdScore1, @NonNull TextView tvThirdScore2,
      @NonNull TextView tvThirdScore3, @NonNull TextView tvThirdTitle1,
      @NonNull TextView tvThirdTitle2, @NonNull TextView tvThirdTitle3) {
    this.rootView = rootView;
    this.clShopInfo = clShopInfo;
    this.dvLineTop = dvLineTop;
    this.dvLineTop2 = dvLineTop2;
    this.tvFirstScore1 = tvFirstScore1;
    this.tvFirstScore2 = tvFirstScore2;
    this.tvFirstScore3 = tvFirstScore3;
    this.tvFirstTitle1 = tvFirstTitle1;
    this.tvFirstTitle2 = tvFirstTitle2;
    this.tvFirstTitle3 = tvFirstTitle3;
    this.tvSecondScore1 = tvSecondScore1;
    this.tvSecondScore2 = tvSecondScore2;
    this.tvSecondScore3 = tvSecondScore3;
    this.tvSecondTitle1 = tvSecondTitle1;
    this.tvSecondTitle2 = tvSecondTitle2;
    this.tvSecondTitle3 = tvSecondTitle3;
    this.tvShopId = tvShopId;
    this.tvShopName = tvShopName;
    this.tvShopStatus = tvShopStatus;
    this.tvShopType = tvShopType;
    this.tvThirdScore1 = tvThirdScore1;
    this.tvThirdScore2 = tvThirdScore2;
    this.tvThirdScore3 = tvThirdScore3;
    this.tvThirdTitle1 = tvThirdTitle1;
    this.tvThirdTitle2 = tvThirdTitle2;
    this.tvThirdTitle3 = tvThirdTitle3;
  }

  /**
   * Returns the outer ConstraintLayout passed in from bind, which is the view to add to a
   * hierarchy, not clShopInfo.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, because attach is forced to false. Attaching
    // happens through addView below, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_manager_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before calling findChildViewById, so at a break id holds exactly the id
    // whose view was null, and no later lookup runs.
    missingId: {
      // Lookups run in alphabetical order of the id names. For example, if both tv_first_title2
      // and tv_shop_type were missing, the break at tv_first_title2 fires first and only that id
      // is reported.
      id = R.id.cl_shop_info;
      ConstraintLayout clShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (clShopInfo == null) {
        break missingId;
      }

      id = R.id.dv_line_top;
      DividerView dvLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop == null) {
        break missingId;
      }

      id = R.id.dv_line_top2;
      DividerView dvLineTop2 = ViewBindings.findChildViewById(rootView, id);
      if (dvLineTop2 == null) {
        break missingId;
      }

      // Each group's three scores are checked before its three titles because score sorts before
      // title; the same holds for the second and third groups.
      id = R.id.tv_first_score1;
      TextView tvFirstScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstScore1 == null) {
        break missingId;
      }

      id = R.id.tv_first_score2;
      TextView tvFirstScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstScore2 == null) {
        break missingId;
      }

      id = R.id.tv_first_score3;
      TextView tvFirstScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstScore3 == null) {
        break missingId;
      }

      id = R.id.tv_first_title1;
      TextView tvFirstTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_first_title2;
      TextView tvFirstTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_first_title3;
      TextView tvFirstTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_second_score1;
      TextView tvSecondScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondScore1 == null) {
        break missingId;
      }

      id = R.id.tv_second_score2;
      TextView tvSecondScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondScore2 == null) {
        break missingId;
      }

      id = R.id.tv_second_score3;
      TextView tvSecondScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondScore3 == null) {
        break missingId;
      }

      id = R.id.tv_second_title1;
      TextView tvSecondTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_second_title2;
      TextView tvSecondTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_second_title3;
      TextView tvSecondTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle3 == null) {
        break missingId;
      }

      // The shop ids sort between the second and third group ids, so the four shop views are
      // checked here, in the middle of the title and score lookups.
      id = R.id.tv_shop_id;
      TextView tvShopId = ViewBindings.findChildViewById(rootView, id);
      if (tvShopId == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_status;
      TextView tvShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShopStatus == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = ViewBindings.findChildViewById(rootView, id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_third_score1;
      TextView tvThirdScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdScore1 == null) {
        break missingId;
      }

      id = R.id.tv_third_score2;
      TextView tvThirdScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdScore2 == null) {
        break missingId;
      }

      id = R.id.tv_third_score3;
      TextView tvThirdScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdScore3 == null) {
        break missingId;
      }

      id = R.id.tv_third_title1;
      TextView tvThirdTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_third_title2;
      TextView tvThirdTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_third_title3;
      TextView tvThirdTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle3 == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemManagerShopBinding((ConstraintLayout) rootView, clShopInfo, dvLineTop,
          dvLineTop2, tvFirstScore1, tvFirstScore2, tvFirstScore3, tvFirstTitle1, tvFirstTitle2,
          tvFirstTitle3, tvSecondScore1, tvSecondScore2, tvSecondScore3, tvSecondTitle1,
          tvSecondTitle2, tvSecondTitle3, tvShopId, tvShopName, tvShopStatus, tvShopType,
          tvThirdScore1, tvThirdScore2, tvThirdScore3, tvThirdTitle1, tvThirdTitle2, tvThirdTitle3);
    }
    // Converts the id held at the break into its resource name, so the exception text names the
    // missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
