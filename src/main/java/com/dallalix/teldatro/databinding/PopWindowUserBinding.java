/*
 * Wraps the pop_window_user layout, whose root is a RelativeLayout, and hands out its single
 * ListView. Both inflate methods end in bind. Callers can also pass an already inflated view
 * straight to bind. bind looks the list up by id and fails at once if it is absent, so a returned
 * binding always has a non-null list.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView popWindowUserList;

  private PopWindowUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView popWindowUserList) {
    this.rootView = rootView;
    this.popWindowUserList = popWindowUserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout's own root rather than
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_window_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ListView popWindowUserList = ViewBindings.findChildViewById(rootView, R.id.pop_window_user_list);
      if (popWindowUserList == null) {
        id = R.id.pop_window_user_list;
        break missingId;
      }

      return new PopWindowUserBinding((RelativeLayout) rootView, popWindowUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
