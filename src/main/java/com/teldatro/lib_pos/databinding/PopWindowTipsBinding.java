/*
 * Binds the pop_window_tips layout: a RelativeLayout root with one required TextView, tv_info.
 * inflate creates the tree and hands it to bind. If tv_info is absent, bind fails at once with a
 * NullPointerException that names it.
 */
package com.teldatro.lib_pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_pos.R;

public final class PopWindowTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInfo;

  private PopWindowTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root stays the layout's RelativeLayout. Attaching happens
    // only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTipsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // There is only one lookup, so a break here always means tv_info is missing.
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here rather than the
      // missing-view exception.
      return new PopWindowTipsBinding((RelativeLayout) rootView, tvInfo);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
