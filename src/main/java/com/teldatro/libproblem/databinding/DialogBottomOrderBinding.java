/*
 * Binds the RecyclerView and the cancel text view of dialog_bottom_order under a LinearLayout
 * root. inflate inflates the layout and delegates to bind. bind finds recycle and then tv_cancel,
 * throwing a NullPointerException that names whichever one is missing first.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogBottomOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DialogBottomCheckMethodBinding uses the same recycle id; each lookup is limited to its own
   * binding's root.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycle,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so bind gets the layout root; attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOrderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // When recycle is absent, tv_cancel is never looked up, and id stays R.id.recycle for the
      // message.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast runs only after both views are found, so a root that is not a LinearLayout fails
      // here.
      return new DialogBottomOrderBinding((LinearLayout) rootView, recycle, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
