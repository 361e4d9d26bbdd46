/*
 * Gives typed access to the views of the activity_supply_chain_serach layout: a LinearLayout root
 * and seven required children, among them a LottieAnimationView, a RecyclerView and the XEditText
 * and StateView widgets. Both inflate overloads inflate that layout and pass the root to bind.
 * bind resolves the children by id in a fixed order, and once any lookup fails it throws a
 * NullPointerException naming that id. A returned binding therefore has every field set.
 */
package com.teldatro.supplychain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.supplychain.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivitySupplyChainSerachBinding implements ViewBinding {
  /**
   * Root passed into bind and returned by getRoot, typed as LinearLayout because bind casts it to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final LottieAnimationView lavAnimation;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RecyclerView rvSupplyChainCategoryEnterprise;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so an instance exists only after bind has found all seven children.
   */
  private ActivitySupplyChainSerachBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etScreenTextWord, @NonNull LottieAnimationView lavAnimation,
      @NonNull LinearLayout llLoading, @NonNull RelativeLayout rlBody,
      @NonNull RecyclerView rvSupplyChainCategoryEnterprise, @NonNull StateView stateview,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.lavAnimation = lavAnimation;
    this.llLoading = llLoading;
    this.rlBody = rlBody;
    this.rvSupplyChainCategoryEnterprise = rvSupplyChainCategoryEnterprise;
    this.stateview = stateview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyChainSerachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyChainSerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens in the next step, and only on
    // request, while parent still drives layout params.
    View root = inflater.inflate(R.layout.activity_supply_chain_serach, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, or addView is called on null and
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyChainSerachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with et_screen_text_word, lav_animation and ll_loading present but rl_body absent,
    // the fourth check breaks with id equal to R.id.rl_body.
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.lav_animation;
      LottieAnimationView lavAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavAnimation == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rv_supply_chain_category_enterprise;
      RecyclerView rvSupplyChainCategoryEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyChainCategoryEnterprise == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySupplyChainSerachBinding((LinearLayout) rootView, etScreenTextWord,
          lavAnimation, llLoading, rlBody, rvSupplyChainCategoryEnterprise, stateview, tvCancel);
    }
    // The message carries the package:type/entry name of the failing id, looked up through the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
