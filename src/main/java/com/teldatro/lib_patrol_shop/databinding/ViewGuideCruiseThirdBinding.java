/*
 * Binds the view_guide_cruise_third layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up four required children and hands them to the private
 * constructor. The item_sample child is wrapped in its own ItemCruiseShopSimpleTourBinding, so its
 * inner views are reached through itemSample rather than by the child's id. If any child is
 * missing, bind throws before an instance exists, so every public field of a returned object is
 * non-null.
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

public final class ViewGuideCruiseThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding created from the item_sample view, not the raw view itself.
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
   * Private, so instances come only from bind, once all four lookups have succeeded.
   */
  private ViewGuideCruiseThirdBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewGuideCruiseThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCruiseThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from it. attachToRoot stays false
    // because attaching there would make inflate return parent instead of the new root, and bind
    // needs the new root.
    View root = inflater.inflate(R.layout.view_guide_cruise_third, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCruiseThirdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_sample;
      View itemSample = ViewBindings.findChildViewById(rootView, id);
      if (itemSample == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore comes
      // before a missing next_step_tv could be reported.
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

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ViewGuideCruiseThirdBinding((ConstraintLayout) rootView, binding_itemSample,
          nextStepTv, skipStepTv, switchDescIv);
    }
    // Only reached through a break, so id still holds the first lookup that failed. If
    // skip_step_tv and switch_desc_iv are both absent, only skip_step_tv is named. getResourceName
    // gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
