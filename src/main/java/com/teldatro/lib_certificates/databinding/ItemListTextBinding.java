/*
 * Binds the item_list_text layout, a LinearLayout root with a name text and a value text, to a
 * holder with typed references. inflate creates the tree and passes it to bind, which finds both
 * ids in turn. If either id is absent, bind throws.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemListTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextName;

  @NonNull
  public final TextView tvTextValue;

  /**
   * Private, so holders come only from bind and always carry both text views.
   */
  private ItemListTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextName,
      @NonNull TextView tvTextValue) {
    this.rootView = rootView;
    this.tvTextName = tvTextName;
    this.tvTextValue = tvTextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent at inflation, so it has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing id is reported.
    int id;
    missingId:
    {
      id = R.id.tv_text_name;
      TextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      id = R.id.tv_text_value;
      TextView tvTextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTextValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemListTextBinding((LinearLayout) rootView, tvTextName, tvTextValue);
    }
    // id holds the id that failed. For example, when only tv_text_value is missing, the message
    // names package:id/tv_text_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
