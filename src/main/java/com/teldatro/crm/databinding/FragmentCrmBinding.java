/*
 * Exposes the views of the fragment_crm layout as typed final fields: a title LinearLayout, two
 * ImageViews, a RecyclerView and a TextView, under a LinearLayout root. Inflation and binding are
 * split. The inflate overloads only create the tree and decide whether to attach it, while bind
 * alone checks that all five ids exist. Any missing view stops bind with an exception carrying its
 * resource name.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class FragmentCrmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentCrmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if given, only shapes the root's layout params,
    // and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_crm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in declaration order: cl_title, iv_back, iv_search, recycler_view,
    // tv_title. The break carries out the id of the first one not found. If iv_search is absent,
    // id ends as R.id.iv_search and tv_title is never looked up.
    missingId: {
      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The cast needs the layout's
      // root element to be a LinearLayout.
      return new FragmentCrmBinding((LinearLayout) rootView, clTitle, ivBack, ivSearch, recyclerView,
          tvTitle);
    }
    // Converts the leftover id to a readable resource name. The exception is a
    // NullPointerException, matching the null lookup that caused it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
