/*
 * Binds a popup layout listing four text-view options under a LinearLayout root. inflate produces
 * the view tree and passes it to bind. bind fetches the four children in the order forever,
 * fourteen, month, seven and throws naming the first absent one. Only a fully resolved tree yields
 * a binding, so every public field refers to a child view inside getRoot().
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopupwindowValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foreverTv;

  @NonNull
  public final TextView fourteenTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView sevenTv;

  private PopupwindowValidateBinding(@NonNull LinearLayout rootView, @NonNull TextView foreverTv,
      @NonNull TextView fourteenTv, @NonNull TextView monthTv, @NonNull TextView sevenTv) {
    this.rootView = rootView;
    this.foreverTv = foreverTv;
    this.fourteenTv = fourteenTv;
    this.monthTv = monthTv;
    this.sevenTv = sevenTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root's layout params from the XML
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to inflate, keeping the
    // returned view the layout root; a null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.popupwindow_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowValidateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and each break leaves id at the view just searched; e.g. a
    // missing month_tv is reported even though forever_tv and fourteen_tv were found.
    missingId: {
      id = R.id.forever_tv;
      TextView foreverTv = ViewBindings.findChildViewById(rootView, id);
      if (foreverTv == null) {
        break missingId;
      }

      id = R.id.fourteen_tv;
      TextView fourteenTv = ViewBindings.findChildViewById(rootView, id);
      if (fourteenTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.seven_tv;
      TextView sevenTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenTv == null) {
        break missingId;
      }

      // Cast to LinearLayout happens only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new PopupwindowValidateBinding((LinearLayout) rootView, foreverTv, fourteenTv,
          monthTv, sevenTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
