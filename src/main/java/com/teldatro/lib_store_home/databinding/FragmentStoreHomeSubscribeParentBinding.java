/*
 * Binds the fragment_store_home_subscribe_parent layout, whose ConstraintLayout root contains one
 * required RecyclerView. The inflate overloads inflate the layout and pass it to bind, which finds
 * the RecyclerView by id and builds the binding, or throws an exception naming the missing id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class FragmentStoreHomeSubscribeParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubscribeParent;

  private FragmentStoreHomeSubscribeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubscribeParent) {
    this.rootView = rootView;
    this.rvSubscribeParent = rvSubscribeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreHomeSubscribeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreHomeSubscribeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is done separately so bind
    // sees the same tree either way.
    View root = inflater.inflate(R.layout.fragment_store_home_subscribe_parent, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreHomeSubscribeParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only lookup; if rv_subscribe_parent is absent, the break skips construction and id is
    // left for the error message.
    missingId: {
      id = R.id.rv_subscribe_parent;
      RecyclerView rvSubscribeParent = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribeParent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another root class throws
      // ClassCastException.
      return new FragmentStoreHomeSubscribeParentBinding((ConstraintLayout) rootView,
          rvSubscribeParent);
    }
    // Resolves the missing id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
