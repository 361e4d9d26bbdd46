/*
 * Binds fragment_crm_message, whose LinearLayout root must contain seven descendants, among them a
 * RecyclerView, a SmartRefreshLayout, a StateView and two TextViews. bind checks them in order and
 * throws on the first missing one. inflate funnels through bind, so every constructed binding has
 * all fields set.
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
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCrmMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcyMessageList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvTitle;

  private FragmentCrmMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTitle,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcyMessageList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvReadAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rcyMessageList = rcyMessageList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvReadAll = tvReadAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no LayoutParams from a parent,
    // and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crm_message, parent, false);
    // parent must be non-null when this is true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labeled block reports exactly the id that
    // failed.
    int id;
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

      id = R.id.rcy_message_list;
      RecyclerView rcyMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcyMessageList == null) {
        break missingId;
      }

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

      id = R.id.tv_read_all;
      // For example, if tv_read_all is absent, the first five lookups succeed and id is
      // R.id.tv_read_all at the break. tv_title is then never looked up.
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type, which
      // throws ClassCastException.
      return new FragmentCrmMessageBinding((LinearLayout) rootView, clTitle, ivBack, rcyMessageList,
          smartRefreshLayout, stateview, tvReadAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that does not match this binding, not a null
    // argument. The message carries the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
