/*
 * Binds the views of the dialog_bottom_display_standard layout to typed fields, so callers reach
 * each of its eleven required children without looking them up by id. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every child in a fixed order and stops at the
 * first one absent, throwing an exception that names it; the constructor runs only once all are
 * found. Beyond the final view references the instance holds no state, so it is usable for as long
 * as that view tree is.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomDisplayStandardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires; it is the
   * same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCommodityList;

  @NonNull
  public final BorderTextView btvDisplayStandard;

  @NonNull
  public final BorderTextView btvStandardPhoto;

  @NonNull
  public final CardView cardviewGoods;

  /**
   * Two RecyclerView fields exist, this one and recycle, each mapped to its own layout id, so the
   * right one must be picked when attaching an adapter.
   */
  @NonNull
  public final RecyclerView displayStandardRecycle;

  @NonNull
  public final HorizontalScrollView hsvDisplayStandard;

  @NonNull
  public final ImageFilterView ifvStandardPhoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvStandardName;

  @NonNull
  public final TextView tvStandardTip;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; that check is what makes the NonNull annotations hold.
   */
  private DialogBottomDisplayStandardBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCommodityList, @NonNull BorderTextView btvDisplayStandard,
      @NonNull BorderTextView btvStandardPhoto, @NonNull CardView cardviewGoods,
      @NonNull RecyclerView displayStandardRecycle,
      @NonNull HorizontalScrollView hsvDisplayStandard, @NonNull ImageFilterView ifvStandardPhoto,
      @NonNull ImageView ivClose, @NonNull RecyclerView recycle, @NonNull TextView tvStandardName,
      @NonNull TextView tvStandardTip) {
    this.rootView = rootView;
    this.btvCommodityList = btvCommodityList;
    this.btvDisplayStandard = btvDisplayStandard;
    this.btvStandardPhoto = btvStandardPhoto;
    this.cardviewGoods = cardviewGoods;
    this.displayStandardRecycle = displayStandardRecycle;
    this.hsvDisplayStandard = hsvDisplayStandard;
    this.ifvStandardPhoto = ifvStandardPhoto;
    this.ivClose = ivClose;
    this.recycle = recycle;
    this.tvStandardName = tvStandardName;
    this.tvStandardTip = tvStandardTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDisplayStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDisplayStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root only takes layout params from parent; when
    // attachToParent is true it is added by hand below, and parent must then be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_display_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching manually rather than through the inflater keeps the inflated layout's own root as
    // the view passed to bind; with attachToRoot true, inflate would return parent instead.
    return bind(root);
  }

  @NonNull
  public static DialogBottomDisplayStandardBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // id of the view that was not found and the exception can name it.
    int id;
    // The labelled block is a shared exit: any null lookup breaks out to the throw after it
    // instead of repeating that throw eleven times.
    missingId: {
      id = R.id.btv_commodity_list;
      BorderTextView btvCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (btvCommodityList == null) {
        break missingId;
      }

      id = R.id.btv_display_standard;
      BorderTextView btvDisplayStandard = ViewBindings.findChildViewById(rootView, id);
      if (btvDisplayStandard == null) {
        break missingId;
      }

      id = R.id.btv_standard_photo;
      BorderTextView btvStandardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btvStandardPhoto == null) {
        break missingId;
      }

      id = R.id.cardview_goods;
      CardView cardviewGoods = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGoods == null) {
        break missingId;
      }

      id = R.id.display_standard_recycle;
      RecyclerView displayStandardRecycle = ViewBindings.findChildViewById(rootView, id);
      if (displayStandardRecycle == null) {
        break missingId;
      }

      id = R.id.hsv_display_standard;
      HorizontalScrollView hsvDisplayStandard = ViewBindings.findChildViewById(rootView, id);
      if (hsvDisplayStandard == null) {
        break missingId;
      }

      id = R.id.ifv_standard_photo;
      ImageFilterView ifvStandardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ifvStandardPhoto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_standard_name;
      TextView tvStandardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardName == null) {
        break missingId;
      }

      id = R.id.tv_standard_tip;
      TextView tvStandardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException even when every child exists.
      return new DialogBottomDisplayStandardBinding((LinearLayout) rootView, btvCommodityList,
          btvDisplayStandard, btvStandardPhoto, cardviewGoods, displayStandardRecycle,
          hsvDisplayStandard, ifvStandardPhoto, ivClose, recycle, tvStandardName, tvStandardTip);
    }
    // getResourceName turns the numeric id into its resource name in package:id/name form, for
    // example ending in id/iv_close when the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
