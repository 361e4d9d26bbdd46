/*
 * Inflates the item_search_type layout and keeps its title text and indicator view, checking that
 * both exist before the binding is built. The no-parent inflate delegates with a null parent and
 * attachToParent false, so its root comes back detached.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemSearchTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Kept as a plain View, so a view of any class with that id satisfies the lookup.
   */
  @NonNull
  public final View viewIndicate;

  private ItemSearchTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull View viewIndicate) {
    this.rootView = rootView;
    this.title = title;
    this.viewIndicate = viewIndicate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the same root either way, which means addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a failed lookup can name the missing view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_indicate;
      // Checked after title, so when both ids are missing the exception names title.
      View viewIndicate = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicate == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ItemSearchTypeBinding((LinearLayout) rootView, title, viewIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
