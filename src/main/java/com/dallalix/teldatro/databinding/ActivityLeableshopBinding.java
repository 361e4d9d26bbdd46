/*
 * Binds the activity_leableshop layout, a LinearLayout root, to a ProgressTypeLayout, an
 * ObservableScrollView and a NoneScrollGridView. Both inflate overloads pass the inflated root to
 * bind, which resolves the three ids in order. It builds the binding only when all are present,
 * otherwise throwing with the first missing id's resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.framework.widgets.ObservableScrollView;
import com.teldatro.widget.ProgressTypeLayout;

public final class ActivityLeableshopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressTypeLayout leableshopPageLayout;

  @NonNull
  public final ObservableScrollView leableshopScrollview;

  @NonNull
  public final NoneScrollGridView leableshopShopGv;

  private ActivityLeableshopBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressTypeLayout leableshopPageLayout,
      @NonNull ObservableScrollView leableshopScrollview,
      @NonNull NoneScrollGridView leableshopShopGv) {
    this.rootView = rootView;
    this.leableshopPageLayout = leableshopPageLayout;
    this.leableshopScrollview = leableshopScrollview;
    this.leableshopShopGv = leableshopShopGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeableshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeableshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, which bind needs, rather than
    // parent; addView then attaches the root on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leableshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeableshopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.leableshop_page_layout;
      ProgressTypeLayout leableshopPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leableshopPageLayout == null) {
        break missingId;
      }

      id = R.id.leableshop_scrollview;
      // The generic lookup casts on assignment, so a view with this id that is not an
      // ObservableScrollView throws ClassCastException rather than breaking out.
      ObservableScrollView leableshopScrollview = ViewBindings.findChildViewById(rootView, id);
      if (leableshopScrollview == null) {
        break missingId;
      }

      id = R.id.leableshop_shop_gv;
      NoneScrollGridView leableshopShopGv = ViewBindings.findChildViewById(rootView, id);
      if (leableshopShopGv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityLeableshopBinding((LinearLayout) rootView, leableshopPageLayout,
          leableshopScrollview, leableshopShopGv);
    }
    // For example, with leableshop_shop_gv absent, id holds it and the message names it, even
    // though the other two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
