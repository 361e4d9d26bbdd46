/*
 * Gives typed access to the views of the item_list_header layout, whose top view is a TextView.
 * Both inflate overloads build the view tree and then hand it to bind. bind looks the header up by
 * id, stores it with the root in an immutable binding, and throws a NullPointerException naming
 * the field if the id is absent.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_certificates.R;

public final class ItemListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  private ItemListHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater read layout params from it without
    // attaching; the separate addView below attaches the view only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.item_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHeaderBinding bind(@NonNull View rootView) {
    TextView tvHeader = rootView.findViewById(R.id.tv_header);
    if (tvHeader == null) {
      String missingId = "tvHeader";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the view given to bind to be a TextView, otherwise a ClassCastException is
    // thrown before any binding exists.
    return new ItemListHeaderBinding((TextView) rootView, tvHeader);
  }
}
