/*
 * Binds the dialog_select_score layout, a LinearLayout root holding one WheelNewView with id
 * view_text. inflate creates the layout and hands the root to bind, which looks up that single
 * child and throws a NullPointerException naming view_text when it is absent.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.wheelview.WheelNewView;

public final class DialogSelectScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelNewView viewText;

  private DialogSelectScoreBinding(@NonNull LinearLayout rootView,
      @NonNull WheelNewView viewText) {
    this.rootView = rootView;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind gets it directly; it is added to parent below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectScoreBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    // With one lookup, reaching the code after this block always means view_text was not found.
    missingId: {
      id = R.id.view_text;
      WheelNewView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new DialogSelectScoreBinding((LinearLayout) rootView, viewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
