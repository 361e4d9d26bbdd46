/*
 * Binds the fragment_tab_content layout so callers reach its tab icon and tab title through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds both children and builds an immutable holder. bind can also be called directly
 * on a root that was inflated elsewhere.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class FragmentTabContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  private FragmentTabContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only supplies layout parameters;
    // attaching happens below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabContentBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order and the first null breaks out to the throw, so a root with
    // tab_icon but no tab_title reports "tabTitle", which is the field name and not the resource
    // ID.
    missingId: {
      missingId = "tabIcon";
      ImageView tabIcon = (ImageView) rootView.findViewById(R.id.tab_icon);
      if (tabIcon == null) {
        break missingId;
      }

      missingId = "tabTitle";
      TextView tabTitle = (TextView) rootView.findViewById(R.id.tab_title);
      if (tabTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTabContentBinding((RelativeLayout) rootView, tabIcon, tabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
