/*
 * Wraps the dialog_bottom_shelf_standard layout, a LinearLayout holding two BorderTextViews, a
 * RecyclerView, a HorizontalScrollView, an ImageFilterView, a close ImageView and a title
 * TextView. inflate creates the tree and forwards it to bind. bind resolves the seven views by ID,
 * in declaration order, and constructs the binding only when every one is present. Otherwise it
 * throws, naming the first missing ID. The resulting object only carries references. It holds no
 * state of its own beyond these final fields.
 */
package com.teldatro.lib_stockout_warn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_stockout_warn.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomShelfStandardBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type comes from the cast in bind, so the layout's top element has to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCommodityList;

  @NonNull
  public final BorderTextView btvDisplayStandard;

  @NonNull
  public final RecyclerView displayStandardRecycle;

  @NonNull
  public final HorizontalScrollView hsvDisplayStandard;

  @NonNull
  public final ImageFilterView ifvStandardPhoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvStandardName;

  /**
   * Private. bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private DialogBottomShelfStandardBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCommodityList, @NonNull BorderTextView btvDisplayStandard,
      @NonNull RecyclerView displayStandardRecycle,
      @NonNull HorizontalScrollView hsvDisplayStandard,
      @NonNull ImageFilterView ifvStandardPhoto, @NonNull ImageView ivClose,
      @NonNull TextView tvStandardName) {
    this.rootView = rootView;
    this.btvCommodityList = btvCommodityList;
    this.btvDisplayStandard = btvDisplayStandard;
    this.displayStandardRecycle = displayStandardRecycle;
    this.hsvDisplayStandard = hsvDisplayStandard;
    this.ifvStandardPhoto = ifvStandardPhoto;
    this.ivClose = ivClose;
    this.tvStandardName = tvStandardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShelfStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShelfStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. The parent is used only
    // for layout params, and the later addView does the attaching. This way the binding's root is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_shelf_standard, parent, false);
    // With attachToParent true, a null parent reaches addView on null, so a parent is required for
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShelfStandardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id is updated
    // before each search, so it always holds the ID being looked for when the break happens. If
    // hsv_display_standard and iv_close are both absent, for example, the message reports
    // hsv_display_standard, because it is checked first.
    missingId: {
      id = R.id.btv_commodity_list;
      // findChildViewById searches below rootView, so an ID set on the root itself would not be
      // found.
      BorderTextView btvCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (btvCommodityList == null) {
        break missingId;
      }

      id = R.id.btv_display_standard;
      BorderTextView btvDisplayStandard = ViewBindings.findChildViewById(rootView, id);
      if (btvDisplayStandard == null) {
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

      id = R.id.tv_standard_name;
      TextView tvStandardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A different root type throws ClassCastException
      // here instead of producing a binding.
      return new DialogBottomShelfStandardBinding((LinearLayout) rootView, btvCommodityList,
          btvDisplayStandard, displayStandardRecycle, hsvDisplayStandard, ifvStandardPhoto, ivClose,
          tvStandardName);
    }
    // getResourceName gives the package:type/name form of the first missing ID, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
