/*
 * Wraps the tagview layout, whose root view is itself the checkbox: inflate passes the inflated
 * view to bind, which exposes that one view both through getRoot and as tagBtn.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class TagviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox tagBtn;

  private TagviewBinding(@NonNull AppCompatCheckBox rootView, @NonNull AppCompatCheckBox tagBtn) {
    this.rootView = rootView;
    this.tagBtn = tagBtn;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static TagviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. Attaching happens below
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tagview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. A root that is not an AppCompatCheckBox fails at this cast
    // with ClassCastException, and tagBtn and rootView end up as the same object.
    AppCompatCheckBox tagBtn = (AppCompatCheckBox) rootView;

    return new TagviewBinding((AppCompatCheckBox) rootView, tagBtn);
  }
}
