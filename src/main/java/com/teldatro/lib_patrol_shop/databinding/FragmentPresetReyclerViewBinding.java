/*
 * Wraps the fragment_preset_reycler_view layout, whose root is itself a RecyclerView, so no child
 * lookups are needed. getRoot and recyclerView return the same object, and bind fails only on a
 * null view or a root of another type.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_patrol_shop.R;

public final class FragmentPresetReyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPresetReyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresetReyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresetReyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preset_reycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresetReyclerViewBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check stops a binding from being built around
    // a null root and names the argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so no id is searched for, and a root of the wrong type shows up
    // as ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentPresetReyclerViewBinding((RecyclerView) rootView, recyclerView);
  }
}
