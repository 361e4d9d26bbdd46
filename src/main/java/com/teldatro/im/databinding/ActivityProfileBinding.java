package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

/**
 * Holds the views of R.layout.activity_profile. Every field is looked up once in bind and is never
 * reassigned.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFriendsList;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFriendsList) {
    this.rootView = rootView;
    this.rvFriendsList = rvFriendsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_friends_list;
      RecyclerView rvFriendsList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendsList == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, rvFriendsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
