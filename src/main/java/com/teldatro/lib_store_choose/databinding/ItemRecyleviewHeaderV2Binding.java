/*
 * Wraps the item_recyleview_header_v2 layout, a LinearLayout root holding one TextView exposed as
 * tvHeaderLetter. inflate creates the tree, optionally adds it to a parent, and then delegates to
 * bind, which is the single place the child is looked up and checked.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemRecyleviewHeaderV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderLetter;

  private ItemRecyleviewHeaderV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderLetter) {
    this.rootView = rootView;
    this.tvHeaderLetter = tvHeaderLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyleviewHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyleviewHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root as
    // the inflated layout itself; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_recyleview_header_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyleviewHeaderV2Binding bind(@NonNull View rootView) {
    int id;
    // With a single required child, reaching the code after this block means tv_header_letter was
    // not found among the root's descendants.
    missingId: {
      id = R.id.tv_header_letter;
      TextView tvHeaderLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLetter == null) {
        break missingId;
      }

      return new ItemRecyleviewHeaderV2Binding((LinearLayout) rootView, tvHeaderLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
