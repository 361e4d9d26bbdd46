/*
 * Inflates or wraps pop_member_ship_reception_new and exposes its LinearLayout root, a RadioGroup,
 * two RadioButtons and a RecyclerView. Both inflate overloads delegate to bind, which checks the
 * four child IDs in a fixed order and throws on the first absent one, so a constructed binding
 * holds four non-null views. The fields are final and set once by the private constructor.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopMemberShipReceptionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton popMemberShipDeviceRb;

  @NonNull
  public final RecyclerView popMemberShipInfoRv;

  @NonNull
  public final RadioGroup popMemberShipSelectRg;

  @NonNull
  public final RadioButton popMemberShipZoneRb;

  private PopMemberShipReceptionNewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton popMemberShipDeviceRb, @NonNull RecyclerView popMemberShipInfoRv,
      @NonNull RadioGroup popMemberShipSelectRg, @NonNull RadioButton popMemberShipZoneRb) {
    this.rootView = rootView;
    this.popMemberShipDeviceRb = popMemberShipDeviceRb;
    this.popMemberShipInfoRv = popMemberShipInfoRv;
    this.popMemberShipSelectRg = popMemberShipSelectRg;
    this.popMemberShipZoneRb = popMemberShipZoneRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMemberShipReceptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMemberShipReceptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; passing false keeps the return value
    // the inflated LinearLayout, which bind then casts. A true attachToParent with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pop_member_ship_reception_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMemberShipReceptionNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run device button, RecyclerView, RadioGroup, zone button; if only the
    // RecyclerView and the zone button are missing, id still holds pop_member_ship_info_rv at the
    // break, so that is the name reported.
    missingId: {
      id = R.id.pop_member_ship_device_rb;
      RadioButton popMemberShipDeviceRb = ViewBindings.findChildViewById(rootView, id);
      if (popMemberShipDeviceRb == null) {
        break missingId;
      }

      id = R.id.pop_member_ship_info_rv;
      // The generic result of findChildViewById is cast to RecyclerView on assignment, so a view
      // with this ID of another type throws ClassCastException instead of breaking.
      RecyclerView popMemberShipInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (popMemberShipInfoRv == null) {
        break missingId;
      }

      id = R.id.pop_member_ship_select_rg;
      RadioGroup popMemberShipSelectRg = ViewBindings.findChildViewById(rootView, id);
      if (popMemberShipSelectRg == null) {
        break missingId;
      }

      id = R.id.pop_member_ship_zone_rb;
      RadioButton popMemberShipZoneRb = ViewBindings.findChildViewById(rootView, id);
      if (popMemberShipZoneRb == null) {
        break missingId;
      }

      return new PopMemberShipReceptionNewBinding((LinearLayout) rootView, popMemberShipDeviceRb,
          popMemberShipInfoRv, popMemberShipSelectRg, popMemberShipZoneRb);
    }
    // Converts the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
