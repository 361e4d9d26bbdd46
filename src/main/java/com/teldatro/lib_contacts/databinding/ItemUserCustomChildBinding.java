/*
 * Binds item_user_custom_child, a LinearLayout row with a title text, an XEditText input and a
 * select text. bind locates the three children in order and returns the holder, throwing on the
 * first one not found.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.XEditText;

public final class ItemUserCustomChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildTitle;

  @NonNull
  public final XEditText tvItemInput;

  @NonNull
  public final TextView tvItemSelect;

  /**
   * The constructor is private so that holders come only from bind, after each child has been
   * checked.
   */
  private ItemUserCustomChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildTitle, @NonNull XEditText tvItemInput,
      @NonNull TextView tvItemSelect) {
    this.rootView = rootView;
    this.tvChildTitle = tvChildTitle;
    this.tvItemInput = tvItemInput;
    this.tvItemSelect = tvItemSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCustomChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCustomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below has nothing to call on, so callers
    // must pair true with a real parent.
    View root = inflater.inflate(R.layout.item_user_custom_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCustomChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing title breaks out at once, so the exception reports tv_child_title even if the
      // other two are also absent.
      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_input;
      // The lookup assigns to XEditText, so the view under tv_item_input must be an XEditText or a
      // subclass, or bind throws ClassCastException.
      XEditText tvItemInput = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInput == null) {
        break missingId;
      }

      id = R.id.tv_item_select;
      TextView tvItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelect == null) {
        break missingId;
      }

      return new ItemUserCustomChildBinding((LinearLayout) rootView, tvChildTitle, tvItemInput,
          tvItemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
