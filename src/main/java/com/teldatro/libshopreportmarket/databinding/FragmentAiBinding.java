/*
 * Binds a LinearLayout-rooted layout with four RadioButtons and a RadioGroup, exposing each as a
 * final public field beside the typed root. The flow is inflate, then bind, then the private
 * constructor. bind checks all five children and refuses to build the holder if any is missing.
 * The binding only holds references and sets no listener or checked state.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libshopreportmarket.R;

public final class FragmentAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btn20;

  @NonNull
  public final RadioButton btn40;

  @NonNull
  public final RadioButton btn60;

  @NonNull
  public final RadioButton btn80;

  @NonNull
  public final RadioGroup groupSelect;

  private FragmentAiBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btn20,
      @NonNull RadioButton btn40, @NonNull RadioButton btn60, @NonNull RadioButton btn80,
      @NonNull RadioGroup groupSelect) {
    this.rootView = rootView;
    this.btn20 = btn20;
    this.btn40 = btn40;
    this.btn60 = btn60;
    this.btn80 = btn80;
    this.groupSelect = groupSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrowing the View type from ViewBinding so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and returns bind(root), so the result's getRoot() is the newly built
    // view whether or not it was then added to parent.
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The buttons are looked up before group_select. If btn_40 and group_select are both missing,
    // id stops at btn_40 and that is the name in the message.
    missingId: {
      id = R.id.btn_20;
      RadioButton btn20 = ViewBindings.findChildViewById(rootView, id);
      if (btn20 == null) {
        break missingId;
      }

      id = R.id.btn_40;
      RadioButton btn40 = ViewBindings.findChildViewById(rootView, id);
      if (btn40 == null) {
        break missingId;
      }

      id = R.id.btn_60;
      RadioButton btn60 = ViewBindings.findChildViewById(rootView, id);
      if (btn60 == null) {
        break missingId;
      }

      id = R.id.btn_80;
      RadioButton btn80 = ViewBindings.findChildViewById(rootView, id);
      if (btn80 == null) {
        break missingId;
      }

      id = R.id.group_select;
      RadioGroup groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      return new FragmentAiBinding((LinearLayout) rootView, btn20, btn40, btn60, btn80,
          groupSelect);
    }
    // Resolves the numeric id to its resource name so the message reads package:id/name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
