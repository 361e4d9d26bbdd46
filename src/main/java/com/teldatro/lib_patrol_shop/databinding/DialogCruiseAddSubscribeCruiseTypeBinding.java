/*
 * Gives typed access to the two views of the dialog_cruise_add_subscribe_cruise_type layout, under
 * a LinearLayout root. The inflate overloads inflate the layout, optionally add it to a parent,
 * and then call bind. bind finds both children by id and throws at the first one that is missing.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class DialogCruiseAddSubscribeCruiseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCruiseAddSubscribeCancelTv;

  @NonNull
  public final RecyclerView dialogCruiseCruiseTypeRv;

  /**
   * Private; only bind constructs instances, and only after both lookups return non-null views.
   */
  private DialogCruiseAddSubscribeCruiseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCruiseAddSubscribeCancelTv,
      @NonNull RecyclerView dialogCruiseCruiseTypeRv) {
    this.rootView = rootView;
    this.dialogCruiseAddSubscribeCancelTv = dialogCruiseAddSubscribeCancelTv;
    this.dialogCruiseCruiseTypeRv = dialogCruiseCruiseTypeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCruiseAddSubscribeCruiseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseAddSubscribeCruiseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params; the addView call below
    // handles attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cruise_add_subscribe_cruise_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruiseAddSubscribeCruiseTypeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the exception names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.dialog_cruise_add_subscribe_cancel_tv;
      TextView dialogCruiseAddSubscribeCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruiseAddSubscribeCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_cruise_cruise_type_rv;
      RecyclerView dialogCruiseCruiseTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruiseCruiseTypeRv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogCruiseAddSubscribeCruiseTypeBinding((LinearLayout) rootView,
          dialogCruiseAddSubscribeCancelTv, dialogCruiseCruiseTypeRv);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
