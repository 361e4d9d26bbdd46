/*
 * Provides the mall_home_topic_goods layout as a LinearLayout root holding one RecyclerView,
 * exposed as mallHomeRecycler. The inflate overloads hand the inflated root to bind, which looks
 * up the recycler by id. If it is absent, bind throws a NullPointerException naming
 * mall_home_recycler, so a constructed binding always carries a non-null list.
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

import com.teldatro.lib_shopping_mall.R;

public final class MallHomeTopicGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mallHomeRecycler;

  private MallHomeTopicGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mallHomeRecycler) {
    this.rootView = rootView;
    this.mallHomeRecycler = mallHomeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallHomeTopicGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallHomeTopicGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mall_home_topic_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallHomeTopicGoodsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mall_home_recycler;
      RecyclerView mallHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mallHomeRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when the
      // recycler was found.
      return new MallHomeTopicGoodsBinding((LinearLayout) rootView, mallHomeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
