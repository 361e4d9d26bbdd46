/*
 * Gives typed access to the mall_home_tab_goods layout: a LinearLayout root holding a
 * RecyclerView, a ViewPager and a ScrollIndicatorView. Instances come only from the inflate
 * overloads or from bind. bind resolves each child by id and throws if any is missing, so the
 * public fields are never null once the object is built.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.lib_shopping_mall.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public final class MallHomeTabGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mallHomeTabGoodsRecycler;

  @NonNull
  public final ViewPager mallTabPageVp;

  /**
   * This class only exposes the indicator and does not connect it to mallTabPageVp.
   */
  @NonNull
  public final ScrollIndicatorView mallTabSv;

  private MallHomeTabGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mallHomeTabGoodsRecycler, @NonNull ViewPager mallTabPageVp,
      @NonNull ScrollIndicatorView mallTabSv) {
    this.rootView = rootView;
    this.mallHomeTabGoodsRecycler = mallHomeTabGoodsRecycler;
    this.mallTabPageVp = mallTabPageVp;
    this.mallTabSv = mallTabSv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeTabGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeTabGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams, and addView below attaches the root, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_home_tab_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeTabGoodsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mall_home_tab_goods_recycler;
      RecyclerView mallHomeTabGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mallHomeTabGoodsRecycler == null) {
        break missingId;
      }

      // Example: if the recycler is found but the pager is not, id still holds mall_tab_page_vp at
      // the break, so that name is reported and mall_tab_sv is never looked up.
      id = R.id.mall_tab_page_vp;
      ViewPager mallTabPageVp = ViewBindings.findChildViewById(rootView, id);
      if (mallTabPageVp == null) {
        break missingId;
      }

      id = R.id.mall_tab_sv;
      ScrollIndicatorView mallTabSv = ViewBindings.findChildViewById(rootView, id);
      if (mallTabSv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all three
      // lookups succeed.
      return new MallHomeTabGoodsBinding((LinearLayout) rootView, mallHomeTabGoodsRecycler,
          mallTabPageVp, mallTabSv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
