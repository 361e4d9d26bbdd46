/*
 * Binds the view_guide_remote_third layout: a nested item binding, two text views and an image
 * view. inflate produces the view tree and calls bind. bind resolves the children in order and
 * builds the nested ItemCruiseShopSimpleTourBinding from the item_sample view before checking the
 * rest. The private constructor stores the results, and it is reached only when every lookup
 * succeeds. Otherwise bind throws with the missing view's resource name.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ViewGuideRemoteThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object built from the item_sample view, giving typed access to that view's
   * own children.
   */
  @NonNull
  public final ItemCruiseShopSimpleTourBinding itemSample;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final TextView skipStepTv;

  @NonNull
  public final ImageView switchDescIv;

  /**
   * Only called from bind, after item_sample, next_step_tv, skip_step_tv and switch_desc_iv have
   * all been found.
   */
  private ViewGuideRemoteThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCruiseShopSimpleTourBinding itemSample, @NonNull TextView nextStepTv,
      @NonNull TextView skipStepTv, @NonNull ImageView switchDescIv) {
    this.rootView = rootView;
    this.itemSample = itemSample;
    this.nextStepTv = nextStepTv;
    this.skipStepTv = skipStepTv;
    this.switchDescIv = switchDescIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideRemoteThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideRemoteThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root. Attaching, if wanted, is done next by hand.
    View root = inflater.inflate(R.layout.view_guide_remote_third, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideRemoteThirdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_sample;
      View itemSample = ViewBindings.findChildViewById(rootView, id);
      if (itemSample == null) {
        break missingId;
      }
      // Created before the remaining views are checked. An exception from this nested bind
      // therefore appears ahead of any missing next_step_tv.
      ItemCruiseShopSimpleTourBinding binding_itemSample = ItemCruiseShopSimpleTourBinding.bind(itemSample);

      id = R.id.next_step_tv;
      TextView nextStepTv = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTv == null) {
        break missingId;
      }

      id = R.id.skip_step_tv;
      TextView skipStepTv = ViewBindings.findChildViewById(rootView, id);
      if (skipStepTv == null) {
        break missingId;
      }

      id = R.id.switch_desc_iv;
      ImageView switchDescIv = ViewBindings.findChildViewById(rootView, id);
      if (switchDescIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ViewGuideRemoteThirdBinding((ConstraintLayout) rootView, binding_itemSample,
          nextStepTv, skipStepTv, switchDescIv);
    }
    // id still holds the first failed lookup. If next_step_tv and switch_desc_iv are both missing,
    // the message names next_step_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
