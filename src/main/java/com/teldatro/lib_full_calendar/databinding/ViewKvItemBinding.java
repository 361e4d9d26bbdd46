/*
 * Binds the view_kv_item layout, which is inflated into a required parent that then serves as the
 * root. Under that root it finds the view named disabled, the key and value text views, and the
 * rightArrow image. bind checks the four ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a binding always carries four non-null views.
 */
package com.teldatro.lib_full_calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_full_calendar.R;

public final class ViewKvItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View disabled;

  @NonNull
  public final TextView key;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView value;

  private ViewKvItemBinding(@NonNull View rootView, @NonNull View disabled, @NonNull TextView key,
      @NonNull ImageView rightArrow, @NonNull TextView value) {
    this.rootView = rootView;
    this.disabled = disabled;
    this.key = key;
    this.rightArrow = rightArrow;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKvItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, since parent is
    // both the inflation target and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent, and bind then treats parent as rootView. getRoot
    // therefore returns the container, not a view declared in the layout.
    inflater.inflate(R.layout.view_kv_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKvItemBinding bind(@NonNull View rootView) {
    // Keeps the last id assigned before a failed lookup, which is used to build the error message.
    int id;
    missingId: {
      id = R.id.disabled;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewKvItemBinding(rootView, disabled, key, rightArrow, value);
    }
    // Reached only through a break, with the resource name of the missing id appended to the
    // message. For example, a layout lacking rightArrow fails here after disabled and key were
    // already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
