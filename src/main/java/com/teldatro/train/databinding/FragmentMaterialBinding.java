/*
 * Binds the material fragment layout, which has a LinearLayout root, to two RecyclerViews, a
 * SmartRefreshLayout and a StateView. Both inflate overloads finish in bind. bind resolves the
 * four children in order and throws naming the first missing one, so a constructed binding never
 * holds a null view.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final RecyclerView rvFileNavigation;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFileList, @NonNull RecyclerView rvFileNavigation,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvFileList = rvFileList;
    this.rvFileNavigation = rvFileNavigation;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, which bind casts. Attaching
    // happens below and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name recorded.
    int id;
    // Names the view being resolved; after a break it tells the throw which view was missing.
    String missingId;
    missingId: {
      id = R.id.rv_file_list;
      missingId = "rvFileList";
      RecyclerView rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      // Two RecyclerViews are told apart only by their ids; swapping the ids in the layout would
      // swap the fields without any error.
      id = R.id.rv_file_navigation;
      missingId = "rvFileNavigation";
      RecyclerView rvFileNavigation = rootView.findViewById(id);
      if (rvFileNavigation == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      missingId = "stateview";
      StateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      // All four views were found by here; the cast fails if the layout root is not a
      // LinearLayout.
      return new FragmentMaterialBinding((LinearLayout) rootView, rvFileList, rvFileNavigation,
          smartRefreshLayout, stateview);
    }
    // Example: with rv_file_list present but rv_file_navigation absent, the second check breaks
    // and the message ends with rvFileNavigation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
