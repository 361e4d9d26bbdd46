/*
 * Binds the views of the activity_device_list_v2 layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up six child views by id and calls the private constructor only after all six
 * are found. If any view is absent, it throws a NullPointerException naming the id, so every
 * public field holds a view once an instance exists.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityDeviceListV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityDeviceListV2Relation;

  @NonNull
  public final TextView activityDeviceListV2Shop;

  @NonNull
  public final ImageView activityDeviceListV2SwitchBtn;

  @NonNull
  public final RelativeLayout activityDeviceListV2SwitchLayout;

  @NonNull
  public final ImageView activityDeviceNeedSdState;

  @NonNull
  public final TextView tvProportion;

  private ActivityDeviceListV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityDeviceListV2Relation,
      @NonNull TextView activityDeviceListV2Shop, @NonNull ImageView activityDeviceListV2SwitchBtn,
      @NonNull RelativeLayout activityDeviceListV2SwitchLayout,
      @NonNull ImageView activityDeviceNeedSdState, @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.activityDeviceListV2Relation = activityDeviceListV2Relation;
    this.activityDeviceListV2Shop = activityDeviceListV2Shop;
    this.activityDeviceListV2SwitchBtn = activityDeviceListV2SwitchBtn;
    this.activityDeviceListV2SwitchLayout = activityDeviceListV2SwitchLayout;
    this.activityDeviceNeedSdState = activityDeviceNeedSdState;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached, and the
    // caller is left to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root. Attaching is done by hand just below, so bind always receives the layout's own root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_device_list_v2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id set to the
    // first missing view, in the order checked here: relation, shop, switch button, switch layout,
    // SD state, proportion.
    missingId: {
      id = R.id.activity_device_list_v2_relation;
      FrameLayout activityDeviceListV2Relation = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceListV2Relation == null) {
        break missingId;
      }

      id = R.id.activity_device_list_v2_shop;
      TextView activityDeviceListV2Shop = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceListV2Shop == null) {
        break missingId;
      }

      id = R.id.activity_device_list_v2_switch_btn;
      ImageView activityDeviceListV2SwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceListV2SwitchBtn == null) {
        break missingId;
      }

      id = R.id.activity_device_list_v2_switch_layout;
      RelativeLayout activityDeviceListV2SwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceListV2SwitchLayout == null) {
        break missingId;
      }

      id = R.id.activity_device_need_sd_state;
      ImageView activityDeviceNeedSdState = ViewBindings.findChildViewById(rootView, id);
      if (activityDeviceNeedSdState == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, which is what makes the NonNull
      // annotations on the fields hold.
      return new ActivityDeviceListV2Binding((RelativeLayout) rootView,
          activityDeviceListV2Relation, activityDeviceListV2Shop, activityDeviceListV2SwitchBtn,
          activityDeviceListV2SwitchLayout, activityDeviceNeedSdState, tvProportion);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message, such as a name ending in id/tv_proportion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
