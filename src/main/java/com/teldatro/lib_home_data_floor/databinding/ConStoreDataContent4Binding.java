/*
 * Binds the con_store_data_content_4 layout. inflate builds the tree, and bind resolves seventeen
 * required children by ID in a fixed order before handing them and the root to the private
 * constructor. Construction happens only after every lookup has returned non-null, so all public
 * fields stay set for the life of the instance. The root is exposed twice, through getRoot and
 * through conStoreDataContent2, both the same ConstraintLayout. IDs such as im_right_arrow_2 also
 * appear in the second store-data binding, but each binding searches only within its own tree.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.CircularPercentView;
import com.teldatro.lib_home_data_floor.R;

public final class ConStoreDataContent4Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and also stored in conStoreDataContent2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root to fill this, so it is the same reference as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout conStoreDataContent2;

  @NonNull
  public final ImageView imRightArrow2;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout linStoreData4;

  /**
   * Declared as CircularPercentView, not the CircularPercentAreaView of the second store-data
   * binding; the view with this ID must match for the cast in bind.
   */
  @NonNull
  public final CircularPercentView pieChartStoreData4;

  @NonNull
  public final RelativeLayout relStoreData4HasDevice;

  @NonNull
  public final RelativeLayout relStoreData4NoDevice;

  @NonNull
  public final LinearLayout relStoreData4TotalStores;

  @NonNull
  public final TextView tvStoreData4Desc;

  @NonNull
  public final TextView tvStoreData4HasDevice;

  @NonNull
  public final TextView tvStoreData4HasDeviceDesc;

  @NonNull
  public final TextView tvStoreData4NoDevice;

  @NonNull
  public final TextView tvStoreData4NoDeviceDesc;

  @NonNull
  public final TextView tvStoreData4TotalStores;

  @NonNull
  public final TextView tvStoreData4TotalStoresDesc;

  @NonNull
  public final View viewStoreData4HasDeviceColor;

  @NonNull
  public final View viewStoreData4Line;

  @NonNull
  public final View viewStoreData4NoDeviceColor;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null;
   * nothing here validates again.
   */
  private ConStoreDataContent4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conStoreDataContent2, @NonNull ImageView imRightArrow2,
      @NonNull ImageView ivHelp, @NonNull LinearLayout linStoreData4,
      @NonNull CircularPercentView pieChartStoreData4,
      @NonNull RelativeLayout relStoreData4HasDevice,
      @NonNull RelativeLayout relStoreData4NoDevice, @NonNull LinearLayout relStoreData4TotalStores,
      @NonNull TextView tvStoreData4Desc, @NonNull TextView tvStoreData4HasDevice,
      @NonNull TextView tvStoreData4HasDeviceDesc, @NonNull TextView tvStoreData4NoDevice,
      @NonNull TextView tvStoreData4NoDeviceDesc, @NonNull TextView tvStoreData4TotalStores,
      @NonNull TextView tvStoreData4TotalStoresDesc, @NonNull View viewStoreData4HasDeviceColor,
      @NonNull View viewStoreData4Line, @NonNull View viewStoreData4NoDeviceColor) {
    this.rootView = rootView;
    this.conStoreDataContent2 = conStoreDataContent2;
    this.imRightArrow2 = imRightArrow2;
    this.ivHelp = ivHelp;
    this.linStoreData4 = linStoreData4;
    this.pieChartStoreData4 = pieChartStoreData4;
    this.relStoreData4HasDevice = relStoreData4HasDevice;
    this.relStoreData4NoDevice = relStoreData4NoDevice;
    this.relStoreData4TotalStores = relStoreData4TotalStores;
    this.tvStoreData4Desc = tvStoreData4Desc;
    this.tvStoreData4HasDevice = tvStoreData4HasDevice;
    this.tvStoreData4HasDeviceDesc = tvStoreData4HasDeviceDesc;
    this.tvStoreData4NoDevice = tvStoreData4NoDevice;
    this.tvStoreData4NoDeviceDesc = tvStoreData4NoDeviceDesc;
    this.tvStoreData4TotalStores = tvStoreData4TotalStores;
    this.tvStoreData4TotalStoresDesc = tvStoreData4TotalStoresDesc;
    this.viewStoreData4HasDeviceColor = viewStoreData4HasDeviceColor;
    this.viewStoreData4Line = viewStoreData4Line;
    this.viewStoreData4NoDeviceColor = viewStoreData4NoDeviceColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConStoreDataContent4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConStoreDataContent4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, which
    // bind needs; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.con_store_data_content_4, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the root is
    // added before bind, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConStoreDataContent4Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // child is searched.
      ConstraintLayout conStoreDataContent2 = (ConstraintLayout) rootView;

      id = R.id.im_right_arrow_2;
      ImageView imRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow2 == null) {
        break missingId;
      }

      // In the fixed order, if iv_help is absent the search stops here with id set to
      // R.id.iv_help, and the fifteen later IDs are never looked up.
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.lin_store_data_4;
      LinearLayout linStoreData4 = ViewBindings.findChildViewById(rootView, id);
      if (linStoreData4 == null) {
        break missingId;
      }

      id = R.id.pie_chart_store_data_4;
      CircularPercentView pieChartStoreData4 = ViewBindings.findChildViewById(rootView, id);
      if (pieChartStoreData4 == null) {
        break missingId;
      }

      id = R.id.rel_store_data_4_has_device;
      RelativeLayout relStoreData4HasDevice = ViewBindings.findChildViewById(rootView, id);
      if (relStoreData4HasDevice == null) {
        break missingId;
      }

      id = R.id.rel_store_data_4_no_device;
      RelativeLayout relStoreData4NoDevice = ViewBindings.findChildViewById(rootView, id);
      if (relStoreData4NoDevice == null) {
        break missingId;
      }

      id = R.id.rel_store_data_4_total_stores;
      // Resolved as a LinearLayout, so the view with this ID must be a LinearLayout or a subclass,
      // or the assignment cast throws ClassCastException.
      LinearLayout relStoreData4TotalStores = ViewBindings.findChildViewById(rootView, id);
      if (relStoreData4TotalStores == null) {
        break missingId;
      }

      id = R.id.tv_store_data_4_desc;
      TextView tvStoreData4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData4Desc == null) {
        break missingId;
      }

      id = R.id.tv_store_data_4_has_device;
      TextView tvStoreData4HasDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData4HasDevice == null) {
        break missingId;
      }

      id = R.id.tv_store_data_4_has_device_desc;
      TextView tvStoreData4HasDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData4HasDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_data_4_no_device;
      TextView tvStoreData4NoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData4NoDevice == null) {
        break missingId;
      }

      id = R.id.tv_store_data_4_no_device_desc;
      TextView tvStoreData4NoDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData4NoDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_data_4_total_stores;
      TextView tvStoreData4TotalStores = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData4TotalStores == null) {
        break missingId;
      }

      id = R.id.tv_store_data_4_total_stores_desc;
      TextView tvStoreData4TotalStoresDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreData4TotalStoresDesc == null) {
        break missingId;
      }

      id = R.id.view_store_data_4_has_device_color;
      View viewStoreData4HasDeviceColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreData4HasDeviceColor == null) {
        break missingId;
      }

      id = R.id.view_store_data_4_line;
      View viewStoreData4Line = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreData4Line == null) {
        break missingId;
      }

      id = R.id.view_store_data_4_no_device_color;
      View viewStoreData4NoDeviceColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreData4NoDeviceColor == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is cast again for the
      // constructor and is the same object as conStoreDataContent2.
      return new ConStoreDataContent4Binding((ConstraintLayout) rootView, conStoreDataContent2,
          imRightArrow2, ivHelp, linStoreData4, pieChartStoreData4, relStoreData4HasDevice,
          relStoreData4NoDevice, relStoreData4TotalStores, tvStoreData4Desc, tvStoreData4HasDevice,
          tvStoreData4HasDeviceDesc, tvStoreData4NoDevice, tvStoreData4NoDeviceDesc,
          tvStoreData4TotalStores, tvStoreData4TotalStoresDesc, viewStoreData4HasDeviceColor,
          viewStoreData4Line, viewStoreData4NoDeviceColor);
    }
    // Reached only through a break, so id is the first missing child's ID; getResourceName expands
    // it to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required ID therefore fails on the first bind, naming that ID, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
