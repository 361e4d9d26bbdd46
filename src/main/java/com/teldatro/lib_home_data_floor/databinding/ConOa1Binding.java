/*
 * Holds typed references to the root and required children of one inflated con_oa_1 layout, among
 * them three CircularPercentView children paired with TextViews. The inflate overloads create the
 * view tree and pass its root to bind. bind finds each child by id in a fixed order and calls the
 * private constructor only when all of them exist, so every public field of an instance is
 * non-null. The first missing id stops the lookups and is reported in a NullPointerException
 * instead of a binding being returned.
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

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentView;
import com.teldatro.lib_home_data_floor.R;

public final class ConOa1Binding implements ViewBinding {
  /**
   * The same object as the public conOa1 field; bind passes the cast root for both.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conOa1;

  @NonNull
  public final ImageView imRightArrow1;

  @NonNull
  public final LinearLayout linOaDetail;

  @NonNull
  public final TextView tvHomeDataFinish;

  @NonNull
  public final TextView tvHomeDataOaDoing;

  @NonNull
  public final TextView tvHomeDataOaUnStart;

  @NonNull
  public final TextView tvOa1Desc;

  /**
   * findChildViewById is generic, so the cast to CircularPercentView happens at the assignment in
   * bind; a view of another type under that id fails there with ClassCastException.
   */
  @NonNull
  public final CircularPercentView viewHomeDataFinish;

  @NonNull
  public final CircularPercentView viewHomeDataOaDoing;

  @NonNull
  public final CircularPercentView viewHomeDataOaUnStart;

  /**
   * Private, so only bind creates instances, after all nine child lookups have passed.
   */
  private ConOa1Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout conOa1,
      @NonNull ImageView imRightArrow1, @NonNull LinearLayout linOaDetail,
      @NonNull TextView tvHomeDataFinish, @NonNull TextView tvHomeDataOaDoing,
      @NonNull TextView tvHomeDataOaUnStart, @NonNull TextView tvOa1Desc,
      @NonNull CircularPercentView viewHomeDataFinish,
      @NonNull CircularPercentView viewHomeDataOaDoing,
      @NonNull CircularPercentView viewHomeDataOaUnStart) {
    this.rootView = rootView;
    this.conOa1 = conOa1;
    this.imRightArrow1 = imRightArrow1;
    this.linOaDetail = linOaDetail;
    this.tvHomeDataFinish = tvHomeDataFinish;
    this.tvHomeDataOaDoing = tvHomeDataOaDoing;
    this.tvHomeDataOaUnStart = tvHomeDataOaUnStart;
    this.tvOa1Desc = tvOa1Desc;
    this.viewHomeDataFinish = viewHomeDataFinish;
    this.viewHomeDataOaDoing = viewHomeDataOaDoing;
    this.viewHomeDataOaUnStart = viewHomeDataOaUnStart;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConOa1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConOa1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params of the right type; attaching is always left
    // to the check below.
    View root = inflater.inflate(R.layout.con_oa_1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConOa1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its search, so on a break id holds the first missing id
    // and the lookups after it are skipped.
    missingId: {
      // The root needs no lookup; it must itself be a ConstraintLayout or this cast fails.
      androidx.constraintlayout.widget.ConstraintLayout conOa1 = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.im_right_arrow_1;
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      id = R.id.lin_oa_detail;
      LinearLayout linOaDetail = ViewBindings.findChildViewById(rootView, id);
      if (linOaDetail == null) {
        break missingId;
      }

      id = R.id.tv_home_data_finish;
      TextView tvHomeDataFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDataFinish == null) {
        break missingId;
      }

      id = R.id.tv_home_data_oa_doing;
      TextView tvHomeDataOaDoing = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDataOaDoing == null) {
        break missingId;
      }

      id = R.id.tv_home_data_oa_un_start;
      TextView tvHomeDataOaUnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDataOaUnStart == null) {
        break missingId;
      }

      id = R.id.tv_oa_1_desc;
      TextView tvOa1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvOa1Desc == null) {
        break missingId;
      }

      id = R.id.view_home_data_finish;
      // The three CircularPercentView lookups run last, so a missing TextView above is reported
      // before any of them is checked.
      CircularPercentView viewHomeDataFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeDataFinish == null) {
        break missingId;
      }

      id = R.id.view_home_data_oa_doing;
      CircularPercentView viewHomeDataOaDoing = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeDataOaDoing == null) {
        break missingId;
      }

      id = R.id.view_home_data_oa_un_start;
      CircularPercentView viewHomeDataOaUnStart = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeDataOaUnStart == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null.
      return new ConOa1Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, conOa1,
          imRightArrow1, linOaDetail, tvHomeDataFinish, tvHomeDataOaDoing, tvHomeDataOaUnStart,
          tvOa1Desc, viewHomeDataFinish, viewHomeDataOaDoing, viewHomeDataOaUnStart);
    }
    // getResourceName turns the saved id into a package:type/entry name, for example ending in
    // id/view_home_data_oa_un_start when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
