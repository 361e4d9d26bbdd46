/*
 * Exposes the RecyclerView rv_config_list and the TextView tv_all of the
 * dialog_fragment_value_select layout, which has a LinearLayout root. Both inflate overloads
 * inflate the layout and hand its root to bind. Only when bind's lookups succeed is the private
 * constructor reached.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;

public final class DialogFragmentValueSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigList;

  @NonNull
  public final TextView tvAll;

  private DialogFragmentValueSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConfigList, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.rvConfigList = rvConfigList;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentValueSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentValueSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent
    // while still returning the root for bind.
    View root = inflater.inflate(R.layout.dialog_fragment_value_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentValueSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The RecyclerView is checked first, so a layout missing both views reports rv_config_list.
    // findChildViewById searches the children of rootView, not rootView itself, so an id placed on
    // the root would not be found.
    missingId: {
      id = R.id.rv_config_list;
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      return new DialogFragmentValueSelectBinding((LinearLayout) rootView, rvConfigList, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
