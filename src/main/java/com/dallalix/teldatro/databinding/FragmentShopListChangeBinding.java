/*
 * Binds the fragment_shop_list_change layout, a RelativeLayout root holding a list, a search
 * entry, a side bar, a state view, a head container, an included header and a spacer view. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks each required id in
 * a fixed order. The included header is first found as a plain View and then wrapped in its own
 * ShopHeaderBinding, so its children are reached through that nested object. Any missing id stops
 * binding and is reported by name in a NullPointerException.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public final class FragmentShopListChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentShopList;

  @NonNull
  public final LinearLayout fragmentShopListSearchBtn;

  @NonNull
  public final WaveSideBar fragmentShopListSideBar;

  @NonNull
  public final StateView fragmentShopListStateview;

  @NonNull
  public final LinearLayout llHead;

  /**
   * A nested binding for the included header rather than a raw view; that header's own children
   * are reached through it.
   */
  @NonNull
  public final ShopHeaderBinding shopHeaderLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shopHeaderNone;

  /**
   * Private; bind is the only caller, after every reference has passed its null check and the
   * header has been wrapped.
   */
  private FragmentShopListChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentShopList, @NonNull LinearLayout fragmentShopListSearchBtn,
      @NonNull WaveSideBar fragmentShopListSideBar,
      @NonNull StateView fragmentShopListStateview, @NonNull LinearLayout llHead,
      @NonNull ShopHeaderBinding shopHeaderLayout, @NonNull View shopHeaderNone) {
    this.rootView = rootView;
    this.fragmentShopList = fragmentShopList;
    this.fragmentShopListSearchBtn = fragmentShopListSearchBtn;
    this.fragmentShopListSideBar = fragmentShopListSideBar;
    this.fragmentShopListStateview = fragmentShopListStateview;
    this.llHead = llHead;
    this.shopHeaderLayout = shopHeaderLayout;
    this.shopHeaderNone = shopHeaderNone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; a given parent only
    // supplies layout params to it.
    View root = inflater.inflate(R.layout.fragment_shop_list_change, parent, false);
    // A null parent with attachToParent set to true fails on this call, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListChangeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: the first null lookup breaks to the throw below while id still holds the
    // failing value, so the later lookups are skipped.
    missingId: {
      id = R.id.fragment_shop_list;
      RecyclerView fragmentShopList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopList == null) {
        break missingId;
      }

      id = R.id.fragment_shop_list_search_btn;
      LinearLayout fragmentShopListSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopListSearchBtn == null) {
        break missingId;
      }

      id = R.id.fragment_shop_list_side_bar;
      WaveSideBar fragmentShopListSideBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopListSideBar == null) {
        break missingId;
      }

      id = R.id.fragment_shop_list_stateview;
      StateView fragmentShopListStateview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopListStateview == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.shop_header_layout;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // created in the next step.
      View shopHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopHeaderLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so ShopHeaderBinding.bind receives the found header root.
      // The nested binding then serves as the entry point to the header's children.
      ShopHeaderBinding binding_shopHeaderLayout = ShopHeaderBinding.bind(shopHeaderLayout);

      id = R.id.shop_header_none;
      View shopHeaderNone = ViewBindings.findChildViewById(rootView, id);
      if (shopHeaderNone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the given root to be a
      // RelativeLayout.
      return new FragmentShopListChangeBinding((RelativeLayout) rootView, fragmentShopList,
          fragmentShopListSearchBtn, fragmentShopListSideBar, fragmentShopListStateview, llHead,
          binding_shopHeaderLayout, shopHeaderNone);
    }
    // Resolves the id that failed to its resource name, so the exception identifies which view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
