/*
 * Binds the about-detail layout, whose linear root holds a close icon, a relative header and a
 * document list. Callers use inflate, which builds the view tree and then calls bind, or call bind
 * on a tree they already have. bind resolves each child by id and fails fast with the missing id's
 * resource name.
 */
package com.teldatro.lib_shopping_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_shopping_mall.R;

public final class ActivityAboutDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMallClose;

  @NonNull
  public final RelativeLayout llAddressHead;

  @NonNull
  public final RecyclerView rvDocList;

  private ActivityAboutDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMallClose,
      @NonNull RelativeLayout llAddressHead, @NonNull RecyclerView rvDocList) {
    this.rootView = rootView;
    this.ivMallClose = ivMallClose;
    this.llAddressHead = llAddressHead;
    this.rvDocList = rvDocList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout params while
    // keeping the attach optional. attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_about_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found,
    // in the order listed.
    missingId: {
      id = R.id.iv_mall_close;
      ImageView ivMallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMallClose == null) {
        break missingId;
      }

      id = R.id.ll_address_head;
      RelativeLayout llAddressHead = ViewBindings.findChildViewById(rootView, id);
      if (llAddressHead == null) {
        break missingId;
      }

      id = R.id.rv_doc_list;
      RecyclerView rvDocList = ViewBindings.findChildViewById(rootView, id);
      if (rvDocList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException here.
      return new ActivityAboutDetailBinding((LinearLayout) rootView, ivMallClose, llAddressHead,
          rvDocList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
