/*
 * Binds the home fragment layout. inflate loads it, and bind collects the back image, the
 * SmartRefreshLayout and the RecyclerView from under a LinearLayout root, in that order, into a
 * binding whose fields are never reassigned. If any lookup fails, bind throws a
 * NullPointerException whose message names the first missing id instead of returning.
 */
package com.teldatro.lib_zero_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_zero_page.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout rlRefresh, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlRefresh = rlRefresh;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the root is returned even when a parent is
    // given; the parent only lends layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labelled block; id then names the missing view.
    int id;
    // If rl_refresh is absent, iv_back has already been found, so id holds R.id.rl_refresh and
    // that name appears in the exception message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      SmartRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Casting to LinearLayout ties the binding to that root type; a different root throws
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, ivBack, rlRefresh, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
