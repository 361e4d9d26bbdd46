/*
 * Wraps the item_tab_layout layout and exposes its badge text, name text and indicator view as
 * typed fields under a LinearLayoutCompat root. Both inflate overloads end in bind, and bind can
 * also be called on a view that was inflated elsewhere. bind looks up all three children before
 * the constructor runs, so every instance holds three non-null references that never change.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTabBadge;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View viewTabIndicate;

  private ItemTabLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvTabBadge,
      @NonNull TextView tvTabName, @NonNull View viewTabIndicate) {
    this.rootView = rootView;
    this.tvTabBadge = tvTabBadge;
    this.tvTabName = tvTabName;
    this.viewTabIndicate = viewTabIndicate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes get no LayoutParams until a container later
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent and parent only
    // supplies LayoutParams. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_tab_badge;
      TextView tvTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBadge == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.view_tab_indicate;
      View viewTabIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIndicate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; binding a root of another
      // type throws ClassCastException.
      return new ItemTabLayoutBinding((LinearLayoutCompat) rootView, tvTabBadge, tvTabName,
          viewTabIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
