/*
 * Binds the fragment_shop_report_helper layout, which holds a RecyclerView, a SmartRefreshLayout
 * and a StateView under a LinearLayout root. The inflate overloads produce the view tree and hand
 * its root to bind. bind looks up the three children in field order and constructs the binding
 * only when all of them are present; otherwise it throws, naming the first id that was not found.
 * Every field is final, and each refers to a view inside the tree returned by getRoot.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libshopreportmarket.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopReportHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShopHelp;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentShopReportHelperBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvShopHelp, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvShopHelp = rvShopHelp;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopReportHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopReportHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view as the
    // layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_shop_report_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopReportHelperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_shop_help;
      RecyclerView rvShopHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvShopHelp == null) {
        break missingId;
      }

      // This step is reached only after rv_shop_help was found. If this lookup fails, id now
      // identifies smart_refresh_layout for the error message.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new FragmentShopReportHelperBinding((LinearLayout) rootView, rvShopHelp,
          smartRefreshLayout, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
