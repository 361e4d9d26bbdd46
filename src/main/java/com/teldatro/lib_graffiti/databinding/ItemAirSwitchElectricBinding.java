/*
 * Wraps the item_air_switch_electric layout, exposing seven text views under a RelativeLayout root
 * as typed fields. Each inflate overload builds the tree and hands it to bind, which finds the
 * seven children by id one after another. From them and the root it builds one holder with final
 * fields. A missing id aborts the whole bind with an exception naming it, so every field of a
 * returned holder is set.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ItemAirSwitchElectricBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tuyaAirEffectionPower;

  @NonNull
  public final TextView tuyaAirEffectionPowerHint;

  @NonNull
  public final TextView tuyaAirElectric;

  @NonNull
  public final TextView tuyaAirElectricHint;

  @NonNull
  public final TextView tuyaAirVoltage;

  @NonNull
  public final TextView tuyaAirVoltageHint;

  @NonNull
  public final TextView tvAirSwitchType;

  /**
   * The constructor is private, so instances come only from bind, which checks each view for null
   * before calling it.
   */
  private ItemAirSwitchElectricBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tuyaAirEffectionPower, @NonNull TextView tuyaAirEffectionPowerHint,
      @NonNull TextView tuyaAirElectric, @NonNull TextView tuyaAirElectricHint,
      @NonNull TextView tuyaAirVoltage, @NonNull TextView tuyaAirVoltageHint,
      @NonNull TextView tvAirSwitchType) {
    this.rootView = rootView;
    this.tuyaAirEffectionPower = tuyaAirEffectionPower;
    this.tuyaAirEffectionPowerHint = tuyaAirEffectionPowerHint;
    this.tuyaAirElectric = tuyaAirElectric;
    this.tuyaAirElectricHint = tuyaAirElectricHint;
    this.tuyaAirVoltage = tuyaAirVoltage;
    this.tuyaAirVoltageHint = tuyaAirVoltageHint;
    this.tvAirSwitchType = tvAirSwitchType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirSwitchElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirSwitchElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout params,
    // yet the call still returns the item root. The explicit addView then attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_air_switch_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirSwitchElectricBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in declaration order and breaks out at the first null,
    // with id still set to that lookup. For example, if tuya_air_voltage is absent, the first four
    // lookups succeed, the last three are never searched and the error names tuya_air_voltage.
    missingId: {
      id = R.id.tuya_air_effection_power;
      TextView tuyaAirEffectionPower = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirEffectionPower == null) {
        break missingId;
      }

      id = R.id.tuya_air_effection_power_hint;
      TextView tuyaAirEffectionPowerHint = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirEffectionPowerHint == null) {
        break missingId;
      }

      id = R.id.tuya_air_electric;
      TextView tuyaAirElectric = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirElectric == null) {
        break missingId;
      }

      id = R.id.tuya_air_electric_hint;
      TextView tuyaAirElectricHint = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirElectricHint == null) {
        break missingId;
      }

      id = R.id.tuya_air_voltage;
      TextView tuyaAirVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirVoltage == null) {
        break missingId;
      }

      id = R.id.tuya_air_voltage_hint;
      TextView tuyaAirVoltageHint = ViewBindings.findChildViewById(rootView, id);
      if (tuyaAirVoltageHint == null) {
        break missingId;
      }

      id = R.id.tv_air_switch_type;
      TextView tvAirSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSwitchType == null) {
        break missingId;
      }

      return new ItemAirSwitchElectricBinding((RelativeLayout) rootView, tuyaAirEffectionPower,
          tuyaAirEffectionPowerHint, tuyaAirElectric, tuyaAirElectricHint, tuyaAirVoltage,
          tuyaAirVoltageHint, tvAirSwitchType);
    }
    // This line is reached only by a break; getResourceName turns the integer id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
