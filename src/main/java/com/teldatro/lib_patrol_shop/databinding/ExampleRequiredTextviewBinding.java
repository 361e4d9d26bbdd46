/*
 * Gives typed access to the example_required_textview layout: a LinearLayout root holding a Button
 * and a RequiredTextView from this library's widgets package. inflate builds the tree and calls
 * bind, which looks up both children and returns a binding only if each is found, otherwise
 * throwing with the missing id's name.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.RequiredTextView;

public final class ExampleRequiredTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToggle;

  /**
   * A RequiredTextView; the lookup in bind casts the view under id toggleRequired to this class,
   * so another view type there throws ClassCastException.
   */
  @NonNull
  public final RequiredTextView toggleRequired;

  private ExampleRequiredTextviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnToggle,
      @NonNull RequiredTextView toggleRequired) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.toggleRequired = toggleRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleRequiredTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleRequiredTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params without being attached; with attachToParent true the
    // addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.example_required_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleRequiredTextviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // btnToggle is looked up before toggleRequired, so if both are absent the message names
    // btnToggle and the second lookup never runs.
    missingId: {
      id = R.id.btnToggle;
      Button btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.toggleRequired;
      RequiredTextView toggleRequired = ViewBindings.findChildViewById(rootView, id);
      if (toggleRequired == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires the root to be a
      // LinearLayout.
      return new ExampleRequiredTextviewBinding((LinearLayout) rootView, btnToggle,
          toggleRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
