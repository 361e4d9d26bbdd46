/*
 * Gives typed access to the fragment_see_again layout: the root LinearLayout, a nested
 * LinearLayout and one TextView. bind resolves both children by id and either returns a complete
 * binding or throws, and both inflate overloads route through it.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libshopreportmarket.R;

public final class FragmentSeeAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final TextView tvTimes;

  private FragmentSeeAgainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChoose,
      @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.llChoose = llChoose;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. With a null parent and attachToParent
    // true, addView is called on null and throws.
    View root = inflater.inflate(R.layout.fragment_see_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAgainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return, so reaching the lines after the block
    // means a lookup failed and id holds that view's id.
    missingId: {
      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      return new FragmentSeeAgainBinding((LinearLayout) rootView, llChoose, tvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
