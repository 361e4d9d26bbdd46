/*
 * Binds the item_service_kind layout, which holds a label TextView, a plain View beside it and a
 * nested RecyclerView under a LinearLayout root. Both inflate overloads delegate to bind, which
 * returns a fully populated binding or throws with the name of the first absent id.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ItemServiceKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is held here; setting its adapter and layout manager is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView llItemStationData;

  @NonNull
  public final TextView rlTvManageLabel;

  /**
   * Kept as a plain View; no view-specific methods are needed from it here.
   */
  @NonNull
  public final View viewManageLabelLeft;

  private ItemServiceKindBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView llItemStationData, @NonNull TextView rlTvManageLabel,
      @NonNull View viewManageLabelLeft) {
    this.rootView = rootView;
    this.llItemStationData = llItemStationData;
    this.rlTvManageLabel = rlTvManageLabel;
    this.viewManageLabelLeft = viewManageLabelLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then attaches by hand when requested; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_service_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceKindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before each lookup, so on failure the throw reports exactly the view that
    // broke the chain. A missing view_manage_label_left is reported only if the two earlier views
    // exist.
    missingId: {
      id = R.id.ll_item_station_data;
      RecyclerView llItemStationData = ViewBindings.findChildViewById(rootView, id);
      if (llItemStationData == null) {
        break missingId;
      }

      id = R.id.rl_tv_manage_label;
      TextView rlTvManageLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlTvManageLabel == null) {
        break missingId;
      }

      id = R.id.view_manage_label_left;
      View viewManageLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewManageLabelLeft == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind receives a root of another
      // type.
      return new ItemServiceKindBinding((LinearLayout) rootView, llItemStationData, rlTvManageLabel,
          viewManageLabelLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
